/*
 * Computes how far the selected camera sits from the monitor along the Z axis, using values stored
 * in the entity's player-variables capability. The cameraNumber field picks one of six stored
 * camera Z values, and the monitor Z is read the same way. The result is |monitor - camera|; for
 * example, monitor -3 and camera 5 give 8.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class TestCameraDistanceZScriptProcedure {
	public static double execute(Entity entity) {
		// A null entity returns 0, the same value as a camera that shares the monitor's Z.
		if (entity == null)
			return 0;
		double CameraPosZ = 0;
		double MonitorPosZ = 0;
		double DistanceZ = 0;
		// The capability is queried again on every read, and orElse supplies a fresh
		// PlayerVariables when it is absent. A cameraNumber outside 1 to 6 matches no branch, so
		// CameraPosZ stays 0.
		if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 1) {
			CameraPosZ = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosZ1;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 2) {
			CameraPosZ = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosZ2;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 3) {
			CameraPosZ = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosZ3;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 4) {
			CameraPosZ = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosZ4;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 5) {
			CameraPosZ = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosZ5;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 6) {
			CameraPosZ = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosZ6;
		}
		MonitorPosZ = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionZ;
		// With monitor -3 and camera 5, the second branch runs and gives -3 - 5 = -8. If both
		// values are non-negative, the larger minus the smaller is never negative. A NaN position
		// leaves DistanceZ at 0.
		if (MonitorPosZ < 0 && CameraPosZ < 0) {
			if (MonitorPosZ <= CameraPosZ) {
				DistanceZ = MonitorPosZ - CameraPosZ;
			} else {
				DistanceZ = CameraPosZ - MonitorPosZ;
			}
		} else if (MonitorPosZ < 0 && CameraPosZ >= 0) {
			if (MonitorPosZ <= CameraPosZ) {
				DistanceZ = MonitorPosZ - CameraPosZ;
			} else {
				DistanceZ = CameraPosZ - MonitorPosZ;
			}
		} else if (MonitorPosZ >= 0 && CameraPosZ >= 0) {
			if (MonitorPosZ >= CameraPosZ) {
				DistanceZ = MonitorPosZ - CameraPosZ;
			} else {
				DistanceZ = CameraPosZ - MonitorPosZ;
			}
		} else if (MonitorPosZ >= 0 && CameraPosZ < 0) {
			if (MonitorPosZ >= CameraPosZ) {
				DistanceZ = MonitorPosZ - CameraPosZ;
			} else {
				DistanceZ = CameraPosZ - MonitorPosZ;
			}
		}
		// The absolute value maps -8 to 8 before it is returned.
		if (DistanceZ < 0) {
			DistanceZ = Math.abs(DistanceZ);
		}
		return DistanceZ;
	}
}
