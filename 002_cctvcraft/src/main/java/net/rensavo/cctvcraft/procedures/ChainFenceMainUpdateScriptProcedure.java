package net.rensavo.cctvcraft.procedures;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

/**
 * Gives the fence at (x, y, z) the piece that matches its connected sides. A chain fence goes
 * through the post, O, I, L, T and X scripts; each replaces the block only when its own pattern
 * matches. An electric fence picks the electric piece by the same rules. Any other block, such as a
 * gate, is left alone.
 */
public class ChainFenceMainUpdateScriptProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		Block block = (world.m_8055_(new BlockPos(x, y, z))).m_60734_();
		if (block == CctvcraftModBlocks.CHAIN_FENCE.get() || block == CctvcraftModBlocks.CHAIN_FENCE_O.get() || block == CctvcraftModBlocks.CHAIN_FENCE_I.get()
				|| block == CctvcraftModBlocks.CHAIN_FENCE_L.get() || block == CctvcraftModBlocks.CHAIN_FENCE_T.get() || block == CctvcraftModBlocks.CHAIN_FENCE_X.get()) {
			// The scripts run in turn on the same position, so each later script sees any block an
			// earlier one placed.
			ChainFencePostUpdateScriptProcedure.execute(world, x, y, z);
			ChainFenceOUpdateScriptProcedure.execute(world, x, y, z);
			ChainFenceIUpdateScriptProcedure.execute(world, x, y, z);
			ChainFenceLUpdateScriptProcedure.execute(world, x, y, z);
			ChainFenceTUpdateScriptProcedure.execute(world, x, y, z);
			ChainFenceXUpdateScriptProcedure.execute(world, x, y, z);
		} else if (block == CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE.get() || block == CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_O.get() || block == CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_I.get()
				|| block == CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_L.get() || block == CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_T.get() || block == CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_X.get()) {
			// Same connection rule and facings as the chain fence scripts.
			boolean north = connects(world, x, y, z - 1, Direction.SOUTH);
			boolean east = connects(world, x + 1, y, z, Direction.WEST);
			boolean south = connects(world, x, y, z + 1, Direction.NORTH);
			boolean west = connects(world, x - 1, y, z, Direction.EAST);
			// With a count of 0, the model stays the plain electric fence facing north.
			int count = (north ? 1 : 0) + (east ? 1 : 0) + (south ? 1 : 0) + (west ? 1 : 0);
			Block model = CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE.get();
			Direction facing = Direction.NORTH;
			if (count == 1) {
				model = CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_O.get();
				// An O piece faces its single connected side. For example, a lone east neighbour
				// gives EAST.
				facing = north ? Direction.NORTH : east ? Direction.EAST : south ? Direction.SOUTH : Direction.WEST;
			} else if (count == 2 && north && south) {
				model = CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_I.get();
			} else if (count == 2 && east && west) {
				model = CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_I.get();
				facing = Direction.EAST;
			} else if (count == 2) {
				model = CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_L.get();
				// An L piece faces the first side of its pair going clockwise: north+east gives
				// NORTH, and west+north gives WEST.
				facing = north && east ? Direction.NORTH : east && south ? Direction.EAST : south && west ? Direction.SOUTH : Direction.WEST;
			} else if (count == 3) {
				model = CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_T.get();
				// A T piece faces its open side turned clockwise: open west gives NORTH, open
				// north gives EAST, open east gives SOUTH, open south gives WEST.
				facing = !west ? Direction.NORTH : !north ? Direction.EAST : !east ? Direction.SOUTH : Direction.WEST;
			} else if (count == 4) {
				model = CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_X.get();
			}
			BlockState _bs = model.m_49966_();
			// The facing is set only when the model has a "facing" direction property that allows
			// this value. Otherwise the default state is placed.
			if (_bs.m_60734_().m_49965_().m_61081_("facing") instanceof DirectionProperty _dp && _dp.m_6908_().contains(facing))
				_bs = _bs.m_61124_(_dp, facing);
			// Placing only on a change keeps neighbour updates from bouncing between fences.
			if (world.m_8055_(new BlockPos(x, y, z)) != _bs)
				world.m_7731_(new BlockPos(x, y, z), _bs, 3);
		}
	}

	/**
	 * The neighbour at (x, y, z) is checked on its face that points back at the fence. A member of
	 * the cctvcraft:chain_fence tag connects regardless of that check.
	 */
	private static boolean connects(LevelAccessor world, double x, double y, double z, Direction side) {
		BlockState _bs = world.m_8055_(new BlockPos(x, y, z));
		return _bs.m_60783_(world, new BlockPos(x, y, z), side) || _bs.m_204336_(BlockTags.create(new ResourceLocation(("cctvcraft:chain_fence").toLowerCase(Locale.ENGLISH))));
	}
}
