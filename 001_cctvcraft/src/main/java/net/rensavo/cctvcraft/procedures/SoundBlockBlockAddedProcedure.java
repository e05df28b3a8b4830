/*
 * Fills in default sound settings when a sound block is added, on the server only. It uses key
 * names supplied by the SoundBlockNBTName procedures, so every reader of the block entity uses the
 * same keys. An empty sound name marks a block entity that has never been set up.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;
import net.rensavo.cctvcraft.init.CctvcraftModGameRules;

public class SoundBlockBlockAddedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		String nbtSoundBlockSoundName = "";
		String nbtSoundBlockSoundPitch = "";
		String nbtSoundBlockSoundVolumeDistance = "";
		String nbtSoundBlockSoundMinimumVolume = "";
		String nbtSoundBlockSoundTimer = "";
		String nbtSoundBlockOverrideSound = "";
		String nbtSoundBlockIsBlockOn = "";
		nbtSoundBlockSoundName = SoundBlockNBTNameSoundNameProcedure.execute();
		nbtSoundBlockSoundPitch = SoundBlockNBTNameSoundPitchProcedure.execute();
		nbtSoundBlockSoundVolumeDistance = SoundBlockNBTNameSoundVolumeDistanceProcedure.execute();
		nbtSoundBlockSoundMinimumVolume = SoundBlockNBTNameSoundMinimumVolumeProcedure.execute();
		nbtSoundBlockSoundTimer = SoundBlockNBTNameSoundTimerProcedure.execute();
		nbtSoundBlockOverrideSound = SoundBlockNBTNameOverrideSoundProcedure.execute();
		nbtSoundBlockIsBlockOn = SoundBlockNBTNameIsBlockOnProcedure.execute();
		if (!world.m_5776_()) {
			BlockPos _bp = BlockPos.m_274561_(x, y, z);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			// Only a new sound block gets the defaults; a swap between the off and on blocks loads the
			// saved data over the new block entity right after this.
			if (_blockEntity != null && _blockEntity.getPersistentData().m_128461_(nbtSoundBlockSoundName).equals("")) {
				CompoundTag _data = _blockEntity.getPersistentData();
				// Defaults are the Alert sound, pitch 1, the distance from the sound block
				// distance game rule, a minimum volume of 0.5, the timer at 0 so the first playing
				// is immediate, and no override.
				_data.m_128359_(nbtSoundBlockSoundName, "Alert");
				_data.m_128347_(nbtSoundBlockSoundPitch, 1);
				_data.m_128347_(nbtSoundBlockSoundVolumeDistance, world.m_6106_().m_5470_().m_46215_(CctvcraftModGameRules.CCTVCRAFTSOUNDBLOCKDISTANCE));
				_data.m_128347_(nbtSoundBlockSoundMinimumVolume, 0.5);
				_data.m_128347_(nbtSoundBlockSoundTimer, 0);
				_data.m_128379_(nbtSoundBlockOverrideSound, false);
				// The on flag follows the block type: it is true only for SOUND_BLOCK_ON.
				_data.m_128379_(nbtSoundBlockIsBlockOn, _bs.m_60734_() == CctvcraftModBlocks.SOUND_BLOCK_ON.get());
				// The block update is only sent when defaults were written.
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		}
	}
}
