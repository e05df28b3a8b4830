/*
 * Advances the player's selected drone action by one step for each press of the action key. This
 * happens only while the per-player capability says they are viewing a camera and that camera is a
 * drone. The current action string is read from the capability, and the next one in a fixed loop
 * is written back and passed to syncPlayerVariables. A player is then sent a status line naming
 * the new action, and an unrecognised action is reset to block.move.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneActionKeyOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Both flags must be true; when the capability is absent, orElse supplies a fresh
		// PlayerVariables instance, so the check reads that instance's default values instead of
		// failing.
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer)
				&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone)) {
			// The loop runs block.move, block.break, block.place, weapon.gun.shoot,
			// weapon.bomb.drop and back to block.move; because the branches are else-if, writing
			// block.break here cannot let the next branch match in the same call, so one press
			// moves exactly one step.
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.move")) {
				// The write happens only when the capability is attached, and the sync call comes
				// after the assignment so the new value is the one synced.
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.droneAction = "block.break";
					capability.syncPlayerVariables(entity);
				});
				// Only a Player gets the message, and only when the check on its level returns
				// false, so other entities have their action changed without any text.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7fDrone action is now set to \u00A7eBreak Block"), (true));
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.break")) {
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.droneAction = "block.place";
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7fDrone action is now set to \u00A7ePlace Block"), (true));
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.place")) {
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.droneAction = "weapon.gun.shoot";
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7fDrone action is now set to \u00A7eShoot Gun"), (true));
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("weapon.gun.shoot")) {
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.droneAction = "weapon.bomb.drop";
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7fDrone action is now set to \u00A7eDrop Bomb"), (true));
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("weapon.bomb.drop")) {
				// The last action wraps round to the first.
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.droneAction = "block.move";
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7fDrone action is now set to \u00A7eMove Block"), (true));
			} else {
				// Any value outside the loop restarts the cycle at block.move with the same
				// message as the wrap-round.
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.droneAction = "block.move";
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7fDrone action is now set to \u00A7eMove Block"), (true));
			}
		}
	}
}
