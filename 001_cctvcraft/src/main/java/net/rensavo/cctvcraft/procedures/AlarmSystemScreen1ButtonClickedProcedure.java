/*
 * Stores "Alert" as the sound name in the persistent data of the block entity at the position held
 * in the player's capability. It then calls m_7260_ on the level with the same state as both old
 * and new.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class AlarmSystemScreen1ButtonClickedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double varBlockPosX = 0;
		double varBlockPosY = 0;
		double varBlockPosZ = 0;
		String nbtAlarmSystemSoundName = "";
		// The key comes from AlarmSystemNBTNameSoundNameProcedure, so every sound button writes
		// under the same "soundName" spelling.
		nbtAlarmSystemSoundName = AlarmSystemNBTNameSoundNameProcedure.execute();
		// If the capability is absent, a fresh PlayerVariables supplies the coordinates, so no
		// null check is needed.
		varBlockPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posX;
		varBlockPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posY;
		varBlockPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posZ;
		// Runs only when m_5776_ is false; otherwise nothing is written.
		if (!world.m_5776_()) {
			BlockPos _bp = BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			// A missing block entity skips the write, but the m_7260_ call below still runs when
			// the world is a Level.
			if (_blockEntity != null)
				_blockEntity.getPersistentData().m_128359_((nbtAlarmSystemSoundName), "Alert");
			if (world instanceof Level _level)
				_level.m_7260_(_bp, _bs, _bs, 3);
		}
	}
}
