/*
 * Lets the overlay show the break-action image only while DroneEnergyDisplayOverlayIngameProcedure
 * accepts the entity and its stored drone action is exactly "block.break"; a null entity gives
 * false.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneOverlayBreakActionImageConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (DroneEnergyDisplayOverlayIngameProcedure.execute(entity) && (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.break")) {
			return true;
		}
		return false;
	}
}
