/*
 * Computes how far the selected camera sits from the monitor along the X axis, using values stored
 * in the entity's player-variables capability. The cameraNumber field picks one of six stored
 * camera X values, and the monitor X is read the same way. The result is |monitor - camera|; for
 * example, monitor 10 and camera 4 give 6.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class TestCameraDistanceXScriptProcedure {
	public static double execute(Entity entity) {
		// A null entity returns 0, the same value as a camera that shares the monitor's X.
		if (entity == null)
			return 0;
		double CameraPosX = 0;
		double MonitorPosX = 0;
		double DistanceX = 0;
		// The capability is queried again on every read, and orElse supplies a fresh
		// PlayerVariables when it is absent. A cameraNumber outside 1 to 6 matches no branch, so
		// CameraPosX stays 0.
		if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 1) {
			CameraPosX = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosX1;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 2) {
			CameraPosX = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosX2;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 3) {
			CameraPosX = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosX3;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 4) {
			CameraPosX = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosX4;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 5) {
			CameraPosX = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosX5;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 6) {
			CameraPosX = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosX6;
		}
		MonitorPosX = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionX;
		// A negative monitor value can give a negative difference here: monitor -5 and camera 3
		// give -5 - 3 = -8. A NaN position fails every comparison, so DistanceX stays 0.
		if (MonitorPosX < 0 && CameraPosX < 0) {
			if (MonitorPosX <= CameraPosX) {
				DistanceX = MonitorPosX - CameraPosX;
			} else {
				DistanceX = CameraPosX - MonitorPosX;
			}
		} else if (MonitorPosX < 0 && CameraPosX >= 0) {
			if (MonitorPosX <= CameraPosX) {
				DistanceX = MonitorPosX - CameraPosX;
			} else {
				DistanceX = CameraPosX - MonitorPosX;
			}
		} else if (MonitorPosX >= 0 && CameraPosX >= 0) {
			if (MonitorPosX >= CameraPosX) {
				DistanceX = MonitorPosX - CameraPosX;
			} else {
				DistanceX = CameraPosX - MonitorPosX;
			}
		} else if (MonitorPosX >= 0 && CameraPosX < 0) {
			if (MonitorPosX >= CameraPosX) {
				DistanceX = MonitorPosX - CameraPosX;
			} else {
				DistanceX = CameraPosX - MonitorPosX;
			}
		}
		// This turns the negative results into their magnitude, so -8 becomes 8.
		if (DistanceX < 0) {
			DistanceX = Math.abs(DistanceX);
		}
		return DistanceX;
	}
}
