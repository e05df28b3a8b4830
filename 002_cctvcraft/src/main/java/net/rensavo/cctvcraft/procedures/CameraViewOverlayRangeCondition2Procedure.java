/*
 * Tests whether the stored camera distances fall in the band above half of maxDistance and at most
 * three quarters of it. After TestCameraDistanceScriptProcedure runs and the world's maxDistance
 * is read, X, then Y, then Z is tried. The first axis found in that band decides, and the other
 * two must lie between 0 and three quarters of maxDistance.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewOverlayRangeCondition2Procedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		double distance = 0;
		// Called before reading so the checks below include anything it stores.
		TestCameraDistanceScriptProcedure.execute(world, entity);
		distance = (CctvcraftModVariables.MapVariables.get(world).maxDistance);
		// For maxDistance 20, distance / 4 * 2 is 10.0 and distance / 4 * 3 is 15.0, giving a band
		// above 10 up to 15; an X in band stops the Y and Z branches being tried.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX > distance / 4 * 2
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= distance / 4 * 3) {
			// The other axes are capped at three quarters, not all, of maxDistance: X 12, Y 3, Z
			// 14 gives true, while X 12, Y 16 gives false.
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY >= 0
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= distance / 4 * 3
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ >= 0
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= distance / 4 * 3) {
				return true;
			}
		} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY > distance / 4 * 2
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= distance / 4 * 3) {
			// Only reached when X is outside its band; X 5, Y 11, Z 0 gives true, but X 17, Y 12
			// fails the X limit.
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX >= 0
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= distance / 4 * 3
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ >= 0
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= distance / 4 * 3) {
				return true;
			}
		} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ > distance / 4 * 2
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= distance / 4 * 3
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX >= 0
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= distance / 4 * 3
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY >= 0
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= distance / 4 * 3) {
			// Z is checked with both other-axis limits in one condition, so X 2, Y 8, Z 13 gives
			// true for maxDistance 20.
			return true;
		}
		// Returned when no axis is in band or the chosen branch's limits fail, so any negative
		// axis or any axis above three quarters of maxDistance gives false.
		return false;
	}
}
