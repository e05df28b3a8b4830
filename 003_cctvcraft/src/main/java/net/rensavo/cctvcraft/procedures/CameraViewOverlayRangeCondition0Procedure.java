/*
 * Returns true for a player viewing a camera, not a drone, when any per-axis camera distance
 * exceeds the shared maxDistance, or when the entity's position and both rotations equal the saved
 * values exactly. TestCameraDistanceScriptProcedure runs first, and only then are maxDistance and
 * the distances read. A null entity gives false.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewOverlayRangeCondition0Procedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		double distance = 0;
		// This call comes before the viewing check, so it runs on every call, even for a player
		// who is not viewing a camera.
		TestCameraDistanceScriptProcedure.execute(world, entity);
		// maxDistance is map-wide data read through MapVariables for this world, while the
		// distances come from this entity's own capability.
		distance = CctvcraftModVariables.MapVariables.get(world).maxDistance;
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer == true)
				&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone == false)) {
			// out of range on any axis, or position and rotation still equal to the saved ones
			if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX > distance
					|| (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY > distance
					|| (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ > distance
					|| (entity.m_20185_() == (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).savedPositionX
							&& (entity.m_20186_() == (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).savedPositionY
									&& (entity.m_20189_() == (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).savedPositionZ
											&& (entity.m_146908_() == (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).savedYawRotation
													&& entity.m_146909_() == (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).savedPtichRotation)))))) {
				// With maxDistance 100, distances 20, 130, 5 give true through the Y test alone.
				// Distances 20, 40, 5 give true only when all five values equal the saved ones
				// exactly, because == on floating values allows no drift.
				return true;
			}
		}
		return false;
	}
}
