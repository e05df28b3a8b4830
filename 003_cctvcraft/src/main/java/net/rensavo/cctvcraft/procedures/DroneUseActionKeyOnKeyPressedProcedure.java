/*
 * Toggles the player's droneActionLocked flag, but only while the player capability reports both
 * viewing a camera and viewing a drone. The new value is written back and synced through the
 * capability, and a status message reports it. Setting the flag to true shows ON, which is the
 * state the drone break and place procedures require before they act.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneUseActionKeyOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each read uses orElse with a fresh PlayerVariables, so an entity lacking the capability
		// is judged by that new object's field values instead of failing.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone) {
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked) {
				{
					boolean _setval = false;
					// The write and sync happen only inside ifPresent, so without the capability
					// the flag stays as it was but the message below is still sent.
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.droneActionLocked = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("§7[§9CCTV Craft§7]: §fDrone action is now §cOFF"), (true));
			} else {
				{
					boolean _setval = true;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.droneActionLocked = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("§7[§9CCTV Craft§7]: §fDrone action is now §aON"), (true));
			}
		}
	}
}
