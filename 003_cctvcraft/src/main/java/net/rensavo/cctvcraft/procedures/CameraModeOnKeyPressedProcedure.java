/*
 * Cycles the cameraOverlayMode string in the player-variables capability when a key is pressed,
 * then syncs the capability after each write. While IsPlayerViewingCammer is set and
 * playerViewingDrone is not, the mode toggles between Default and Night Vision. While both are
 * set, it steps through Default, Night Vision, Flashlight and back to Default. Any unexpected
 * value resets to Default. If IsPlayerViewingCammer is false, nothing changes. If the capability
 * is missing, reads fall back to a fresh PlayerVariables and the writes inside ifPresent do
 * nothing.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraModeOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The first branch handles a fixed camera. The else-if below handles a drone. No branch
		// exists for when the player is not viewing at all.
		if (((entity
				.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer)
				&& !((entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone)) {
			if (((entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cameraOverlayMode).equals("Default")) {
				String _setval = "Night Vision";
				// The value is written and synced inside the same ifPresent callback, so the mode
				// is only changed and synced together.
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.cameraOverlayMode = _setval;
							capability.syncPlayerVariables(entity);
						});
			} else if (((entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cameraOverlayMode)
							.equals("Night Vision")) {
				String _setval = "Default";
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.cameraOverlayMode = _setval;
							capability.syncPlayerVariables(entity);
						});
			} else {
				// In the fixed-camera branch a Flashlight value lands here and becomes Default, so
				// a fixed camera never keeps Flashlight.
				String _setval = "Default";
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.cameraOverlayMode = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		} else if (((entity
				.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer)
				&& ((entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone)) {
			// The drone branch has one more step. Starting from Default, three presses give Night
			// Vision, then Flashlight, then Default again.
			if (((entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cameraOverlayMode).equals("Default")) {
				String _setval = "Night Vision";
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.cameraOverlayMode = _setval;
							capability.syncPlayerVariables(entity);
						});
			} else if (((entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cameraOverlayMode)
							.equals("Night Vision")) {
				// Only the drone branch reaches Flashlight.
				String _setval = "Flashlight";
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.cameraOverlayMode = _setval;
							capability.syncPlayerVariables(entity);
						});
			} else if (((entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cameraOverlayMode)
							.equals("Flashlight")) {
				String _setval = "Default";
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.cameraOverlayMode = _setval;
							capability.syncPlayerVariables(entity);
						});
			} else {
				// Any other string, including one left over from elsewhere, resets to Default
				// rather than being kept.
				String _setval = "Default";
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.cameraOverlayMode = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
	}
}
