/*
 * Returns true only when DroneEnergyDisplayOverlayIngameProcedure accepts the entity and the
 * player's droneAction exactly equals "block.place". Because of &&, the capability is read only
 * after the first check passes.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneOverlayPlaceActionImageConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (DroneEnergyDisplayOverlayIngameProcedure.execute(entity) && (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.place")) {
			return true;
		}
		return false;
	}
}
