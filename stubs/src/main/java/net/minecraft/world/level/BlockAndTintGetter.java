// Stand-in for the game: a block getter that also gives colours and light (none are computed in the stand-in).
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
