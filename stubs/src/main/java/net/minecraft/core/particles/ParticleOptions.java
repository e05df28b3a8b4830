// Stand-in for the game: what a particle is made from (its type and options).
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> m_6012_();

	default ParticleType<?> getType() {
		return m_6012_();
	}
}
