/*
 * Runs DroneRotationLeftScriptProcedure for the left-rotate key, but only while the player is
 * viewing a drone through a camera and droneDirection is 0.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneRotateLeftKeyOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A direction of 6, set by DroneRightKeyOnKeyPressedProcedure, blocks rotation until that
		// key is pressed again.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneDirection == 0) {
			DroneRotationLeftScriptProcedure.execute(world, entity);
		}
	}
}
