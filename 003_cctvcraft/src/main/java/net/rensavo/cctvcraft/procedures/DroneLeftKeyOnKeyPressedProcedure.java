/*
 * Toggles the player's droneDirection between 5 and 0 while IsPlayerViewingCammer and
 * playerViewingDrone are both set, then writes the value back and syncs it.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneLeftKeyOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// If either flag is unset, the key press does nothing.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer == true
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone) {
			// Any value other than 5 is replaced by 5, so 3 becomes 5, while 5 itself becomes 0.
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneDirection != 5) {
				{
					double _setval = 5;
					// The write happens only when the capability is present, and
					// syncPlayerVariables pushes each change straight after it is made.
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.droneDirection = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					double _setval = (double) (0);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.droneDirection = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
