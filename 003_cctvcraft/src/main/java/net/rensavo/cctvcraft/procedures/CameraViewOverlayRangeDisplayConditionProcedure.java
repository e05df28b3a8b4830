/*
 * Returns true while the player's capability shows them viewing a camera and not a drone, the same
 * gate the range condition applies before its distance checks.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewOverlayRangeDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// A missing capability falls back to default PlayerVariables values.
		if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).IsPlayerViewingCammer
				&& !(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).playerViewingDrone == true)) {
			return true;
		}
		return false;
	}
}
