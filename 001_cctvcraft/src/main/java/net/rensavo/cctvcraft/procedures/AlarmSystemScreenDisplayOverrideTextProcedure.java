/*
 * Builds a status line from two values in the persistent data of the alarm block whose position
 * the player's capability variables hold: a boolean override flag and a sound name string. Unlike
 * the slot buttons, it reads without a world.m_5776_() check.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Builds the override line: "Override: On" or "Override: Off", followed by the alarm's chosen
 * sound, which the linked sound blocks play while the override is on.
 */
public class AlarmSystemScreenDisplayOverrideTextProcedure {
	/**
	 * A null entity yields an empty string rather than a status line.
	 */
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		String nbtAlarmSystemOverrideSound = "";
		String nbtAlarmSystemSoundName = "";
		String varDisplayName = "";
		double varBlockPosZ = 0;
		double varBlockPosY = 0;
		double varBlockPosX = 0;
		nbtAlarmSystemOverrideSound = AlarmSystemNBTNameOverrideSoundProcedure.execute();
		nbtAlarmSystemSoundName = AlarmSystemNBTNameSoundNameProcedure.execute();
		// Makes three separate capability lookups; a player without the capability gets the
		// coordinates of a fresh PlayerVariables.
		varBlockPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posX;
		varBlockPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posY;
		varBlockPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posZ;
		// Inline reader: with no block entity at the position it returns false, so the line starts
		// with "Override: Off".
		if (new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128471_(tag);
				return false;
			}
		}.getValue(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ), nbtAlarmSystemOverrideSound) == true) {
			varDisplayName = "Override: On";
		} else {
			varDisplayName = "Override: Off";
		}
		// The second inline reader returns "" when the block entity is missing. For example,
		// override true with sound "Alert" gives "Override: On (Alert)", while a missing block
		// gives "Override: Off ()".
		varDisplayName = varDisplayName + " (" + new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ), nbtAlarmSystemSoundName) + ")";
		return varDisplayName;
	}
}
