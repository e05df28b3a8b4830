/*
 * Tells whether the drone overlay should show the "off" state. After
 * DroneEnergyDisplayOverlayIngameProcedure accepts the entity, it reads the "State" text of the
 * block entity at the player's stored camera position and compares it with "off".
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneOverlayStateOffConditionProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// Because of &&, the block lookup at the camera position runs only when the overlay check
		// passes.
		return DroneEnergyDisplayOverlayIngameProcedure.execute(entity) && getValue(world,
				BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
				"State").equals("off");
	}

	private static String getValue(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.m_7702_(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().m_128461_(tag);
		// An empty string matches neither "on" nor "off", so with no block entity both state
		// conditions return false.
		return "";
	}
}
