/*
 * Toggles the drone's backwards movement: while the player is viewing a drone camera, a press sets
 * droneDirection to 4, or to 0 if it is already 4.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneBackwardsKeyOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer)
				&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone)) {
			// Any other direction, for example 2 left by the down key, is replaced by 4 rather
			// than cleared, so a press from any other direction switches the drone to this one.
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneDirection != 4) {
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.droneDirection = 4;
					capability.syncPlayerVariables(entity);
				});
			} else {
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.droneDirection = 0;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
