/*
 * Reads the camera position from the player's variables and checks the block entity there for a
 * jammed flag. If the block is not jammed, it works out which way the camera block faces and hands
 * the turn to the right-rotation procedure for that direction. A jammed block only produces a
 * message to the player.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Turns the drone right through the handler for the camera block's facing, unless that block is
 * jammed.
 */
public class DroneRotationRightScriptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double cameraPositionX = 0;
		double cameraPositionY = 0;
		double cameraPositionZ = 0;
		Direction facing = Direction.NORTH;
		cameraPositionX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		cameraPositionY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		cameraPositionZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// A missing block entity, or a missing IsBlockJammed tag, counts as not jammed.
		if (!new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128471_(tag);
				return false;
			}
		}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), "IsBlockJammed")) {
			facing = new Object() {
				public Direction getDirection(BlockPos pos) {
					BlockState _bs = world.m_8055_(pos);
					Property<?> _dp = _bs.m_60734_().m_49965_().m_61081_("facing");
					// A direction-valued "facing" property wins. Otherwise an axis property gives
					// the positive direction along that axis, so X yields EAST and Z yields SOUTH.
					if (_dp != null && _bs.m_61143_(_dp) instanceof Direction _dir)
						return _dir;
					else if (_bs.m_61138_(BlockStateProperties.f_61365_))
						return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
					else if (_bs.m_61138_(BlockStateProperties.f_61364_))
						return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
					// With none of these properties the result is NORTH, so such a block is sent
					// to the north handler.
					return Direction.NORTH;
				}
			}.getDirection(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ));
			// UP and DOWN, which a Y axis or a facing can give, match no branch, so nothing turns.
			if (facing == Direction.NORTH) {
				DroneRotationRightNorthScriptProcedure.execute(world, entity);
			} else if (facing == Direction.EAST) {
				DroneRotationRightEastScriptProcedure.execute(world, entity);
			} else if (facing == Direction.SOUTH) {
				DroneRotationRightSouthScriptProcedure.execute(world, entity);
			} else if (facing == Direction.WEST) {
				DroneRotationRightWestScriptProcedure.execute(world, entity);
			}
		} else {
			// The message is sent only on the server side and is shown in the action bar rather
			// than in chat.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Drone Is Jammed!"), true);
		}
	}
}
