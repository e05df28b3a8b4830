/*
 * Returns true when the player variables show a camera, not a drone, is being viewed and the
 * distance from TestCameraDistanceScriptProcedure lies in [256, 320].
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewDisplayIconDistanceLevel5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		double distance = 0;
		double maxDistance = 0;
		distance = TestCameraDistanceScriptProcedure.execute(entity);
		// The upper bound is inclusive, unlike the lower levels, so 320 lands here and anything
		// above it meets the out-of-range test's > 320.
		if (entity
				.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
						null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).IsPlayerViewingCammer
				&& !(entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).playerViewingDrone)
				&& distance >= 256 && distance <= 320) {
			return true;
		}
		return false;
	}
}
