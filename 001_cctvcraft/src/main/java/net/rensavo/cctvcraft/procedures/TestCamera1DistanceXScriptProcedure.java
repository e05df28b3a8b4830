/*
 * Returns the absolute X distance between the capability's cameraPosX1 and monitorPositionX, or 0
 * for a null entity. A missing capability falls back to a new PlayerVariables object's values.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class TestCamera1DistanceXScriptProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double posX1 = 0;
		double posXM = 0;
		double distanceX = 0;
		posX1 = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX1;
		posXM = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX;
		// Every branch subtracts one value from the other, and the abs step below fixes the sign,
		// so the result is |posXM - posX1|. E.g. posXM -3 and posX1 2 give -5, then 5.
		if (posXM < 0 && posX1 < 0) {
			if (posXM <= posX1) {
				distanceX = posXM - posX1;
			} else {
				distanceX = posX1 - posXM;
			}
		} else if (posXM < 0 && posX1 >= 0) {
			if (posXM <= posX1) {
				distanceX = posXM - posX1;
			} else {
				distanceX = posX1 - posXM;
			}
		} else if (posXM >= 0 && posX1 >= 0) {
			if (posXM >= posX1) {
				distanceX = posXM - posX1;
			} else {
				distanceX = posX1 - posXM;
			}
		} else if (posXM >= 0 && posX1 < 0) {
			if (posXM >= posX1) {
				distanceX = posXM - posX1;
			} else {
				distanceX = posX1 - posXM;
			}
		}
		if (distanceX < 0) {
			distanceX = Math.abs(distanceX);
		}
		return distanceX;
	}
}
