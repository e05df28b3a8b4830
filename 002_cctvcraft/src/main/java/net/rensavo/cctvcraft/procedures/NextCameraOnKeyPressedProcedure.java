/*
 * Handles the next-camera key. While the player is viewing through a camera, it resets the stored
 * zoom level, reads the current camera number and the six per-slot linked flags from the player's
 * capability, and passes them to a helper that picks the next linked slot and runs that slot's
 * display procedure. Each read falls back to a fresh PlayerVariables when the capability is
 * absent, while writes are skipped in that case.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class NextCameraOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double Z = 0;
		double Y = 0;
		double X = 0;
		double CameraNumber = 0;
		double NumberOfCameras = 0;
		boolean HasCamera2 = false;
		boolean HasCamera3 = false;
		boolean HasCamera4 = false;
		boolean HasCamera5 = false;
		boolean HasCamera6 = false;
		boolean HasCamera1 = false;

		// Nothing happens unless the player is currently viewing, so outside that state even the
		// zoom is left alone.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer) {
			CameraNumber = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber;
			{
				// Zoom is cleared before the move is decided, so it drops to 0 even when no other
				// camera gets selected.
				double _setval = 0;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraZoomLevel = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			HasCamera1 = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).monitorHasCamera1;
			HasCamera2 = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).monitorHasCamera2;
			HasCamera3 = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).monitorHasCamera3;
			HasCamera4 = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).monitorHasCamera4;
			HasCamera5 = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).monitorHasCamera5;
			HasCamera6 = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).monitorHasCamera6;
			// Counts linked cameras; the count only decides whether a move is tried, not which
			// slot is chosen.
			NumberOfCameras = 0;
			if (HasCamera1) {
				NumberOfCameras = NumberOfCameras + 1;
			}
			if (HasCamera2) {
				NumberOfCameras = NumberOfCameras + 1;
			}
			if (HasCamera3) {
				NumberOfCameras = NumberOfCameras + 1;
			}
			if (HasCamera4) {
				NumberOfCameras = NumberOfCameras + 1;
			}
			if (HasCamera5) {
				NumberOfCameras = NumberOfCameras + 1;
			}
			if (HasCamera6) {
				NumberOfCameras = NumberOfCameras + 1;
			}
			// With 0 or 1 linked cameras the view is left unchanged; otherwise it moves to the next
			// linked slot above the current one, up to slot 6, without wrapping around.
			if (NumberOfCameras >= 2) {
				switchToNextLinkedCamera(world, entity, CameraNumber, HasCamera1, HasCamera2, HasCamera3, HasCamera4, HasCamera5, HasCamera6);
			}
		}
	}

	/**
	 * The varargs array holds slot N's flag at index N-1, so its length of 6 bounds the search.
	 * The scan never starts below slot 2, so slot 1 is never a target. Example: with current
	 * camera 2 and slots 1, 2 and 5 linked, it starts at 3, skips 3 and 4, and runs the camera 5
	 * procedure. With current camera 6 it starts at 7 and does nothing.
	 */
	private static void switchToNextLinkedCamera(LevelAccessor world, Entity entity, double cameraNumber, boolean... linked) {
		for (int slot = Math.max(2, (int) cameraNumber + 1); slot <= linked.length; slot++) {
			if (linked[slot - 1]) {
				if (slot == 2)
					SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
				else if (slot == 3)
					SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
				else if (slot == 4)
					SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
				else if (slot == 5)
					SetPlayerMonitorDisplayForCamera5Procedure.execute(world, entity);
				else if (slot == 6)
					SetPlayerMonitorDisplayForCamera6Procedure.execute(world, entity);
				// Stops at the first linked slot found, so only one display procedure runs per key
				// press.
				return;
			}
		}
	}
}
