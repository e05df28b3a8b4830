/*
 * Returns true only when the entity's capability has bloodOverlayTime above zero. A null entity
 * yields false.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class BloodDamageDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// An entity without the capability is checked against a new default PlayerVariables
		// instead.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).bloodOverlayTime > 0) {
			return true;
		}
		return false;
	}
}
