/*
 * Decides whether the player's camera offsets fall in the second quarter of the configured maximum
 * range. It runs the distance helper, then reads maxDistance from the world-wide map variables and
 * cameraDistanceX/Y/Z from the entity's player-variables capability. The result is true when all
 * three offsets lie in [0, maxDistance/2] and at least one of them is above maxDistance/4. Any
 * offsets that pass the all-within-a-quarter range condition fail here, so the two range
 * conditions never both return true.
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
		// The distance helper runs before maxDistance or any offset is read, so every check below
		// sees the values as that call leaves them.
		TestCameraDistanceScriptProcedure.execute(world, entity);
		// With maxDistance = 2000 the bounds are distance / 4 = 500 and (distance / 4) * 2 = 1000.
		// The division is done in double, so 1001 gives 250.25 rather than truncating.
		distance = (CctvcraftModVariables.MapVariables.get(world).maxDistance);
		// X is tested first. An X in (d/4, d/2] only needs Y and Z in [0, d/2], so X = 700, Y =
		// 100, Z = 0 with maxDistance 2000 returns true. Each lookup falls back to a new
		// PlayerVariables when the entity lacks the capability.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX > distance / 4 && (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= (distance / 4) * 2) {
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY >= 0
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= (distance / 4) * 2
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ >= 0
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= (distance / 4) * 2) {
				return true;
			}
		} else {
			// This branch is reached when X is outside (d/4, d/2]. Y must now be the offset above
			// a quarter, and X and Z only need to be in [0, d/2], so X = 0, Y = 600, Z = 900
			// passes at maxDistance 2000.
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY > distance / 4
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= (distance / 4) * 2) {
				if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX >= 0
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= (distance / 4) * 2
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ >= 0
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= (distance / 4) * 2) {
					return true;
				}
			} else {
				// The last route to true is Z in the band with X and Y in [0, d/2]. X = Y = Z =
				// 400 at maxDistance 2000 fails every branch, because no axis exceeds 500.
				if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ > distance / 4
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ <= (distance / 4) * 2) {
					if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX >= 0
							&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX <= (distance / 4) * 2
							&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY >= 0
							&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY <= (distance / 4) * 2) {
						return true;
					}
				}
			}
		}
		// This is the result for every input when maxDistance is zero or negative, since the band
		// (d/4, d/2] is then empty.
		return false;
	}
}
