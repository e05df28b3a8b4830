/*
 * Returns true only when the entity's capability says it is viewing a camera, not a drone, and its
 * cameraNumber is exactly 6. A null entity or any other state gives false.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewOverlayCameraNumber6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each field read repeats the capability lookup; without the capability, each read sees a
		// freshly built PlayerVariables instead.
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer == true)
				&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone == false)
				&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber == 6)) {
			return true;
		}
		return false;
	}
}
