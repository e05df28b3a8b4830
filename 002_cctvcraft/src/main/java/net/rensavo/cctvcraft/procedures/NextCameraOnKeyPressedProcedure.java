package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Moves the player's view to the next linked camera with a higher number while viewing through a
 * monitor.
 */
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

		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer) {
			// Read before the zoom reset and flag reads so the current camera is known before any
			// switch.
			CameraNumber = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber;
			{
				// Zoom is reset to 0 on every press while viewing, even when no next camera
				// exists.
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
			// Counts linked cameras; the count only selects which branch applies, not which slot
			// is chosen.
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
			// With 0 or 1 linked cameras no branch matches and the view is left unchanged.
			if (NumberOfCameras == 2) {
				// For two cameras only a move from 1 to 2 is handled; any other pair or position
				// does nothing.
				if (CameraNumber == 1) {
					if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					}
				}
			} else if (NumberOfCameras == 3) {
				// Each branch tries the slots after CameraNumber in order and switches to the
				// first linked one. Example: count 3, at camera 1, slot 2 unlinked, slot 3 linked:
				// switches to 3.
				if (CameraNumber == 1) {
					if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					} else {
						if (HasCamera3) {
							SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
						}
					}
				} else if (CameraNumber == 2) {
					if (HasCamera3) {
						SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
					}
				}
			} else if (NumberOfCameras == 4) {
				// The highest slot checked is the count itself, so linked slots above it are never
				// reached. Example: count 4 with slots 1, 2, 5, 6 linked: from 2, slots 3 and 4
				// fail and nothing happens.
				if (CameraNumber == 1) {
					if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					} else {
						if (HasCamera3) {
							SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
						} else {
							if (HasCamera4) {
								SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
							}
						}
					}
				} else if (CameraNumber == 2) {
					if (HasCamera3) {
						SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
					} else {
						if (HasCamera4) {
							SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
						}
					}
				} else if (CameraNumber == 3) {
					if (HasCamera4) {
						SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
					}
				}
			} else if (NumberOfCameras == 5) {
				if (CameraNumber == 1) {
					if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					} else {
						if (HasCamera3) {
							SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
						} else {
							if (HasCamera4) {
								SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
							} else {
								if (HasCamera5) {
									SetPlayerMonitorDisplayForCamera5Procedure.execute(world, entity);
								}
							}
						}
					}
				} else if (CameraNumber == 2) {
					if (HasCamera3) {
						SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
					} else {
						if (HasCamera4) {
							SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
						} else {
							if (HasCamera5) {
								SetPlayerMonitorDisplayForCamera5Procedure.execute(world, entity);
							}
						}
					}
				} else if (CameraNumber == 3) {
					if (HasCamera4) {
						SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
					} else {
						if (HasCamera5) {
							SetPlayerMonitorDisplayForCamera5Procedure.execute(world, entity);
						}
					}
				} else if (CameraNumber == 4) {
					if (HasCamera5) {
						SetPlayerMonitorDisplayForCamera5Procedure.execute(world, entity);
					}
				}
			} else if (NumberOfCameras == 6) {
				// With all six linked, camera 6 has no case and the view does not wrap around to
				// camera 1.
				if (CameraNumber == 1) {
					if (HasCamera2) {
						SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
					} else {
						if (HasCamera3) {
							SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
						} else {
							if (HasCamera4) {
								SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
							} else {
								if (HasCamera5) {
									SetPlayerMonitorDisplayForCamera5Procedure.execute(world, entity);
								} else {
									if (HasCamera6) {
										SetPlayerMonitorDisplayForCamera6Procedure.execute(world, entity);
									}
								}
							}
						}
					}
				} else if (CameraNumber == 2) {
					if (HasCamera3) {
						SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
					} else {
						if (HasCamera4) {
							SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
						} else {
							if (HasCamera5) {
								SetPlayerMonitorDisplayForCamera5Procedure.execute(world, entity);
							} else {
								if (HasCamera6) {
									SetPlayerMonitorDisplayForCamera6Procedure.execute(world, entity);
								}
							}
						}
					}
				} else if (CameraNumber == 3) {
					if (HasCamera4) {
						SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
					} else {
						if (HasCamera5) {
							SetPlayerMonitorDisplayForCamera5Procedure.execute(world, entity);
						} else {
							if (HasCamera6) {
								SetPlayerMonitorDisplayForCamera6Procedure.execute(world, entity);
							}
						}
					}
				} else if (CameraNumber == 4) {
					if (HasCamera5) {
						SetPlayerMonitorDisplayForCamera5Procedure.execute(world, entity);
					} else {
						if (HasCamera6) {
							SetPlayerMonitorDisplayForCamera6Procedure.execute(world, entity);
						}
					}
				} else if (CameraNumber == 5) {
					if (HasCamera6) {
						SetPlayerMonitorDisplayForCamera6Procedure.execute(world, entity);
					}
				}
			}
		}
	}
}
