/*
 * Returns true only when DroneEnergyDisplayOverlayIngameProcedure accepts the entity and
 * cameraOverlayMode exactly equals "Flashlight". The case-sensitive comparison means "flashlight"
 * does not match.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneOverlayModeFlashlightConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (DroneEnergyDisplayOverlayIngameProcedure.execute(entity) && (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraOverlayMode.equals("Flashlight")) {
			return true;
		}
		return false;
	}
}
