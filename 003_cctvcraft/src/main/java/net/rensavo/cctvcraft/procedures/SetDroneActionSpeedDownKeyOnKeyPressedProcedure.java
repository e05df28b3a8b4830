/*
 * Lowers the player's stored drone action speed by one while they are viewing a camera and a
 * drone, then reports the new value in a message. Every read uses a fresh default PlayerVariables
 * when the capability is absent, but the write goes through ifPresent, so without the capability
 * nothing changes.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class SetDroneActionSpeedDownKeyOnKeyPressedProcedure {

    public static void execute(Entity entity) {
        if (entity == null) {
            return;
        }
        // All three conditions must hold, and the speed must be at least 2, so this path never
        // takes it below 1. For example, 2 becomes 1, while at 1 nothing changes and no message is
        // sent.
        if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer
                && (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone
                && (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).droneWeaponSpeed >= 2) {
            {
                // The decremented value is computed into a local first because the lambda below
                // can only capture an effectively final variable.
                double _setval = (entity
                        .getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).droneWeaponSpeed - 1;
                // syncPlayerVariables is called right after the assignment so the changed speed is
                // pushed out from the capability.
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.droneWeaponSpeed = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            // The message is sent only for a Player whose f_19853_.m_5776_() is false. The speed
            // is read again after the write, so it shows the new value.
            if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
                _player.m_5661_(Component.m_237113_("\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7fDrone action speed is now set to \u00A7e"
                        + (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new CctvcraftModVariables.PlayerVariables())).droneWeaponSpeed), true);
        }
    }
}
