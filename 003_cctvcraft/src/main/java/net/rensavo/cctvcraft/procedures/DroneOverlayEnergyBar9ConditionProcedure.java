/*
 * Compares the Energy stored in the persistent data of the block entity at the player's camera
 * position with this segment's threshold. No state is changed.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Overlay condition for energy bar segment 9 of 10: the drone overlay is showing and the drone
 * stores more than 40000 Energy.
 */
public class DroneOverlayEnergyBar9ConditionProcedure {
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
			// The comparison is strict: 40000 fails and 40001 passes.
			if (getValue(world, BlockPos.m_274561_(xcord, ycord, zcord), "Energy") > 40000) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Yields -1 without a block entity and 0 for a missing tag, so neither lights the segment.
	 */
	private static double getValue(LevelAccessor world, BlockPos pos, String tag) {
		BlockEntity blockEntity = world.m_7702_(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().m_128459_(tag);
		return -1;
	}
}
