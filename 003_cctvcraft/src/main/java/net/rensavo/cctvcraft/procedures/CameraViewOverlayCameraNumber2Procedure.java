/*
 * Returns true only when the player-variables capability shows a fixed camera being viewed
 * (IsPlayerViewingCammer set, playerViewingDrone clear) and cameraNumber equals 2. A null entity
 * gives false.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewOverlayCameraNumber2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (((entity
				.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer)
				&& (!((entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone))) {
			// A cameraNumber of 1 gives false, and so does 2 while playerViewingDrone is set.
			if (((entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber) == 2) {
				return true;
			}
		}
		return false;
	}
}
