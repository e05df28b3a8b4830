/*
 * Computes the absolute vertical gap between the stored monitor position and camera 6's position,
 * both read from the entity's player-variables capability.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class TestCamera6DistanceYScriptProcedure {
	// Absolute Y distance between the monitor and camera 6
	public static double execute(Entity entity) {
		// A null entity yields 0 instead of a distance.
		if (entity == null)
			return 0;
		double camPosY = 0;
		double moniPosY = 0;
		double distanceY = 0;
		// When the capability is absent, orElse supplies a new PlayerVariables, so that object's
		// default field value is read instead.
		camPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY6;
		moniPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY;
		// Each sign case yields monitor minus camera or its negation. For example, monitor -8 and
		// camera -3 fall in the first case and give -5. A NaN coordinate matches no case, leaving
		// 0.
		if (moniPosY < 0 && camPosY < 0) {
			if (moniPosY <= camPosY) {
				distanceY = moniPosY - camPosY;
			} else {
				distanceY = camPosY - moniPosY;
			}
		} else {
			if (moniPosY < 0 && camPosY >= 0) {
				if (moniPosY <= camPosY) {
					distanceY = moniPosY - camPosY;
				} else {
					distanceY = camPosY - moniPosY;
				}
			} else {
				if (moniPosY >= 0 && camPosY >= 0) {
					if (moniPosY >= camPosY) {
						distanceY = moniPosY - camPosY;
					} else {
						distanceY = camPosY - moniPosY;
					}
				} else {
					if (moniPosY >= 0 && camPosY < 0) {
						if (moniPosY >= camPosY) {
							distanceY = moniPosY - camPosY;
						} else {
							distanceY = camPosY - moniPosY;
						}
					}
				}
			}
		}
		// Negative branch results are flipped here, so the -5 above becomes 5.
		if (distanceY < 0) {
			distanceY = Math.abs(distanceY);
		}
		return distanceY;
	}
}
