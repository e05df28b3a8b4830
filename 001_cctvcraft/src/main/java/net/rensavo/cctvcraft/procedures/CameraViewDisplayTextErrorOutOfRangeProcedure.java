/*
 * Returns true when a camera, not a drone, is being viewed and TestCameraDistanceScriptProcedure
 * gives a distance above 320; number level 0 uses this result, and number levels 1 to 6 use its
 * negation.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewDisplayTextErrorOutOfRangeProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double distance = 0;
		double maxDistance = 0;
		distance = TestCameraDistanceScriptProcedure.execute(entity);
		// The test is strictly greater than 320, so a distance of exactly 320 stays with distance
		// level 5 and is not out of range.
		if (entity
				.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
						null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).IsPlayerViewingCammer
				&& !(entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).playerViewingDrone)
				&& distance > 320) {
			return true;
		}
		return false;
	}
}
