/*
 * Plays the sound block's alarm on the server while its on flag is set. A stored timer counts
 * calls: the sound plays when the timer is 0 or less, then the timer counts up and wraps to 0 at
 * the sound's max time, so the sound repeats once per max time. Volume and the effective max time
 * are written back to the block entity.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.cctvcraft.init.CctvcraftModGameRules;

public class SoundBlockUpdateTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		String nbtSoundBlockIsBlockOn = "";
		String nbtSoundBlockSoundName = "";
		String nbtSoundBlockSoundTimer = "";
		String nbtSoundBlockSoundMaxTime = "";
		String nbtSoundBlockSoundPitch = "";
		String nbtSoundBlockSoundVolume = "";
		String nbtSoundBlockSoundVolumeDistance = "";
		String nbtSoundBlockSoundMinimumVolume = "";
		String varSoundName = "";
		String varSoundEvent = "";
		double varMaxTime = 0;
		double varTimer = 0;
		double varPitch = 0;
		double varDistance = 0;
		double varVolume = 0;
		double varMaxDistance = 0;
		nbtSoundBlockIsBlockOn = SoundBlockNBTNameIsBlockOnProcedure.execute();
		nbtSoundBlockSoundName = SoundBlockNBTNameSoundNameProcedure.execute();
		nbtSoundBlockSoundTimer = SoundBlockNBTNameSoundTimerProcedure.execute();
		nbtSoundBlockSoundMaxTime = SoundBlockNBTNameSoundMaxTimeProcedure.execute();
		nbtSoundBlockSoundPitch = SoundBlockNBTNameSoundPitchProcedure.execute();
		nbtSoundBlockSoundVolume = SoundBlockNBTNameSoundVolumeProcedure.execute();
		nbtSoundBlockSoundVolumeDistance = SoundBlockNBTNameSoundVolumeDistanceProcedure.execute();
		nbtSoundBlockSoundMinimumVolume = SoundBlockNBTNameSoundMinimumVolumeProcedure.execute();
		if (world.m_5776_())
			return;
		BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
		if (_blockEntity == null)
			return;
		CompoundTag _data = _blockEntity.getPersistentData();
		// An off block returns before the timer changes, so the timer keeps its value until the
		// block is on again.
		if (!_data.m_128471_(nbtSoundBlockIsBlockOn))
			return;
		// Each sound name plays its own sound event; the max time is the length of one loop in ticks.
		varSoundName = _data.m_128461_(nbtSoundBlockSoundName);
		if (varSoundName.equals("Alert")) {
			varSoundEvent = "cctvcraft:alarm_alert";
			varMaxTime = 40;
		} else if (varSoundName.equals("Future")) {
			varSoundEvent = "cctvcraft:alarm_future";
			varMaxTime = 60;
		} else if (varSoundName.equals("Short")) {
			varSoundEvent = "cctvcraft:alarm_short";
			varMaxTime = 20;
		} else if (varSoundName.equals("SiFi")) {
			varSoundEvent = "cctvcraft:alarm_sifi";
			varMaxTime = 40;
		} else if (varSoundName.equals("Siren")) {
			varSoundEvent = "cctvcraft:alarm_siren";
			varMaxTime = 60;
		} else {
			// An unknown sound name plays nothing and leaves the timer untouched.
			return;
		}
		varTimer = _data.m_128459_(nbtSoundBlockSoundTimer);
		// Example with Alert: timer 0 plays, then counts 1 to 39 silently, and the step after 39
		// wraps to 0, so the sound plays every 40 calls.
		if (varTimer <= 0) {
			varPitch = _data.m_128459_(nbtSoundBlockSoundPitch);
			// A stored pitch of 0 or below, including a missing key, falls back to normal pitch 1.
			if (varPitch <= 0)
				varPitch = 1;
			// The sound reaches about 16 blocks per unit of volume; the game rule caps the distance.
			varMaxDistance = world.m_6106_().m_5470_().m_46215_(CctvcraftModGameRules.CCTVCRAFTSOUNDBLOCKDISTANCE);
			varDistance = _data.m_128459_(nbtSoundBlockSoundVolumeDistance);
			// A distance of 0 or less, or one above the game rule, uses the game rule value.
			if (varDistance <= 0 || varDistance > varMaxDistance)
				varDistance = varMaxDistance;
			// Example: a distance of 24 gives 1.5; a distance of 4 gives 0.25, which is raised to
			// the minimum volume, such as 0.5.
			varVolume = Math.max(varDistance / 16, _data.m_128459_(nbtSoundBlockSoundMinimumVolume));
			_data.m_128347_(nbtSoundBlockSoundVolume, varVolume);
			if (world instanceof Level _level) {
				// A null player means no player is excluded, so everyone in range hears it.
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(varSoundEvent)), SoundSource.BLOCKS, (float) varVolume, (float) varPitch);
			}
		}
		varTimer = varTimer + 1;
		if (varTimer >= varMaxTime)
			varTimer = 0;
		_data.m_128347_(nbtSoundBlockSoundTimer, varTimer);
		_data.m_128347_(nbtSoundBlockSoundMaxTime, varMaxTime);
	}
}
