/*
 * Computes how far the selected camera sits from the monitor along the Y axis, using values stored
 * in the entity's player-variables capability. The cameraNumber field picks one of six stored
 * camera Y values, and the monitor Y is read the same way. The result is |monitor - camera|; for
 * example, monitor 64 and camera 70 give 6.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class TestCameraDistanceYScriptProcedure {
	public static double execute(Entity entity) {
		// A null entity returns 0, the same value as a camera level with the monitor.
		if (entity == null)
			return 0;
		double CameraPosY = 0;
		double MonitorPosY = 0;
		double DistanceY = 0;
		// The capability is queried again on every read, and orElse supplies a fresh
		// PlayerVariables when it is absent. A cameraNumber outside 1 to 6 matches no branch, so
		// CameraPosY stays 0.
		if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 1) {
			CameraPosY = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosY1;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 2) {
			CameraPosY = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosY2;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 3) {
			CameraPosY = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosY3;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 4) {
			CameraPosY = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosY4;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 5) {
			CameraPosY = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosY5;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 6) {
			CameraPosY = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPosY6;
		}
		MonitorPosY = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionY;
		// When the monitor is negative, the order of subtraction can give a negative value:
		// monitor -2 and camera -7 give -7 - (-2) = -5. A NaN position fails every comparison, so
		// DistanceY stays 0.
		if (MonitorPosY < 0 && CameraPosY < 0) {
			if (MonitorPosY <= CameraPosY) {
				DistanceY = MonitorPosY - CameraPosY;
			} else {
				DistanceY = CameraPosY - MonitorPosY;
			}
		} else if (MonitorPosY < 0 && CameraPosY >= 0) {
			if (MonitorPosY <= CameraPosY) {
				DistanceY = MonitorPosY - CameraPosY;
			} else {
				DistanceY = CameraPosY - MonitorPosY;
			}
		} else if (MonitorPosY >= 0 && CameraPosY >= 0) {
			if (MonitorPosY >= CameraPosY) {
				DistanceY = MonitorPosY - CameraPosY;
			} else {
				DistanceY = CameraPosY - MonitorPosY;
			}
		} else if (MonitorPosY >= 0 && CameraPosY < 0) {
			if (MonitorPosY >= CameraPosY) {
				DistanceY = MonitorPosY - CameraPosY;
			} else {
				DistanceY = CameraPosY - MonitorPosY;
			}
		}
		// This returns the magnitude, so -5 becomes 5.
		if (DistanceY < 0) {
			DistanceY = Math.abs(DistanceY);
		}
		return DistanceY;
	}
}
