/*
 * Reads the alarm block position saved in the player's capability variables. Then, on the side
 * where world.m_5776_() is false, it rewrites that block entity's slot number one lower, stored as
 * a double.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Shows the alarm system's previous slot: slotNumber goes down by one over the 27 slots, from the
 * first back to the last.
 */
public class AlarmSystemScreenBackButtonActionProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		String nbtAlarmSystemSlotNumber = "";
		double varBlockPosZ = 0;
		double varBlockPosY = 0;
		double varBlockPosX = 0;
		double varSlotNumber = 0;
		nbtAlarmSystemSlotNumber = AlarmSystemNBTNameSlotNumberProcedure.execute();
		// Each coordinate does its own capability lookup; a player without the capability falls
		// back to a fresh PlayerVariables.
		varBlockPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posX;
		varBlockPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posY;
		varBlockPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posZ;
		if (!world.m_5776_()) {
			BlockPos _bp = BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			if (_blockEntity != null) {
				// Worked steps: a stored 5 gives 4; a stored 0 gives -1, which is reset to 26; an
				// out-of-range 40 gives 39, which is also reset to 26.
				varSlotNumber = _blockEntity.getPersistentData().m_128459_(nbtAlarmSystemSlotNumber) - 1;
				if (varSlotNumber < 0 || varSlotNumber > 26)
					varSlotNumber = 26;
				_blockEntity.getPersistentData().m_128347_(nbtAlarmSystemSlotNumber, varSlotNumber);
			}
			// Runs even when no block entity was found at the position.
			if (world instanceof Level _level)
				_level.m_7260_(_bp, _bs, _bs, 3);
		}
	}
}
