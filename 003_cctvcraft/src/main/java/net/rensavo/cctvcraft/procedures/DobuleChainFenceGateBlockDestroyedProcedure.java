/*
 * Removes the other half of a two-block double chain-fence gate when one half is destroyed. The
 * block still at the given position decides the direction: either bottom variant, open or closed,
 * removes the block above, and either top variant removes the block below. Any other block leaves
 * the world unchanged.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

public class DobuleChainFenceGateBlockDestroyedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockState bottom_closed = Blocks.f_50016_.m_49966_();
		BlockState top_closed = Blocks.f_50016_.m_49966_();
		BlockState top_open = Blocks.f_50016_.m_49966_();
		BlockState bottom_open = Blocks.f_50016_.m_49966_();
		top_open = CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_OPEN_TOP.get().m_49966_();
		top_closed = CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_TOP.get().m_49966_();
		bottom_open = CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_OPEN_BOTTOM.get().m_49966_();
		bottom_closed = CctvcraftModBlocks.DOBULE_CHAIN_FENCE_GATE_BOTTOM.get().m_49966_();
		// Matching compares blocks rather than full states, so the properties of the half do not
		// matter.
		if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == bottom_closed.m_60734_()) {
			// false means the removed partner drops no items. Whatever block sits above is removed
			// without checking its type.
			world.m_46961_(BlockPos.m_274561_(x, y + 1, z), false);
		} else if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == bottom_open.m_60734_()) {
			world.m_46961_(BlockPos.m_274561_(x, y + 1, z), false);
		} else if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == top_closed.m_60734_()) {
			world.m_46961_(BlockPos.m_274561_(x, y - 1, z), false);
		} else if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == top_open.m_60734_()) {
			world.m_46961_(BlockPos.m_274561_(x, y - 1, z), false);
		}
	}
}
