/*
 * On the server, gives a placed sound block the translated off-block name when its name key is
 * empty. It then sends a block update whether or not the name changed.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SoundBlockBlockIsPlacedByProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String nbtSoundBlockName = "";
		// The key comes from SoundBlockNBTNameNameProcedure, the same key the sound block menu
		// reads for the name.
		nbtSoundBlockName = SoundBlockNBTNameNameProcedure.execute();
		if (!world.m_5776_()) {
			BlockPos _bp = BlockPos.m_274561_(x, y, z);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			if (_blockEntity != null && _blockEntity.getPersistentData().m_128461_(nbtSoundBlockName).equals(""))
				_blockEntity.getPersistentData().m_128359_(nbtSoundBlockName, Component.m_237115_("block.cctvcraft.sound_block_off").getString());
			if (world instanceof Level _level)
				_level.m_7260_(_bp, _bs, _bs, 3);
		}
	}
}
