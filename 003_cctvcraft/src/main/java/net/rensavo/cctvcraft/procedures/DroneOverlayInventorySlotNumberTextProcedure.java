/*
 * Formats the player's droneInventorySlotSelector as overlay text with no fraction digits, or
 * returns an empty string for a null entity.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneOverlayInventorySlotNumberTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// DecimalFormat rounds half-even by default, so 3.0 shows as "3" and 2.5 shows as "2".
		return new DecimalFormat("##").format((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotSelector);
	}
}
