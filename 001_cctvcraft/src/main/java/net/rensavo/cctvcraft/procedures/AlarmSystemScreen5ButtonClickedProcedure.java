/*
 * Stores "Siren" as the sound name in the persistent data of the block entity at the position held
 * in the player's capability, then calls m_7260_ with the same state as old and new.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class AlarmSystemScreen5ButtonClickedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double varBlockPosX = 0;
		double varBlockPosY = 0;
		double varBlockPosZ = 0;
		String nbtAlarmSystemSoundName = "";
		// The key comes from AlarmSystemNBTNameSoundNameProcedure, keeping every sound button on
		// the one "soundName" key.
		nbtAlarmSystemSoundName = AlarmSystemNBTNameSoundNameProcedure.execute();
		// A missing capability falls back to a fresh PlayerVariables, whose coordinates are used.
		varBlockPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posX;
		varBlockPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posY;
		varBlockPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posZ;
		// Skips all work when m_5776_ returns true.
		if (!world.m_5776_()) {
			BlockPos _bp = BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			// With no block entity present, nothing is stored, while m_7260_ still runs when the
			// world is a Level.
			if (_blockEntity != null)
				_blockEntity.getPersistentData().m_128359_((nbtAlarmSystemSoundName), "Siren");
			if (world instanceof Level _level)
				_level.m_7260_(_bp, _bs, _bs, 3);
		}
	}
}
