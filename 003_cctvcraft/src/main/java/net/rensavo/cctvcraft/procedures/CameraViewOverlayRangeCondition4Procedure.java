/*
 * Decides whether a camera overlay element is shown. It returns true only while the player is
 * viewing a camera rather than a drone, and only when each stored camera distance X, Y and Z lies
 * between 0 and a quarter of the world's maxDistance. Player state comes from the player
 * capability and the limit comes from the world's map variables. TestCameraDistanceScriptProcedure
 * runs before any distance is read, so the checks see whatever it leaves in the player variables.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewOverlayRangeCondition4Procedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// Stays 0 unless the viewing check passes; otherwise the method returns false without
		// using it.
		double maxDistance = 0;
		// Each capability read falls back to a new PlayerVariables when the entity lacks the
		// capability, so that object's default field values are compared instead.
		if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).IsPlayerViewingCammer
				&& !(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).playerViewingDrone == true)) {
			TestCameraDistanceScriptProcedure.execute(world, entity);
			// Both bounds are inclusive. For example, maxDistance 64 gives a limit of 16, so
			// distances (5, 16, 0) pass, while (5, 17, 0) or (-1, 3, 3) fail; any negative
			// distance fails.
			maxDistance = (CctvcraftModVariables.MapVariables.get(world).maxDistance / 4);
			// Each of the three branches returns true only after X, Y and Z have all been checked
			// against the same range. A component outside the range lets the method fall through
			// to false.
			if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceX >= 0
					&& entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceX <= maxDistance) {
				if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceY >= 0
						&& entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceY <= maxDistance) {
					if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceZ >= 0
							&& entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceZ <= maxDistance) {
						return true;
					}
				}
			} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceY >= 0
					&& entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceY <= maxDistance) {
				if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceX >= 0
						&& entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceX <= maxDistance) {
					if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceZ >= 0
							&& entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceZ <= maxDistance) {
						return true;
					}
				}
			} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceZ >= 0
					&& entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceZ <= maxDistance) {
				if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceX >= 0
						&& entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceX <= maxDistance
						&& entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceY >= 0
						&& entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables()).cameraDistanceY <= maxDistance) {
					return true;
				}
			}
		}
		// Reached when the player is not viewing a camera, is viewing a drone, or has a distance
		// outside the range.
		return false;
	}
}
