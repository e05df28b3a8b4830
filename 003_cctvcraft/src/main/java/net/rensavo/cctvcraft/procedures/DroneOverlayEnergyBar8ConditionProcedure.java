/*
 * Decides whether the eighth energy-bar element of the drone overlay should show. It first
 * requires DroneEnergyDisplayOverlayIngameProcedure to accept the entity. It then reads "Energy"
 * from the block entity at the player's stored camera position and requires more than 35000.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneOverlayEnergyBar8ConditionProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		double xcord = 0;
		double ycord = 0;
		double zcord = 0;
		if (DroneEnergyDisplayOverlayIngameProcedure.execute(entity)) {
			xcord = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
			ycord = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
			zcord = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
			// This is the highest threshold of the three bar conditions: 40000 lights the fourth,
			// sixth and eighth bars, while 35000 lights only the first two.
			if (getValue(world, BlockPos.m_274561_(xcord, ycord, zcord), "Energy") > 35000) {
				return true;
			}
		}
		return false;
	}

	private static double getValue(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.m_7702_(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().m_128459_(tag);
		// -1 never exceeds 35000, so the bar stays hidden when the camera position holds no block
		// entity.
		return -1;
	}
}
