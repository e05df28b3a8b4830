/*
 * Returns the player's stored droneInventorySlotItemName as overlay text, or an empty string for a
 * null entity. If the capability is absent, the value comes from a fresh PlayerVariables instead.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneOverlayInventorySlotNameTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotItemName;
	}
}
