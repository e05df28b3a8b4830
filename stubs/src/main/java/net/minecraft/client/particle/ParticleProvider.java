// Stand-in for the game: makes the client's particle for a particle kind.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;

public interface ParticleProvider<T extends ParticleOptions> {
	/** createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed) */
	Particle m_6966_(T options, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed);
}
