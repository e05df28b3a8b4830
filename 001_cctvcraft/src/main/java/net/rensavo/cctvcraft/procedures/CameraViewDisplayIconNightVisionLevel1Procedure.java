/*
 * Returns true when the player variables show a camera is being viewed and cameraOverlayMode
 * equals exactly "Night Vision", case included; unlike the distance checks, playerViewingDrone is
 * not tested.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewDisplayIconNightVisionLevel1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity
				.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
						null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).IsPlayerViewingCammer
				&& (entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).cameraOverlayMode
						.equals("Night Vision"))) {
			return true;
		}
		return false;
	}
}
