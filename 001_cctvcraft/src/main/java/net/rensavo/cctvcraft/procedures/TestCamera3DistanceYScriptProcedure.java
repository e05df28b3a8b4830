/*
 * Returns the Y gap between camera 3's stored Y and the monitor's stored Y, both read from the
 * entity's player-variables capability, as a non-negative number. Each sign case chooses a
 * subtraction, and the abs step at the end yields |monitorY - cameraY| for any non-NaN pair. A
 * null entity returns 0.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class TestCamera3DistanceYScriptProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double WorkerCameraPosY = 0;
		double WorkerMonitorPosY = 0;
		double output = 0;
		// When the capability is absent, orElse uses a new PlayerVariables, so the read gives its
		// field default.
		WorkerCameraPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY3;
		WorkerMonitorPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY;
		// Both negative: M=-10 and C=-4 give -6, which the abs step turns into 6.
		if ((WorkerMonitorPosY < 0) && (WorkerCameraPosY < 0)) {
			if (WorkerMonitorPosY <= WorkerCameraPosY) {
				output = (WorkerMonitorPosY - WorkerCameraPosY);
			} else {
				output = (WorkerCameraPosY - WorkerMonitorPosY);
			}
		} else {
			// A negative monitor is always below a camera at zero or more, so C-M runs: M=-3 and
			// C=5 give 8.
			if ((WorkerMonitorPosY < 0) && ((WorkerCameraPosY > 0) || (WorkerCameraPosY == 0))) {
				if (WorkerMonitorPosY <= WorkerCameraPosY) {
					output = (WorkerCameraPosY - WorkerMonitorPosY);
				} else {
					output = (WorkerMonitorPosY - WorkerCameraPosY);
				}
			} else {
				if (((WorkerMonitorPosY > 0) || (WorkerMonitorPosY == 0)) && ((WorkerCameraPosY > 0) || (WorkerCameraPosY == 0))) {
					if (WorkerMonitorPosY >= WorkerCameraPosY) {
						output = (WorkerMonitorPosY - WorkerCameraPosY);
					} else {
						output = (WorkerCameraPosY - WorkerMonitorPosY);
					}
				} else {
					// For M=2 and C=-5 this gives 7. If either value is NaN, no case matches and
					// output stays 0.
					if (((WorkerMonitorPosY > 0) || (WorkerMonitorPosY == 0)) && (WorkerCameraPosY < 0)) {
						if (WorkerMonitorPosY >= WorkerCameraPosY) {
							output = (WorkerMonitorPosY - WorkerCameraPosY);
						} else {
							output = (WorkerCameraPosY - WorkerMonitorPosY);
						}
					}
				}
			}
		}
		// Only the both-negative case can leave a negative value here.
		if (output < 0) {
			output = Math.abs(output);
		}
		return output;
	}
}
