/*
 * Decides whether the alarm system screen's all-off button is shown. It reads the player's stored
 * block coordinates from the player variables capability and returns true only when the block
 * entity there has the persistent all-button state exactly "Off".
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class AlarmSystemScreenAllOffButtonDisplayConditionProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		double varBlockPosZ = 0;
		double varBlockPosY = 0;
		double varBlockPosX = 0;
		String nbtAlarmSystemAllButtonState = "";
		nbtAlarmSystemAllButtonState = AlarmSystemNBTNameAllButtonStateProcedure.execute();
		varBlockPosX = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).posX;
		varBlockPosY = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).posY;
		varBlockPosZ = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).posZ;
		// A missing block entity gives an empty string, and so does a missing key, so the result
		// is false until a state has been written. The comparison is case-sensitive.
		if ((new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ), nbtAlarmSystemAllButtonState)).equals("Off")) {
			return true;
		}
		return false;
	}
}
