/*
 * Returns the inverse of the override flag stored in the persistent data of the block at the
 * player's stored position. It is the counterpart of the On script, which returns the flag itself.
 * For a non-null entity exactly one of the two is true; for a null entity both return false.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class AlarmSystemScreenDisplayOverrideButtonOffScriptProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		double varBlockPosZ = 0;
		double varBlockPosY = 0;
		double varBlockPosX = 0;
		String nbtAlarmSystemOverrideSound = "";
		nbtAlarmSystemOverrideSound = AlarmSystemNBTNameOverrideSoundProcedure.execute();
		varBlockPosX = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).posX;
		varBlockPosY = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).posY;
		varBlockPosZ = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).posZ;
		// When no block entity exists at the position, the inner read gives false, so this returns
		// true and the Off state wins.
		return (!(new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128471_(tag);
				return false;
			}
		}.getValue(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ),
				nbtAlarmSystemOverrideSound) == true));
	}
}
