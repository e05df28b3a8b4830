package net.rensavo.cctvcraft.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Puts the player in the monitor's camera view, starting from the monitor's LastCamera when the
 * monitor still holds that camera, else from its first camera; with no camera the monitor's own
 * view is shown. The player looks on as a spectator; the exit key restores the saved game mode.
 */
public class WhenTheMonitorViewButtonIsPressedGoToCameraProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// A player without the capability gets fresh default variables, so no camera is held and
		// the monitor view is shown.
		CctvcraftModVariables.PlayerVariables vars = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables());
		boolean[] hasCamera = {vars.monitorHasCamera1, vars.monitorHasCamera2, vars.monitorHasCamera3, vars.monitorHasCamera4, vars.monitorHasCamera5, vars.monitorHasCamera6};
		double camera = vars.monitorLastCamera;
		// LastCamera counts only as a whole number from 1 to 6 whose slot the monitor holds. The
		// floor check keeps a value like 2.5 from being cast down to camera 2.
		if (camera < 1 || camera > 6 || camera != Math.floor(camera) || !hasCamera[(int) camera - 1]) {
			camera = 0;
			// Counting down means the last match wins, so this picks the lowest-numbered held
			// camera. With none held, camera stays 0.
			for (int i = 6; i >= 1; i--) {
				if (hasCamera[i - 1])
					camera = i;
			}
		}
		// Only a ServerPlayer is switched to spectator. Any other entity still gets the display
		// set.
		if (entity instanceof ServerPlayer _player)
			_player.m_143403_(GameType.SPECTATOR);
		if (camera == 1) {
			SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
		} else if (camera == 2) {
			SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
		} else if (camera == 3) {
			SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
		} else if (camera == 4) {
			SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
		} else if (camera == 5) {
			SetPlayerMonitorDisplayForCamera5Procedure.execute(world, entity);
		} else if (camera == 6) {
			SetPlayerMonitorDisplayForCamera6Procedure.execute(world, entity);
		} else {
			SetPlayerMonitorDisplayForMonitorProcedure.execute(world, entity);
		}
	}
}
