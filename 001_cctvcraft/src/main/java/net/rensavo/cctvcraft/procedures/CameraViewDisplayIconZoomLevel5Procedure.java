/*
 * Returns true when the player variables' cameraZoomLevel equals 5; no camera-viewing or drone
 * flag is checked, and a null entity gives false.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewDisplayIconZoomLevel5Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity
				.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
						null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraZoomLevel == 5)) {
			return true;
		}
		return false;
	}
}
