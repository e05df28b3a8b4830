// Stand-in for the game: a block that has a block entity; the level makes it when the block is set.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface EntityBlock {
	/**
	 * The game leaves this abstract. Here a block that doesn't override it gets no block entity.
	 */
	default BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return null;
	}
}
