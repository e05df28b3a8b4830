/*
 * Returns true only when the entity is viewing a camera, TestCameraDistanceScriptProcedure returns
 * false for it, and at least one of its cameraDistanceX, Y or Z values exceeds the world's
 * MapVariables maxDistance.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewOverlayCameraError1DisplayConditionProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// Because && short-circuits, the distance procedure and the maxDistance lookups run only
		// for entities that are viewing. For example, with a maxDistance of 50 and distances of
		// 10, 60 and 5, the Y axis alone makes the last clause true.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer
				&& !(TestCameraDistanceScriptProcedure.execute(world, entity))
				&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceX > (CctvcraftModVariables.MapVariables.get(world)).maxDistance
						|| (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceY > (CctvcraftModVariables.MapVariables.get(world)).maxDistance
						|| (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraDistanceZ > (CctvcraftModVariables.MapVariables.get(world)).maxDistance)) {
			return true;
		}
		return false;
	}
}
