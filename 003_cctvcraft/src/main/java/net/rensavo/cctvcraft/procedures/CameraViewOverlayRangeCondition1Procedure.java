/*
 * Returns true for a player viewing a camera, not a drone, whose largest per-axis camera distance
 * lies in the outer quarter of maxDistance, above three quarters and at most the full value, with
 * all three distances at least zero. TestCameraDistanceScriptProcedure runs before maxDistance is
 * read from MapVariables and the distances from the entity's capability. The Condition2 and
 * Condition3 procedures use the same branch layout for the next two quarters down, and their bands
 * don't overlap, so for any one set of values at most one of the three is true.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewOverlayRangeCondition1Procedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		double distance = 0;
		// This runs even when the viewing check below fails, because it comes before that check.
		TestCameraDistanceScriptProcedure.execute(world, entity);
		distance = CctvcraftModVariables.MapVariables.get(world).maxDistance;
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer == true)
				&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone == false)) {
			// one axis lies in the outer quarter of the range, the others within the range
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX > (distance / 4) * 3
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= distance) {
				// Once X is in the band, the else-if chain ends here, so a failing Y or Z returns
				// false without trying the Y or Z bands. That result still holds, because those
				// branches also require X, Y and Z within [0, maxDistance]. With maxDistance 100
				// the band is (75, 100]: X 80, Y 50, Z 20 gives true, while X 80, Y 120 gives
				// false.
				if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY >= 0
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= distance
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ >= 0
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= distance) {
					return true;
				}
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY > (distance / 4) * 3
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= distance) {
				// This branch is reached only when X is outside the band. X may lie below it: with
				// maxDistance 100, X 10, Y 90, Z 0 gives true here, while X 130 fails the X limit.
				if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX >= 0
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= distance
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ >= 0
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= distance) {
					return true;
				}
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ > (distance / 4) * 3
					&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= distance && ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX >= 0 && ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= distance
									&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY >= 0
											&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= distance))))) {
				// The Z branch folds the band test and the other two range tests into one
				// condition, so it returns directly with no nested if.
				return true;
			}
		}
		// This is also the result when maxDistance is zero or negative, since (distance / 4) * 3
		// is then at least distance and the band is empty.
		return false;
	}
}
