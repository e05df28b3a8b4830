/*
 * Advances the drone's selected inventory slot by one when the player is viewing a drone through a
 * camera. It stores and syncs the new value, then reports it on the action bar.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneNextInvSlotKeyOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double bliI = 0;
		// Both flags must be set, or the key press does nothing.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone) {
			// Caps the selector at 17: a value of 16 becomes 17, and at 17 or above the press is
			// ignored with no wrap-around.
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotSelector < 17) {
				bliI = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotSelector + 1;
				{
					final double _setval = bliI;
					// The write and sync happen only when the capability is present.
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.droneInventorySlotSelector = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Sent only from the server side and shown on the action bar because the flag is
				// true. The double value prints with a decimal, for example 6.0.
				if (entity instanceof Player _player && !_player.level.isClientSide())
					_player.displayClientMessage(
							Component.literal("\u00A77[\u00A79Drone\u00A77]: \u00A7fDrone selected slot is now \u00A7e" + (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotSelector),
							(true));
			}
		}
	}
}
