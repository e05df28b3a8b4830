/*
 * Computes the absolute X gap between the stored monitor position and camera 6's position, both
 * read from the entity's player-variables capability.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class TestCamera6DistanceXScriptProcedure {
	// Absolute X distance between the monitor and camera 6
	public static double execute(Entity entity) {
		// A null entity yields 0 instead of a distance.
		if (entity == null)
			return 0;
		double camPosX = 0;
		double moniPosX = 0;
		double distanceX = 0;
		// When the capability is absent, orElse supplies a new PlayerVariables, so that object's
		// default field value is read instead.
		camPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX6;
		moniPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX;
		// Each sign case yields monitor minus camera or its negation. For example, monitor 12 and
		// camera 20 fall in the both-non-negative case and give 8. A NaN coordinate matches no
		// case, leaving 0.
		if (moniPosX < 0 && camPosX < 0) {
			if (moniPosX <= camPosX) {
				distanceX = moniPosX - camPosX;
			} else {
				distanceX = camPosX - moniPosX;
			}
		} else {
			if (moniPosX < 0 && camPosX >= 0) {
				if (moniPosX <= camPosX) {
					distanceX = moniPosX - camPosX;
				} else {
					distanceX = camPosX - moniPosX;
				}
			} else {
				if (moniPosX >= 0 && camPosX >= 0) {
					if (moniPosX >= camPosX) {
						distanceX = moniPosX - camPosX;
					} else {
						distanceX = camPosX - moniPosX;
					}
				} else {
					if (moniPosX >= 0 && camPosX < 0) {
						if (moniPosX >= camPosX) {
							distanceX = moniPosX - camPosX;
						} else {
							distanceX = camPosX - moniPosX;
						}
					}
				}
			}
		}
		// Only the negative-producing cases need this step. For example, monitor -6 and camera 1
		// give -7, which becomes 7.
		if (distanceX < 0) {
			distanceX = Math.abs(distanceX);
		}
		return distanceX;
	}
}
