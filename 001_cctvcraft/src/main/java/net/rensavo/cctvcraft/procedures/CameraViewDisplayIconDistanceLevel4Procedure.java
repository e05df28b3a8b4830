/*
 * Returns true when the player variables show a camera, not a drone, is being viewed and the
 * distance from TestCameraDistanceScriptProcedure lies in [192, 256).
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewDisplayIconDistanceLevel4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double distance = 0;
		double maxDistance = 0;
		distance = TestCameraDistanceScriptProcedure.execute(entity);
		// A distance of 200 lands here, while 256 exactly falls through to level 5 because the
		// upper bound is exclusive.
		if (entity
				.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
						null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).IsPlayerViewingCammer
				&& !(entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).playerViewingDrone)
				&& distance >= 192 && distance < 256) {
			return true;
		}
		return false;
	}
}
