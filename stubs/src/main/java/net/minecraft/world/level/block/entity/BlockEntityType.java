// Stand-in for the game: a kind of block entity.
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T> {
}
