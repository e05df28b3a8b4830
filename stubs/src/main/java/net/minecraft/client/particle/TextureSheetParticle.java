// Stand-in for the game: a particle drawn with a sprite of its kind's sprite set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class TextureSheetParticle extends Particle {
	protected SpriteSet sprites;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	/** pickSprite */
	protected void m_108339_(SpriteSet sprites) {
		// Keeps the whole set; the game picks one sprite from it.
		this.sprites = sprites;
	}
}
