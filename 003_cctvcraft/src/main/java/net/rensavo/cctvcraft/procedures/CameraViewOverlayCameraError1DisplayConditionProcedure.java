/*
 * Decides whether to show the camera error overlay element. It returns true only when the player
 * is viewing a fixed camera rather than a drone, TestCameraDistanceScriptProcedure returns false,
 * and at least one of cameraDistanceX, cameraDistanceY or cameraDistanceZ is strictly greater than
 * maxDistance from the world's MapVariables.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewOverlayCameraError1DisplayConditionProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		if (((entity
				.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer)
				&& (!((entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone))) {
			// The distance procedure runs first, so when it returns true the three comparisons are
			// skipped and the result is false. Example: with maxDistance 100, cameraDistanceY 120
			// and the procedure returning false, the result is true. A distance exactly equal to
			// 100 does not count.
			if (!TestCameraDistanceScriptProcedure.execute(world, entity)
					&& (((entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX > CctvcraftModVariables.MapVariables
									.get(world).maxDistance
							|| (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY > CctvcraftModVariables.MapVariables
											.get(world).maxDistance
							|| (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ > CctvcraftModVariables.MapVariables
											.get(world).maxDistance))) {
				return true;
			}
		}
		return false;
	}
}
