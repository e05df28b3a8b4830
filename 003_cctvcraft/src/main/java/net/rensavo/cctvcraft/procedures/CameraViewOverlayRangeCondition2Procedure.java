/*
 * Returns true for a player viewing a camera, not a drone, whose largest per-axis camera distance
 * lies in the third quarter of maxDistance, above one half and at most three quarters, with all
 * three distances at least zero. Each branch takes one axis inside that band and requires the
 * other two to lie between zero and three quarters. So any axis beyond three quarters makes this
 * false, leaving that case to the outer-quarter condition. TestCameraDistanceScriptProcedure runs
 * before maxDistance and the distances are read.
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
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer == true)
				&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone == false)) {
			// Unlike the Condition0 and Condition1 procedures, the script runs only inside the
			// viewing branch, so a player who is not viewing a camera never triggers it from here.
			TestCameraDistanceScriptProcedure.execute(world, entity);
			// The bounds below are built as (distance / 4) * 2 and (distance / 4) * 3, in doubles.
			distance = CctvcraftModVariables.MapVariables.get(world).maxDistance;
			// one axis lies in the third quarter of the range, the others within three quarters
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX > (distance / 4) * 2
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= (distance / 4) * 3) {
				// With maxDistance 100 the band is (50, 75]. X 60, Y 70, Z 0 gives true. X 60, Y
				// 80 gives false, because Y exceeds 75 and the else-if chain then skips the Y and
				// Z branches, which would also reject Y 80.
				if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY >= 0
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= (distance / 4) * 3
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ >= 0
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= (distance / 4) * 3) {
					return true;
				}
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY > (distance / 4) * 2
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= (distance / 4) * 3) {
				// This branch is reached only when X is outside the band. With maxDistance 100, X
				// 10, Y 55, Z 40 gives true, while X 80 fails the three-quarter limit here.
				if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX >= 0
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= (distance / 4) * 3
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ >= 0
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= (distance / 4) * 3) {
					return true;
				}
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ > (distance / 4) * 2
					&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= (distance / 4) * 3
							&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX >= 0
									&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= (distance / 4) * 3
											&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY >= 0
													&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= (distance / 4) * 3))))) {
				// As in the other branches, the Z test needs Z in the band and X and Y in [0,
				// three quarters]; it is written as one combined condition.
				return true;
			}
		}
		// This is also the result for a drone view, a non-viewing player, or a maxDistance of zero
		// or less, where half is at least three quarters and the band is empty.
		return false;
	}
}
