/*
 * Returns true when a camera, not a drone, is being viewed and
 * CameraViewDisplayTextErrorOutOfRangeProcedure reports a distance above 320; number levels 1 to 6
 * cover the opposite case.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewDisplayIconNumberLevel0Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// That procedure repeats the viewing and drone tests itself, so this result always equals
		// calling it alone.
		if (entity
				.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
						null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).IsPlayerViewingCammer
				&& !(entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).playerViewingDrone)
				&& CameraViewDisplayTextErrorOutOfRangeProcedure.execute(entity)) {
			return true;
		}
		return false;
	}
}
