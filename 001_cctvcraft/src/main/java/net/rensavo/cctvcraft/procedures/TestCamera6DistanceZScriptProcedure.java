/*
 * Computes the absolute Z gap between the stored monitor position and camera 6's position, both
 * read from the entity's player-variables capability.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class TestCamera6DistanceZScriptProcedure {
	// Absolute Z distance between the monitor and camera 6
	public static double execute(Entity entity) {
		// A null entity yields 0 instead of a distance.
		if (entity == null)
			return 0;
		double camPosZ = 0;
		double moniPosZ = 0;
		double distanceZ = 0;
		// When the capability is absent, orElse supplies a new PlayerVariables, so that object's
		// default field value is read instead.
		camPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ6;
		moniPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ;
		// Each sign case yields monitor minus camera or its negation. For example, monitor 30 and
		// camera -2 fall in the last case and give 32. A NaN coordinate matches no case, leaving
		// 0.
		if (moniPosZ < 0 && camPosZ < 0) {
			if (moniPosZ <= camPosZ) {
				distanceZ = moniPosZ - camPosZ;
			} else {
				distanceZ = camPosZ - moniPosZ;
			}
		} else {
			if (moniPosZ < 0 && camPosZ >= 0) {
				if (moniPosZ <= camPosZ) {
					distanceZ = moniPosZ - camPosZ;
				} else {
					distanceZ = camPosZ - moniPosZ;
				}
			} else {
				if (moniPosZ >= 0 && camPosZ >= 0) {
					if (moniPosZ >= camPosZ) {
						distanceZ = moniPosZ - camPosZ;
					} else {
						distanceZ = camPosZ - moniPosZ;
					}
				} else {
					if (moniPosZ >= 0 && camPosZ < 0) {
						if (moniPosZ >= camPosZ) {
							distanceZ = moniPosZ - camPosZ;
						} else {
							distanceZ = camPosZ - moniPosZ;
						}
					}
				}
			}
		}
		// Only the negative-producing cases need this step. For example, monitor -9 and camera 0
		// give -9, which becomes 9.
		if (distanceZ < 0) {
			distanceZ = Math.abs(distanceZ);
		}
		return distanceZ;
	}
}
