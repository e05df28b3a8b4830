/*
 * On a key press, while the player is viewing a drone through a camera, lowers the stored
 * droneSpeed by one, syncs it and shows the player the new value. The drop only happens while
 * droneSpeed is at least 2, so it never goes below 1. For example, 2 becomes 1, but 1 or a
 * fractional 1.5 stays unchanged with no message.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneSpeedUpOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneSpeed >= 2) {
			{
				// The new value is computed before ifPresent, and syncPlayerVariables runs inside
				// it, so every write is followed by a sync.
				double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneSpeed - 1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.droneSpeed = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The message reads droneSpeed back after the update, so it shows the lowered value.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(
						Component.m_237113_(
								"\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7fDrone speed is now set to \u00A7e" + (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneSpeed),
						(true));
		}
	}
}
