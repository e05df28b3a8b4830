/*
 * Runs TestCameraDistanceScriptProcedure, reads the world's shared maxDistance, and compares the
 * entity's stored per-axis camera distances against it. It returns false only when all three
 * distances are within maxDistance and at least one of m_20185_, m_20186_, m_20189_, m_146908_ or
 * m_146909_ differs from savedPositionX, savedPositionY, savedPositionZ, savedYawRotation or
 * savedPtichRotation.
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
		// Called before any value is read, so anything it stores is seen by the checks below.
		TestCameraDistanceScriptProcedure.execute(world, entity);
		distance = (CctvcraftModVariables.MapVariables.get(world).maxDistance);
		// within range on every axis but moved or turned away from the saved view
		if (!((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX > distance)
				&& !((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY > distance)
				&& !((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ > distance) && (entity.m_20185_() != (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).savedPositionX || entity.m_20186_() != (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).savedPositionY || entity.m_20189_() != (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).savedPositionZ || entity.m_146908_() != (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).savedYawRotation || entity.m_146909_() != (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).savedPtichRotation)) {
			return false;
		}
		// Reached when any axis exceeds maxDistance or every compared value equals its saved one;
		// e.g. maxDistance 20, distances 5, 5, 5, unchanged pose gives true, any change gives
		// false.
		return true;
	}
}
