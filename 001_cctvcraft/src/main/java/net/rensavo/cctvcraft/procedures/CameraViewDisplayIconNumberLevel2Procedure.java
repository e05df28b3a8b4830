/*
 * Returns true when a camera, not a drone, is being viewed,
 * CameraViewDisplayTextErrorOutOfRangeProcedure finds the distance not above 320, and cameraNumber
 * is 2.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewDisplayIconNumberLevel2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Negating the out-of-range check keeps this level and number level 0 from both being
		// true; for example, camera 2 at distance 320 passes here, and at 321 it passes only level
		// 0.
		if (entity
				.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
						null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).IsPlayerViewingCammer
				&& !(entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).playerViewingDrone)
				&& !(CameraViewDisplayTextErrorOutOfRangeProcedure.execute(entity))
				&& (entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 2)) {
			return true;
		}
		return false;
	}
}
