/*
 * Decides whether the single-slot On button should be shown on the alarm system screen. It reads
 * the selected slot index from the block at the player's stored position. It then forms a per-slot
 * key by appending that index to the single-button-state key name. It returns true only when the
 * stored string equals "On" exactly.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class AlarmSystemScreenSingleOnButtonDisplayConditionProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		String nbtAlarmSystemSingleButtonState = "";
		String nbtAlarmSystemSlotNumber = "";
		double varBlockPosZ = 0;
		double varBlockPosY = 0;
		double varBlockPosX = 0;
		double varSlotNumber = 0;
		nbtAlarmSystemSingleButtonState = AlarmSystemNBTNameSingleButtonStateProcedure.execute();
		nbtAlarmSystemSlotNumber = AlarmSystemNBTNameSlotNumberProcedure.execute();
		varBlockPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posX;
		varBlockPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posY;
		varBlockPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posZ;
		// The slot index is read as a double; -1 when no block entity exists at the position.
		varSlotNumber = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ), nbtAlarmSystemSlotNumber);
		// A missing block entity returns "", so the condition is false in that case.
		if ((new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ), nbtAlarmSystemSingleButtonState + new DecimalFormat("##").format(varSlotNumber))).equals("On")) {
			return true;
		} else {
			return false;
		}
	}
}
