// Stand-in for the game: a kind of particle.
package net.minecraft.core.particles;

public class ParticleType<T> {
}
