/*
 * Raises the player's stored drone action speed by one while they are viewing a camera and a
 * drone, then reports the new value in a message. This mirrors the speed-down procedure with the
 * opposite bound. Reads fall back to a default PlayerVariables, and writes happen only when the
 * capability is present.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class SetDroneActionSpeedUpKeyOnKeyPressedProcedure {

    public static void execute(Entity entity) {
        if (entity == null) {
            return;
        }
        // The speed must be 9 or less to step up, so this path never pushes it past 10. For
        // example, 9 becomes 10, while at 10 nothing changes and no message is sent.
        if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer
                && (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone
                && (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).droneWeaponSpeed <= 9) {
            {
                // The incremented value goes into a local because the ifPresent lambda can only
                // capture an effectively final variable.
                double _setval = (entity
                        .getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).droneWeaponSpeed + 1;
                // The new speed is written and synced in the same callback, so it is sent out only
                // when the capability exists.
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.droneWeaponSpeed = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            // The message goes only to a Player whose f_19853_.m_5776_() is false. It re-reads the
            // capability, so the text shows the speed after the increment.
            if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                _player.m_5661_(Component.m_237113_("\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7fDrone action speed is now set to \u00A7e"
                        + (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new CctvcraftModVariables.PlayerVariables())).droneWeaponSpeed), true);
        }
    }
}
