/*
 * Returns true when the player variables show a camera, not a drone, is being viewed and the
 * distance from TestCameraDistanceScriptProcedure lies in [0, 64).
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewDisplayIconDistanceLevel1Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double distance = 0;
		double maxDistance = 0;
		distance = TestCameraDistanceScriptProcedure.execute(entity);
		// The lower bound is inclusive and the upper exclusive, so 64 belongs to level 2, and a
		// negative distance matches no level.
		if (entity
				.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
						null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).IsPlayerViewingCammer
				&& !(entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).playerViewingDrone)
				&& distance >= 0 && distance < 64) {
			return true;
		}
		return false;
	}
}
