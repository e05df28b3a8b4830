/*
 * Sends a forward drone move to one of four direction-specific handlers, chosen by the block at
 * the camera position stored on the entity. It reads the stored camera X, Y and Z and first checks
 * the IsBlockJammed tag of the block entity there. If that tag is not set, it resolves the block's
 * facing and calls the Forward North, East, South or West procedure. Players get a "Drone Is
 * Jammed!" text when the tag is set, and a "Drone Is Blocked" text when the facing is none of the
 * four horizontal directions.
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

public class DroneMovementDownScriptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double check = 0;
		double cameraPositionX = 0;
		double cameraPositionY = 0;
		double cameraPositionZ = 0;
		cameraPositionX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		cameraPositionY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		cameraPositionZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		if (!new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128471_(tag);
				return false;
			}
		}.getValue(world, BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ), "IsBlockJammed")) {
			if (new Object() {
				public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> _dp = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_dp != null && _bs.m_61143_(_dp) instanceof Direction _dir)
							return _dir;
						else if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						else if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
					}
			}.getDirection(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ)) == Direction.NORTH) {
				DroneMovementDownNorthScriptProcedure.execute(world, entity);
			} else if (new Object() {
				public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> _dp = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_dp != null && _bs.m_61143_(_dp) instanceof Direction _dir)
							return _dir;
						else if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						else if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
					}
			}.getDirection(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ)) == Direction.EAST) {
				DroneMovementDownEastScriptProcedure.execute(world, entity);
			} else if (new Object() {
				public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> _dp = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_dp != null && _bs.m_61143_(_dp) instanceof Direction _dir)
							return _dir;
						else if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						else if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
					}
			}.getDirection(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ)) == Direction.SOUTH) {
				DroneMovementDownSouthScriptProcedure.execute(world, entity);
			} else if (new Object() {
				public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> _dp = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_dp != null && _bs.m_61143_(_dp) instanceof Direction _dir)
							return _dir;
						else if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						else if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
					return Direction.NORTH;
					}
			}.getDirection(BlockPos.m_274561_(cameraPositionX, cameraPositionY, cameraPositionZ)) == Direction.WEST) {
				DroneMovementDownWestScriptProcedure.execute(world, entity);
			}
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(Component.m_237113_("Drone Is Jammed!"), true);
		}
	}
}
