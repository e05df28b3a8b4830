/*
 * Toggles the camera overlay mode between "Default" and "Night Vision", but only while the
 * player-variables capability says the entity is viewing a camera. Each write goes through
 * ifPresent and is followed by syncPlayerVariables, so an entity without the capability is left
 * unchanged.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraModeOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// When IsPlayerViewingCammer is false, the key press does nothing at all.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer) {
			// The cycle is Default to Night Vision and Night Vision to Default. Any other stored
			// value, such as an unexpected string, is reset to Default.
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraOverlayMode.equals("Default")) {
				{
					String _setval = "Night Vision";
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraOverlayMode = _setval;
						// The sync runs after the field is set, so the value it sends is the new
						// mode.
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraOverlayMode.equals("Night Vision")) {
				{
					String _setval = "Default";
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraOverlayMode = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// This fallback makes sure a mode that is not recognized ends in the same
					// state as a toggle from Night Vision.
					String _setval = "Default";
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cameraOverlayMode = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
