/*
 * Returns true for a player viewing a camera, not a drone, whose largest per-axis camera distance
 * lies in the second quarter of maxDistance, above one quarter and at most one half, with all
 * three distances at least zero. Each branch takes one axis inside that band and requires the
 * other two between zero and one half, so any axis beyond one half makes this false.
 * TestCameraDistanceScriptProcedure runs, only for a viewing player, before maxDistance and the
 * distances are read. If all three distances are at most one quarter, this and the other two
 * quarter conditions all return false.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewOverlayRangeCondition3Procedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		double distance = 0;
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer == true)
				&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone == false)) {
			// The script is skipped entirely for a player who is not viewing a camera or who is
			// viewing a drone.
			TestCameraDistanceScriptProcedure.execute(world, entity);
			distance = CctvcraftModVariables.MapVariables.get(world).maxDistance;
			// one axis lies in the second quarter of the range, the others within half the range
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX > distance / 4
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= (distance / 4) * 2) {
				// With maxDistance 100 the band is (25, 50]. X 30, Y 50, Z 0 gives true, since the
				// upper bound is inclusive. X 30, Y 51 gives false, and the else-if chain leaves
				// the Y and Z branches untried.
				if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY >= 0
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= (distance / 4) * 2
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ >= 0
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= (distance / 4) * 2) {
					return true;
				}
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY > distance / 4
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= (distance / 4) * 2) {
				// This branch is reached only when X is outside the band. With maxDistance 100, X
				// 0, Y 40, Z 25 gives true here, while X 20, Y 40, Z -1 fails the Z lower bound.
				if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX >= 0
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= (distance / 4) * 2
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ >= 0
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= (distance / 4) * 2) {
					return true;
				}
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ > distance / 4
					&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= (distance / 4) * 2
							&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX >= 0
									&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= (distance / 4) * 2
											&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY >= 0
													&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= (distance / 4) * 2))))) {
				// The Z branch combines its band and both range checks in one condition, using the
				// same quarter and half limits as the nested ifs above.
				return true;
			}
		}
		// This is also the result when every distance is at most a quarter of maxDistance, for
		// example 10, 20, 5 with maxDistance 100, or when maxDistance is zero or less.
		return false;
	}
}
