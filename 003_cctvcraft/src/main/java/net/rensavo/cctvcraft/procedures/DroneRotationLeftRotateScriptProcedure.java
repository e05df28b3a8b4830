/*
 * Runs on the server only. It reads the camera position from the player's variables, rotates the
 * facing of the drone-tagged block there, copies that block entity's stored view coordinates into
 * the player's variables and syncs them, and then teleports a server player in place with a
 * matching yaw. Blocks outside the tag, or without a direction-valued facing property, are left
 * alone.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Turns the drone at the player's camera position a quarter turn counter-clockwise (north becomes west),
 * and points the viewer's view position and yaw the new way.
 */
public class DroneRotationLeftRotateScriptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double x = 0;
		double y = 0;
		double z = 0;
		float yaw = 0;
		x = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		y = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		z = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		BlockPos _pos = BlockPos.m_274561_(x, y, z);
		BlockState _bs = world.m_8055_(_pos);
		if (!world.m_5776_() && _bs.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone"))) && _bs.m_60734_().m_49965_().m_61081_("facing") instanceof DirectionProperty _dp) {
			Direction _dir = _bs.m_61143_(_dp).m_175364_(Direction.Axis.Y);
			// Leaves everything unchanged when the rotated direction is not an allowed value of
			// this block's facing property.
			if (!_dp.m_6908_().contains(_dir))
				return;
			// Flag 3 updates neighbours and sends the change to clients.
			world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
			BlockEntity _ent = world.m_7702_(_pos);
			// These are read after the state change. -1 is used when no block entity is found, and
			// a missing tag reads as 0.
			double _viewX = _ent != null ? _ent.getPersistentData().m_128459_("ViewX") : -1;
			double _viewY = _ent != null ? _ent.getPersistentData().m_128459_("ViewY") : -1;
			double _viewZ = _ent != null ? _ent.getPersistentData().m_128459_("ViewZ") : -1;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraViewPositionX = _viewX;
				capability.cameraViewPositionY = _viewY;
				capability.cameraViewPositionZ = _viewZ;
				capability.syncPlayerVariables(entity);
			});
			// Yaw follows the new facing: turning from north gives west and 90, and south falls
			// through to the final 0.
			yaw = _dir == Direction.NORTH ? 180 : _dir == Direction.EAST ? -90 : _dir == Direction.WEST ? 90 : 0;
			// Position and pitch are passed back unchanged, so only the yaw moves.
			if (entity instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), yaw, entity.m_146909_());
		}
	}
}
