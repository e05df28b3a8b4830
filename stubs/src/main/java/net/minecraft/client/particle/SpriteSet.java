// Stand-in for the game: the sprites of a particle kind (no textures are loaded).
package net.minecraft.client.particle;

public interface SpriteSet {
}
