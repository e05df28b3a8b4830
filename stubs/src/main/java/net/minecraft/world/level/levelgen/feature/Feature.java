// Stand-in for the game: a world generation feature.
package net.minecraft.world.level.levelgen.feature;

public class Feature<C> {
}
