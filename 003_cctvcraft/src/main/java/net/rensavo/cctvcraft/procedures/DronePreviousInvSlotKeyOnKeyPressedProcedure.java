/*
 * Handles the previous-slot key while the player is viewing a drone through a camera. It lowers
 * droneInventorySlotSelector by one, syncs the change through the capability, and reports the new
 * slot in a message.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DronePreviousInvSlotKeyOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone) {
			{
				// The selector stops at 0: pressing the key at 0 changes nothing and sends no
				// message.
				if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotSelector > 0) {
					double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotSelector - 1;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.droneInventorySlotSelector = _setval;
						capability.syncPlayerVariables(entity);
					});
					// The message reads the selector after the update. Going from 3 therefore
					// prints "now 2.0", because the double is concatenated as text.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79Drone\u00A77]: \u00A7fDrone selected slot is now \u00A7e" + (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotSelector)), true);
				}
			}
		}
	}
}
