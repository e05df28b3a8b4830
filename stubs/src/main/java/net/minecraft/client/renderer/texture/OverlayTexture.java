// Stand-in for the game: the packed overlay value of an entity with no hurt or white flash.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	/** NO_OVERLAY: u 0, v 10 packed as u | v << 16 */
	public static final int f_118083_ = 0 | 10 << 16;
}
