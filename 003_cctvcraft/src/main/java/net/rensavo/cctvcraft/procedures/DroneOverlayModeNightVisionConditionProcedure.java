/*
 * Returns true only when DroneEnergyDisplayOverlayIngameProcedure accepts the entity and
 * cameraOverlayMode exactly equals "Night Vision". The space and capitals must match for the check
 * to pass.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneOverlayModeNightVisionConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (DroneEnergyDisplayOverlayIngameProcedure.execute(entity) && (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraOverlayMode.equals("Night Vision")) {
			return true;
		}
		return false;
	}
}
