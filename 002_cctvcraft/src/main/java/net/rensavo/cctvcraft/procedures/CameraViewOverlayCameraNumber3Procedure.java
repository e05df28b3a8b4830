/*
 * Returns true only when the entity's player-variables capability holds cameraNumber 3, and false
 * for a null entity.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewOverlayCameraNumber3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Without the capability, a new PlayerVariables supplies cameraNumber, so its default
		// value is the one compared.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber == 3) {
			return true;
		}
		return false;
	}
}
