// Stand-in for the game: a block that can hold water (its waterlogged property says whether it does).
package net.minecraft.world.level.block;

/**
 * This is empty here, while the game's interface gives default methods for taking and placing
 * water.
 */
public interface SimpleWaterloggedBlock {
}
