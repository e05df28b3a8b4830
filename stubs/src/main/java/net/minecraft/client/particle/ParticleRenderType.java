// Stand-in for the game: how a particle is drawn (nothing is drawn).
package net.minecraft.client.particle;

public class ParticleRenderType {
	public static final ParticleRenderType f_107431_ = new ParticleRenderType("PARTICLE_SHEET_OPAQUE");
	private final String name;

	private ParticleRenderType(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
