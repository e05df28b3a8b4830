/*
 * Returns the entity's IsPlayerViewingCammer flag from its player-variables capability. It uses a
 * new PlayerVariables when the capability is absent and returns false for a null entity.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewOverlayRangeDisplayConditionProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer) {
			return true;
		}
		return false;
	}
}
