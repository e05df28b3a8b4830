/*
 * Returns the Z gap between camera 3's stored Z and the monitor's stored Z, both read from the
 * entity's player-variables capability. Each sign case chooses a subtraction, and the abs step at
 * the end makes the result |monitorZ - cameraZ| for any non-NaN pair. A null entity returns 0.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class TestCamera3DistanceZScriptProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double WorkerCameraPosZ = 0;
		double WorkerMonitorPosZ = 0;
		double output = 0;
		// A missing capability makes orElse read from a new PlayerVariables, so its field defaults
		// apply.
		WorkerCameraPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ3;
		WorkerMonitorPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ;
		// Both negative: M=-10 and C=-4 give -6, which becomes 6 after the abs step.
		if ((WorkerMonitorPosZ < 0) && (WorkerCameraPosZ < 0)) {
			if (WorkerMonitorPosZ <= WorkerCameraPosZ) {
				output = (WorkerMonitorPosZ - WorkerCameraPosZ);
			} else {
				output = (WorkerCameraPosZ - WorkerMonitorPosZ);
			}
		} else {
			// A negative monitor is below a camera at zero or more, so M-C runs: M=-3 and C=5 give
			// -8, then 8.
			if ((WorkerMonitorPosZ < 0) && ((WorkerCameraPosZ > 0) || (WorkerCameraPosZ == 0))) {
				if (WorkerMonitorPosZ <= WorkerCameraPosZ) {
					output = (WorkerMonitorPosZ - WorkerCameraPosZ);
				} else {
					output = (WorkerCameraPosZ + WorkerMonitorPosZ);
				}
			} else {
				if (((WorkerMonitorPosZ > 0) || (WorkerMonitorPosZ == 0)) && ((WorkerCameraPosZ > 0) || (WorkerCameraPosZ == 0))) {
					if (WorkerMonitorPosZ >= WorkerCameraPosZ) {
						output = (WorkerMonitorPosZ - WorkerCameraPosZ);
					} else {
						output = (WorkerCameraPosZ - WorkerMonitorPosZ);
					}
				} else {
					// For M=2 and C=-5 this gives 7. A NaN in either value matches no case, so
					// output stays 0.
					if (((WorkerMonitorPosZ > 0) || (WorkerMonitorPosZ == 0)) && (WorkerCameraPosZ < 0)) {
						if (WorkerMonitorPosZ >= WorkerCameraPosZ) {
							output = (WorkerMonitorPosZ - WorkerCameraPosZ);
						} else {
							output = (WorkerCameraPosZ + WorkerMonitorPosZ);
						}
					}
				}
			}
		}
		// Negative values come here from the both-negative case and from the negative-monitor
		// case.
		if (output < 0) {
			output = Math.abs(output);
		}
		return output;
	}
}
