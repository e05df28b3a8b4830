/*
 * Moves a player who is viewing a camera back to a lower-numbered linked camera. All input comes
 * from the player's capability: IsPlayerViewingCammer gates the work, cameraNumber is the current
 * camera, and six monitorHasCamera flags mark linked slots. The zoom is reset to 0 first. The
 * branch is chosen by the larger of the linked count and cameraNumber. The target is the nearest
 * lower slot whose flag is set, applied by the matching SetPlayerMonitorDisplayForCamera
 * procedure, so from camera 1 or above 6, or with no lower linked slot, only the zoom changes.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class PreviousCameraOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double x_player = 0;
		double y_player = 0;
		double z_player = 0;
		double cameraNumber = 0;
		double totalCameras = 0;
		boolean HasCamera1 = false;
		boolean HasCamera2 = false;
		boolean HasCamera3 = false;
		boolean HasCamera4 = false;
		boolean HasCamera5 = false;
		boolean HasCamera6 = false;
		// Each read falls back to a new PlayerVariables when the capability is absent, which gives
		// default values, while the ifPresent writes then do nothing.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer) {
			cameraNumber = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber;
			// Reset zoom when switching cameras
			{
				// The zoom reset happens before any check for a lower camera, so it applies even
				// when no switch follows.
				double _setval = 0;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraZoomLevel = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The six flags are copied into locals once and then drive both the count and the
			// choice of target.
			HasCamera1 = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorHasCamera1;
			HasCamera2 = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorHasCamera2;
			HasCamera3 = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorHasCamera3;
			HasCamera4 = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorHasCamera4;
			HasCamera5 = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorHasCamera5;
			HasCamera6 = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorHasCamera6;
			// Count the cameras linked to the monitor
			totalCameras = 0;
			// Counts the set flags; with cameras 1, 3 and 4 linked, totalCameras is 3.
			if (HasCamera1)
				totalCameras += 1;
			if (HasCamera2)
				totalCameras += 1;
			if (HasCamera3)
				totalCameras += 1;
			if (HasCamera4)
				totalCameras += 1;
			if (HasCamera5)
				totalCameras += 1;
			if (HasCamera6)
				totalCameras += 1;
			// Use the branch for the viewed camera when its number is above the count
			totalCameras = Math.max(totalCameras, cameraNumber);
			// With cameras 1 and 3 linked while viewing 3, the count is 2 but the max gives 3, so
			// the branch for 3 handles it and picks camera 1 because camera 2 is unlinked. A
			// cameraNumber of 0 or 1 matches no inner case, so nothing moves.
			if (totalCameras == 2) {
				// In this branch, moving back only happens from camera 2 and only when camera 1
				// is linked.
				if (cameraNumber == 2 && HasCamera1) {
					SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
				}
			} else if (totalCameras == 3) {
				// Each inner case tries the slots below the current one from highest to lowest and
				// stops at the first linked slot.
				if (cameraNumber == 3) {
					if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					} else if (HasCamera1) {
						SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
					}
				} else if (cameraNumber == 2) {
					if (HasCamera1) {
						SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
					}
				}
			} else if (totalCameras == 4) {
				// With cameras 1 to 4 linked while viewing 2, totalCameras is 4 and the
				// cameraNumber 2 case moves to camera 1.
				if (cameraNumber == 4) {
					if (HasCamera3) {
						SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
					} else if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					} else if (HasCamera1) {
						SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
					}
				} else if (cameraNumber == 3) {
					if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					} else if (HasCamera1) {
						SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
					}
				} else if (cameraNumber == 2) {
					if (HasCamera1) {
						SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
					}
				}
			} else if (totalCameras == 5) {
				if (cameraNumber == 5) {
					if (HasCamera4) {
						SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
					} else if (HasCamera3) {
						SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
					} else if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					} else if (HasCamera1) {
						SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
					}
				} else if (cameraNumber == 4) {
					if (HasCamera3) {
						SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
					} else if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					} else if (HasCamera1) {
						SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
					}
				} else if (cameraNumber == 3) {
					if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					} else if (HasCamera1) {
						SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
					}
				} else if (cameraNumber == 2) {
					if (HasCamera1) {
						SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
					}
				}
			} else if (totalCameras == 6) {
				// Six is the largest branch; a cameraNumber above 6 makes totalCameras exceed 6,
				// so no branch runs.
				if (cameraNumber == 6) {
					if (HasCamera5) {
						SetPlayerMonitorDisplayForCamera5Procedure.execute(world, entity);
					} else if (HasCamera4) {
						SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
					} else if (HasCamera3) {
						SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
					} else if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					} else if (HasCamera1) {
						SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
					}
				} else if (cameraNumber == 5) {
					if (HasCamera4) {
						SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
					} else if (HasCamera3) {
						SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
					} else if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					} else if (HasCamera1) {
						SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
					}
				} else if (cameraNumber == 4) {
					if (HasCamera3) {
						SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
					} else if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					} else if (HasCamera1) {
						SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
					}
				} else if (cameraNumber == 3) {
					if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					} else if (HasCamera1) {
						SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
					}
				} else if (cameraNumber == 2) {
					if (HasCamera1) {
						SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
					}
				}
			}
		}
	}
}
