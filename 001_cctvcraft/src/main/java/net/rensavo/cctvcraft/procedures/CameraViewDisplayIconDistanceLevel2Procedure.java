/*
 * Returns true when the player variables show a camera, not a drone, is being viewed and the
 * distance from TestCameraDistanceScriptProcedure lies in [64, 128).
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewDisplayIconDistanceLevel2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double distance = 0;
		double maxDistance = 0;
		distance = TestCameraDistanceScriptProcedure.execute(entity);
		// Because 64 is inclusive and 128 exclusive, a distance of 64.0 lands here and 128.0 moves
		// on to level 3.
		if (entity
				.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
						null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).IsPlayerViewingCammer
				&& !(entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).playerViewingDrone)
				&& distance >= 64 && distance < 128) {
			return true;
		}
		return false;
	}
}
