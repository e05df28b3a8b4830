/*
 * Returns the X gap between camera 4's stored X and the monitor's stored X, both read from the
 * entity's player-variables capability, as a non-negative number. Each sign case chooses a
 * subtraction, and the abs step at the end makes the result |monitorX - cameraX| for any non-NaN
 * pair. A null entity returns 0.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class TestCamera4DistanceXScriptProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double WorkerCameraPosX = 0;
		double WorkerMonitorPosX = 0;
		double output = 0;
		// If the capability is absent, orElse reads from a new PlayerVariables, so that object's
		// field defaults are used.
		WorkerCameraPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX4;
		WorkerMonitorPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX;
		// Both negative: M=-10 and C=-4 give -6, which the abs step turns into 6.
		if ((WorkerMonitorPosX < 0) && (WorkerCameraPosX < 0)) {
			if (WorkerMonitorPosX <= WorkerCameraPosX) {
				output = (WorkerMonitorPosX - WorkerCameraPosX);
			} else {
				output = (WorkerCameraPosX - WorkerMonitorPosX);
			}
		} else {
			// A negative monitor lies below any camera value of zero or more, so C-M runs: M=-3
			// and C=5 give 8.
			if ((WorkerMonitorPosX < 0) && ((WorkerCameraPosX > 0) || (WorkerCameraPosX == 0))) {
				if (WorkerMonitorPosX <= WorkerCameraPosX) {
					output = (WorkerCameraPosX - WorkerMonitorPosX);
				} else {
					output = (WorkerCameraPosX + WorkerMonitorPosX);
				}
			} else {
				if (((WorkerMonitorPosX > 0) || (WorkerMonitorPosX == 0)) && ((WorkerCameraPosX > 0) || (WorkerCameraPosX == 0))) {
					if (WorkerMonitorPosX >= WorkerCameraPosX) {
						output = (WorkerMonitorPosX - WorkerCameraPosX);
					} else {
						output = (WorkerCameraPosX - WorkerMonitorPosX);
					}
				} else {
					// For M=2 and C=-5 the first branch gives 7. If either value is NaN, no test
					// holds and output stays 0.
					if (((WorkerMonitorPosX > 0) || (WorkerMonitorPosX == 0)) && (WorkerCameraPosX < 0)) {
						if (WorkerMonitorPosX >= WorkerCameraPosX) {
							output = (WorkerMonitorPosX - WorkerCameraPosX);
						} else {
							output = (WorkerCameraPosX + WorkerMonitorPosX);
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
