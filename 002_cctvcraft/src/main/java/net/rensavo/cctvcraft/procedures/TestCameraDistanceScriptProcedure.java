/*
 * Decides whether the player's selected camera is within range of the monitor whose position is
 * stored in the same player's capability data. It reads the camera number from the
 * PLAYER_VARIABLES_CAPABILITY data and picks that slot's stored camera coordinates. It then
 * measures the absolute gap to the monitor coordinates on each axis and writes the three gaps back
 * into the capability, syncing after each one. It returns true only when every gap is within the
 * CCTVCRAFTCAMERARANGE limit.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.init.CctvcraftModGameRules;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class TestCameraDistanceScriptProcedure {
	/**
	 * A null entity returns false at once, without touching any stored data. When the entity has
	 * no capability, each read falls back to a fresh PlayerVariables instance, and the three
	 * writes below are skipped because ifPresent finds nothing.
	 */
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		// Every position starts at zero. When cameraNumber is not 1 through 6, no branch assigns
		// the camera position, so the distance is measured from 0, 0, 0.
		double CamPosX = 0;
		double CamPosY = 0;
		double CamPosZ = 0;
		double MonPosX = 0;
		double MonPosY = 0;
		double MonPosZ = 0;
		double deltaX = 0;
		double deltaY = 0;
		double deltaZ = 0;
		// Only camera slots 1 to 6 are handled, and each branch copies that slot's three
		// coordinates.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber == 1) {
			CamPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX1;
			CamPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY1;
			CamPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ1;
		} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber == 2) {
			CamPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX2;
			CamPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY2;
			CamPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ2;
		} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber == 3) {
			CamPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX3;
			CamPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY3;
			CamPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ3;
		} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber == 4) {
			CamPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX4;
			CamPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY4;
			CamPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ4;
		} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber == 5) {
			CamPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX5;
			CamPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY5;
			CamPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ5;
		} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber == 6) {
			CamPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX6;
			CamPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY6;
			CamPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ6;
		}
		MonPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX;
		MonPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY;
		MonPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ;
		// Example: a monitor at (10, 64, -20) and a camera at (4, 70, -5) give deltas of 6, -6 and
		// -15, which the checks below turn into 6, 6 and 15.
		deltaX = MonPosX - CamPosX;
		deltaY = MonPosY - CamPosY;
		deltaZ = MonPosZ - CamPosZ;
		if (deltaX < 0) {
			deltaX = Math.abs(deltaX);
		}
		if (deltaY < 0) {
			deltaY = Math.abs(deltaY);
		}
		if (deltaZ < 0) {
			deltaZ = Math.abs(deltaZ);
		}
		{
			// The gaps are stored before the range test, so they are updated whether the call
			// returns true or false. Each write is followed by its own syncPlayerVariables call,
			// so syncing happens three times per call.
			double _setval = deltaX;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraDistanceX = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = deltaY;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraDistanceY = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = deltaZ;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraDistanceZ = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The test is done per axis, which makes it a box rather than a sphere, and it includes
		// the limit itself. With a limit of 10, the example above passes X and Y but fails Z at 15
		// and returns false. The limit is read again for each axis, and a NaN gap fails its
		// comparison and also gives false.
		if (deltaX <= world.m_6106_().m_5470_().m_46215_(CctvcraftModGameRules.CCTVCRAFTCAMERARANGE)) {
			if (deltaY <= world.m_6106_().m_5470_().m_46215_(CctvcraftModGameRules.CCTVCRAFTCAMERARANGE)) {
				if (deltaZ <= world.m_6106_().m_5470_().m_46215_(CctvcraftModGameRules.CCTVCRAFTCAMERARANGE)) {
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
}
