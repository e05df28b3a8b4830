/*
 * At placement on the server, records whether the monitor starts off or on and makes sure it has a
 * name, then sends a block update for the cell.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

public class MonitorBlockIsPlacedByProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (!world.m_5776_()) {
			BlockPos _bp = BlockPos.m_274561_(x, y, z);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			if (_blockEntity != null) {
				CompoundTag _data = _blockEntity.getPersistentData();
				// The plain MONITOR block is the off variant; any other block here is taken as on.
				_data.m_128359_("State", _bs.m_60734_() == CctvcraftModBlocks.MONITOR.get() ? "off" : "on");
				// A non-empty Name is kept; only a missing or empty one gets the translated
				// monitor block name.
				if (_data.m_128461_("Name").equals(""))
					_data.m_128359_("Name", Component.m_237115_("block.cctvcraft.monitor").getString());
			}
			if (world instanceof Level _level)
				_level.m_7260_(_bp, _bs, _bs, 3);
		}
	}
}
