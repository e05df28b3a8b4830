/*
 * Builds the one-based "Item Number: N" label for the alarm system screen. It reads the selected
 * slot index from the persistent data of the block at the position held in the player's
 * capability.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class AlarmSystemScreenDisplaySlotNumberProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		String nbtAlarmSystemSlotNumber = "";
		String varDisplayName = "";
		double varBlockPosZ = 0;
		double varBlockPosY = 0;
		double varBlockPosX = 0;
		double varSlotNumber = 0;
		nbtAlarmSystemSlotNumber = AlarmSystemNBTNameSlotNumberProcedure.execute();
		varBlockPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posX;
		varBlockPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posY;
		varBlockPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posZ;
		// A missing block entity yields -1, which shows as "Item Number: 0" after the +1 below.
		varSlotNumber = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ), nbtAlarmSystemSlotNumber);
		varDisplayName = "Item Number: ";
		// Adding 1 turns the zero-based slot into a one-based number. The "##" pattern prints no
		// decimals, so a stored 2.0 shows as "3".
		varDisplayName = varDisplayName + new DecimalFormat("##").format(varSlotNumber + 1);
		return varDisplayName;
	}
}
