/*
 * On the server, gives a placed alarm system the translated off name of the wall alarm or the
 * floor alarm as its name key when that key is empty. It then sends a block update.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

public class WallAlarmSystemBlockIsPlacedByProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String nbtAlarmSystemName = "";
		String varBlockName = "";
		Block varBlock = null;
		// The key comes from AlarmSystemNBTNameNameProcedure, so every reader of the alarm's name
		// uses the same key.
		nbtAlarmSystemName = AlarmSystemNBTNameNameProcedure.execute();
		varBlock = world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_();
		// Either wall alarm block, off or on, gets the wall name; any other block placed with this
		// procedure gets the floor alarm name.
		if (varBlock == CctvcraftModBlocks.WALL_ALARM_SYSTEM_OFF.get() || varBlock == CctvcraftModBlocks.WALL_ALARM_SYSTEM_ON.get()) {
			varBlockName = Component.m_237115_("block.cctvcraft.wall_alarm_system_off").getString();
		} else {
			varBlockName = Component.m_237115_("block.cctvcraft.floor_alarm_system_off").getString();
		}
		if (!world.m_5776_()) {
			BlockPos _bp = BlockPos.m_274561_(x, y, z);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			// The name shown in messages and on disks linked to this alarm starts as the block's name.
			if (_blockEntity != null && _blockEntity.getPersistentData().m_128461_(nbtAlarmSystemName).equals(""))
				_blockEntity.getPersistentData().m_128359_(nbtAlarmSystemName, varBlockName);
			if (world instanceof Level _level)
				_level.m_7260_(_bp, _bs, _bs, 3);
		}
	}
}
