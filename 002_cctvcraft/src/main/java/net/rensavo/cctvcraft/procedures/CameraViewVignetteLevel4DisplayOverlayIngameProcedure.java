/*
 * Decides whether the level-4 camera-view vignette overlay should show for an entity. It returns
 * true only while the entity's player variables say it is viewing a camera and one of
 * cameraDistanceX, Y or Z lies above 1536 and at most 2048, with none of the three above 2048.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewVignetteLevel4DisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Each read fetches the player-variables capability again and falls back to a new
		// PlayerVariables when the entity has none, so such an entity is judged by that default
		// object's values.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
				.IsPlayerViewingCammer) {
			// The X band is tested first and takes priority: with X = 1600 and Y = 2100 the inner
			// check fails, and the method returns false without trying the Y or Z branches.
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
					.cameraDistanceX > 1536
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
							.cameraDistanceX <= 2048) {
				if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
						.cameraDistanceY <= 2048
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
								.cameraDistanceZ <= 2048) {
					return true;
				}
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
					.cameraDistanceY > 1536
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
							.cameraDistanceY <= 2048) {
				// This branch is reached only when X is outside its band; for example X = 100, Y =
				// 1800, Z = 500 returns true here.
				if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
						.cameraDistanceX <= 2048
						&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
								.cameraDistanceZ <= 2048) {
					return true;
				}
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
					.cameraDistanceZ > 1536
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
							.cameraDistanceZ <= 2048
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
							.cameraDistanceX <= 2048
					&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
							.cameraDistanceY <= 2048) {
				return true;
			}
		}
		// This is also the result when the viewing flag is false or no distance falls in its band.
		return false;
	}
}
