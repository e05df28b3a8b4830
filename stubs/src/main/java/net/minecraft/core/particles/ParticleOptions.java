// Stand-in for the game: what a particle is made from; a kind that needs no options (SimpleParticleType) is its own options.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
