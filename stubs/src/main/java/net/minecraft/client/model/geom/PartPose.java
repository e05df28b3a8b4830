// Stand-in for the game: where a model part sits relative to its parent.
package net.minecraft.client.model.geom;

public class PartPose {
	public final float x;
	public final float y;
	public final float z;

	private PartPose(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** offset(x, y, z) */
	public static PartPose m_171419_(float x, float y, float z) {
		return new PartPose(x, y, z);
	}
}
