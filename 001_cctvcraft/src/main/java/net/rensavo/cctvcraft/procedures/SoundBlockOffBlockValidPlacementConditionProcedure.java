/*
 * Allows a sound block only where the neighbour it is mounted on has a sturdy face towards it.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class SoundBlockOffBlockValidPlacementConditionProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		// Facing is read from the state being placed; states without a facing property count as
		// north.
		Direction facing = new Object() {
			public Direction getDirection(BlockState _bs) {
				Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
				if (_prop instanceof DirectionProperty _dp)
					return (Direction) _bs.m_61143_(_dp);
				return Direction.NORTH;
			}
		}.getDirection(blockstate);
		// The block is mounted on the neighbour behind it, on the face pointing back at the block.
		BlockPos supportPos = BlockPos.m_274561_(x, y, z).m_121945_(facing.m_122424_());
		// Example: for a block facing north, the support is the block to the south and must have a
		// sturdy north face.
		return world.m_8055_(supportPos).m_60783_(world, supportPos, facing);
	}
}
