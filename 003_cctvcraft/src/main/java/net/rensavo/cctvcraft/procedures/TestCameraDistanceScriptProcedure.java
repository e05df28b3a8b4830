/*
 * Measures how far a player's selected camera is from the monitor they use, working from positions
 * kept in the player's capability data. The two-argument execute picks the camera position by
 * cameraNumber and takes the absolute gap to the monitor on each axis. It stores those gaps back
 * as cameraDistanceX/Y/Z, copies the range game rule into the world's map variables, and reports
 * whether every gap is within that range. The one-argument execute returns the largest of three
 * values from the per-axis distance procedures.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.init.CctvcraftModGameRules;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class TestCameraDistanceScriptProcedure {
	// Returns the largest of the three axis distances to the camera
	public static double execute(Entity entity) {
		// A null entity yields 0 rather than an exception.
		if (entity == null) return 0;
		double distanceX = 0;
		double distanceY = 0;
		double distanceZ = 0;
		double out = 0;
		distanceX = TestCameraDistanceXScriptProcedure.execute(entity);
		distanceY = TestCameraDistanceYScriptProcedure.execute(entity);
		distanceZ = TestCameraDistanceZScriptProcedure.execute(entity);
		out = 0;
		// Ties go to the earlier axis: with X = Y = 4 and Z = 2, out becomes 1 and 4 is returned,
		// the same value Y would give. If any of the three is NaN, every comparison involving it
		// is false, so out stays 0 and the method returns 0.
		if (distanceX >= distanceY && distanceX >= distanceZ) {
			out = 1;
		} else if (distanceY >= distanceX && distanceY >= distanceZ) {
			out = 2;
		} else if (distanceZ >= distanceX && distanceZ >= distanceY) {
			out = 3;
		}
		if (out == 1) {
			return distanceX;
		} else if (out == 2) {
			return distanceY;
		} else if (out == 3) {
			return distanceZ;
		} else {
			return 0;
		}
	}

	/**
	 * Returns false for a null entity. Otherwise it returns true only when the monitor is within
	 * the range game rule on each axis separately, which is a box test rather than a straight-line
	 * distance.
	 */
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		double posX_Camera = 0;
		double posY_Camera = 0;
		double posZ_Camera = 0;
		double posX_Monitor = 0;
		double posY_Monitor = 0;
		double posZ_Monitor = 0;
		double difX_Monitor = 0;
		double difY_Monitor = 0;
		double difZ_Monitor = 0;
		// Each read fetches the capability again, and if the entity has none, orElse supplies a
		// new PlayerVariables so its default fields are read instead. Camera numbers 1 to 6 select
		// the matching stored position; any other number leaves the camera at 0, 0, 0, so the gaps
		// are measured from the world origin.
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber) == 1) {
			posX_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX1);
			posY_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY1);
			posZ_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ1);
		} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber) == 2) {
			posX_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX2);
			posY_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY2);
			posZ_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ2);
		} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber) == 3) {
			posX_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX3);
			posY_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY3);
			posZ_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ3);
		} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber) == 4) {
			posX_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX4);
			posY_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY4);
			posZ_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ4);
		} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber) == 5) {
			posX_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX5);
			posY_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY5);
			posZ_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ5);
		} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber) == 6) {
			posX_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX6);
			posY_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY6);
			posZ_Camera = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ6);
		}
		posX_Monitor = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX;
		posY_Monitor = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY;
		posZ_Monitor = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ;
		// Example: a monitor at (10, 64, -5) and a camera at (-20, 70, 5) give gaps of 30, -6 and
		// -10 before the sign is dropped.
		difX_Monitor = posX_Monitor - posX_Camera;
		difY_Monitor = posY_Monitor - posY_Camera;
		difZ_Monitor = posZ_Monitor - posZ_Camera;
		// Negative gaps are made positive so the range check works whichever side of the monitor
		// the camera is on; -6 becomes 6 and -10 becomes 10.
		if (difX_Monitor < 0) {
			difX_Monitor = Math.abs(difX_Monitor);
		}
		if (difY_Monitor < 0) {
			difY_Monitor = Math.abs(difY_Monitor);
		}
		if (difZ_Monitor < 0) {
			difZ_Monitor = Math.abs(difZ_Monitor);
		}
		{
			double _setval = difX_Monitor;
			// The write happens only when the capability is present, and without it the computed
			// distance is discarded, though the range check below still uses it.
			// syncPlayerVariables is called after each field, so it runs three times per call.
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraDistanceX = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = difY_Monitor;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraDistanceY = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = difZ_Monitor;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraDistanceZ = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The range overlays read the range as the world's maxDistance.
		CctvcraftModVariables.MapVariables.get(world).maxDistance = world.getLevelData().getGameRules().getInt(CctvcraftModGameRules.CCTVCRAFTCAMERARANGE);
		// Each axis is compared on its own. With gaps of 30, 6 and 10, a range of 32 passes, while
		// a range of 25 fails on X alone even though Y and Z are well inside it.
		if (difX_Monitor <= world.getLevelData().getGameRules().getInt(CctvcraftModGameRules.CCTVCRAFTCAMERARANGE) && difY_Monitor <= world.getLevelData().getGameRules().getInt(CctvcraftModGameRules.CCTVCRAFTCAMERARANGE)
				&& difZ_Monitor <= world.getLevelData().getGameRules().getInt(CctvcraftModGameRules.CCTVCRAFTCAMERARANGE)) {
			return true;
		}
		return false;
	}
}
