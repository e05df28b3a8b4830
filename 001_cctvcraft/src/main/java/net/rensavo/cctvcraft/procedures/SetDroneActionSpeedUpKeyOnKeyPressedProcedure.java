/*
 * Raises the player's droneWeaponSpeed by one, syncs it and shows the new value in a message. This
 * only happens while both IsPlayerViewingCammer and playerViewingDrone are set. It mirrors the
 * speed-down key procedure, so whole-number speeds stay between 1 and 10.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class SetDroneActionSpeedUpKeyOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The at-most-9 guard sets the ceiling: a speed of 9 becomes 10, and at 10 nothing changes
		// and no message appears.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneWeaponSpeed <= 9) {
			{
				// The new value comes from a fresh read; the ifPresent callback then stores and
				// syncs it.
				double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneWeaponSpeed + 1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.droneWeaponSpeed = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The message reads the field after the write, so it shows the raised value, for
			// example 10 after a press at 9.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(
						Component.m_237113_(("\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7fDrone action speed is now set to \u00A7e" + (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneWeaponSpeed)),
						true);
		}
	}
}
