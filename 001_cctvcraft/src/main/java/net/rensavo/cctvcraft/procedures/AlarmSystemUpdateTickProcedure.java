/*
 * Keeps an alarm block in step with the sound blocks its disks point at, and is called with the
 * alarm's own coordinates. Each slot's state key is recomputed from its sound block's on flag.
 * While the alarm's override flag and sound name are both set, the sound block's name and max time
 * are saved once and its name replaced, and they are restored when that no longer holds. The
 * alarm's own on flag and block kind follow whether any linked sound block is on. Data writes come
 * first, then one block update, then the block swap, all on the server.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

/**
 * Runs every tick for each alarm. For every remote floppy disk in its 27 slots it reads the linked
 * sound block: the slot's single switch shows whether that sound block is on, and while the
 * alarm's override is set the sound block plays the alarm's sound (its own sound is saved and put
 * back when the override is cleared). The alarm turns into its "on" block while any linked sound
 * block is on.
 */
public class AlarmSystemUpdateTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		String nbtAlarmSystemSingleButtonState = "";
		String nbtAlarmSystemSoundName = "";
		String nbtAlarmSystemOverrideSound = "";
		String nbtAlarmSystemIsBlockOn = "";
		String nbtSoundBlockIsBlockOn = "";
		String nbtSoundBlockSoundName = "";
		String nbtSoundBlockOverrideSound = "";
		String nbtSoundBlockSavedSoundName = "";
		String nbtSoundBlockSoundMaxTime = "";
		String nbtSoundBlockSavedSoundMaxTime = "";
		String nbtRemoteFoppyDiskPosX = "";
		String nbtRemoteFoppyDiskPosY = "";
		String nbtRemoteFoppyDiskPosZ = "";
		String varAlarmSoundName = "";
		String varSingleState = "";
		boolean varOverride = false;
		boolean varAnyOn = false;
		boolean varAlarmChanged = false;
		boolean varSoundChanged = false;
		ItemStack varSlotItem = ItemStack.f_41583_;
		Block varBlock = null;
		Block varNewBlock = null;
		nbtAlarmSystemSingleButtonState = AlarmSystemNBTNameSingleButtonStateProcedure.execute();
		nbtAlarmSystemSoundName = AlarmSystemNBTNameSoundNameProcedure.execute();
		nbtAlarmSystemOverrideSound = AlarmSystemNBTNameOverrideSoundProcedure.execute();
		nbtAlarmSystemIsBlockOn = AlarmSystemNBTNameIsBlockOnProcedure.execute();
		nbtSoundBlockIsBlockOn = SoundBlockNBTNameIsBlockOnProcedure.execute();
		nbtSoundBlockSoundName = SoundBlockNBTNameSoundNameProcedure.execute();
		nbtSoundBlockOverrideSound = SoundBlockNBTNameOverrideSoundProcedure.execute();
		nbtSoundBlockSavedSoundName = SoundBlockNBTNameSavedSoundNameProcedure.execute();
		nbtSoundBlockSoundMaxTime = SoundBlockNBTNameSoundMaxTimeProcedure.execute();
		nbtSoundBlockSavedSoundMaxTime = SoundBlockNBTNameSavedSoundMaxTimeProcedure.execute();
		nbtRemoteFoppyDiskPosX = RemoteFloppyDiskNBTNamePosXProcedure.execute();
		nbtRemoteFoppyDiskPosY = RemoteFloppyDiskNBTNamePosYProcedure.execute();
		nbtRemoteFoppyDiskPosZ = RemoteFloppyDiskNBTNamePosZProcedure.execute();
		// Only the server updates, so clients never run the loop or the swap.
		if (world.m_5776_())
			return;
		BlockPos _alarmPos = BlockPos.m_274561_(x, y, z);
		BlockEntity _alarm = world.m_7702_(_alarmPos);
		if (_alarm == null)
			return;
		CompoundTag _alarmData = _alarm.getPersistentData();
		// The override flag and the alarm's sound name are read once, before the loop, and applied
		// to every linked sound block.
		varOverride = _alarmData.m_128471_(nbtAlarmSystemOverrideSound);
		varAlarmSoundName = _alarmData.m_128461_(nbtAlarmSystemSoundName);
		// Slots 0 to 26 are scanned, with one capability lookup per slot.
		for (int index0 = 0; index0 < 27; index0++) {
			final int _slotid = index0;
			AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
			_alarm.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(_slotid).m_41777_()));
			varSlotItem = _retval.get();
			// Each slot starts as "Off", so an empty slot, a non-disk item or a missing target all
			// report "Off".
			varSingleState = "Off";
			if (varSlotItem.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:tools/remote_floppy_disk")))) {
				BlockPos _soundPos = BlockPos.m_274561_(varSlotItem.m_41784_().m_128459_(nbtRemoteFoppyDiskPosX), varSlotItem.m_41784_().m_128459_(nbtRemoteFoppyDiskPosY),
						varSlotItem.m_41784_().m_128459_(nbtRemoteFoppyDiskPosZ));
				BlockEntity _sound = world.m_7702_(_soundPos);
				// Both a block entity and the sound-block tag are required before its data is read
				// or changed.
				if (_sound != null && world.m_8055_(_soundPos).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:sound_block")))) {
					CompoundTag _soundData = _sound.getPersistentData();
					// This flag is reset per slot, so each sound block gets its own update
					// decision.
					varSoundChanged = false;
					// varAnyOn only ever turns true inside the loop, so one lit sound block is
					// enough to keep the alarm on.
					if (_soundData.m_128471_(nbtSoundBlockIsBlockOn)) {
						varSingleState = "On";
						varAnyOn = true;
					}
					// The override counts only when the alarm also has a non-empty sound name.
					// With the flag set but no name, the branch below restores any saved sound.
					if (varOverride && !varAlarmSoundName.equals("")) {
						// The sound block's own name and max time are saved only on the first tick
						// of an override, so later ticks do not save the alarm's sound over them.
						if (!_soundData.m_128471_(nbtSoundBlockOverrideSound)) {
							_soundData.m_128359_(nbtSoundBlockSavedSoundName, _soundData.m_128461_(nbtSoundBlockSoundName));
							_soundData.m_128347_(nbtSoundBlockSavedSoundMaxTime, _soundData.m_128459_(nbtSoundBlockSoundMaxTime));
							_soundData.m_128379_(nbtSoundBlockOverrideSound, true);
							varSoundChanged = true;
						}
						// The name is rewritten whenever it differs, so a new alarm sound reaches
						// sound blocks that are already under override.
						if (!_soundData.m_128461_(nbtSoundBlockSoundName).equals(varAlarmSoundName)) {
							_soundData.m_128359_(nbtSoundBlockSoundName, varAlarmSoundName);
							varSoundChanged = true;
						}
					} else if (_soundData.m_128471_(nbtSoundBlockOverrideSound)) {
						// Both saved values are restored and the flag is cleared. A sound block
						// that was never overridden skips this branch and is left alone.
						_soundData.m_128359_(nbtSoundBlockSoundName, _soundData.m_128461_(nbtSoundBlockSavedSoundName));
						_soundData.m_128347_(nbtSoundBlockSoundMaxTime, _soundData.m_128459_(nbtSoundBlockSavedSoundMaxTime));
						_soundData.m_128379_(nbtSoundBlockOverrideSound, false);
						varSoundChanged = true;
					}
					// An update is sent only when something changed, so unchanged sound blocks are
					// not resent every tick.
					if (varSoundChanged && world instanceof Level _level)
						_level.m_7260_(_soundPos, world.m_8055_(_soundPos), world.m_8055_(_soundPos), 3);
				}
			}
			// A key is rewritten only if it differs, for example slot 12 uses the base key plus
			// "12". This also overwrites any state the single switches wrote earlier.
			if (!_alarmData.m_128461_(nbtAlarmSystemSingleButtonState + new DecimalFormat("##").format(index0)).equals(varSingleState)) {
				_alarmData.m_128359_(nbtAlarmSystemSingleButtonState + new DecimalFormat("##").format(index0), varSingleState);
				varAlarmChanged = true;
			}
		}
		// The alarm's on flag follows varAnyOn. With no disks at all it becomes false.
		if (_alarmData.m_128471_(nbtAlarmSystemIsBlockOn) != varAnyOn) {
			_alarmData.m_128379_(nbtAlarmSystemIsBlockOn, varAnyOn);
			varAlarmChanged = true;
		}
		// A single update covers all 27 slot keys and the on flag.
		if (varAlarmChanged && world instanceof Level _level)
			_level.m_7260_(_alarmPos, world.m_8055_(_alarmPos), world.m_8055_(_alarmPos), 3);
		// Only the four alarm blocks named below switch. Any other block here keeps varNewBlock
		// equal to varBlock, so no swap happens.
		varBlock = world.m_8055_(_alarmPos).m_60734_();
		varNewBlock = varBlock;
		if (varAnyOn) {
			if (varBlock == CctvcraftModBlocks.FLOOR_ALARM_SYSTEM_OFF.get())
				varNewBlock = CctvcraftModBlocks.FLOOR_ALARM_SYSTEM_ON.get();
			else if (varBlock == CctvcraftModBlocks.WALL_ALARM_SYSTEM_OFF.get())
				varNewBlock = CctvcraftModBlocks.WALL_ALARM_SYSTEM_ON.get();
		} else {
			if (varBlock == CctvcraftModBlocks.FLOOR_ALARM_SYSTEM_ON.get())
				varNewBlock = CctvcraftModBlocks.FLOOR_ALARM_SYSTEM_OFF.get();
			else if (varBlock == CctvcraftModBlocks.WALL_ALARM_SYSTEM_ON.get())
				varNewBlock = CctvcraftModBlocks.WALL_ALARM_SYSTEM_OFF.get();
		}
		if (varNewBlock != varBlock) {
			// swap to the other alarm block, keeping matching properties and block entity data
			BlockPos _bp = _alarmPos;
			// Matching properties are copied from the old state to the new block's defaults, and
			// values the new block rejects are skipped.
			BlockState _bs = varNewBlock.m_49966_();
			BlockState _bso = world.m_8055_(_bp);
			for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
				Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
				if (_property != null && _bs.m_61143_(_property) != null)
					try {
						_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
					} catch (Exception e) {
					}
			}
			// The alarm's data and inventory are saved before the block is set and loaded into the
			// new block entity afterwards, so the slots and the keys written above survive the
			// swap.
			BlockEntity _be = world.m_7702_(_bp);
			CompoundTag _bnbt = null;
			if (_be != null) {
				_bnbt = _be.m_187480_();
				_be.m_7651_();
			}
			world.m_7731_(_bp, _bs, 3);
			if (_bnbt != null) {
				_be = world.m_7702_(_bp);
				if (_be != null) {
					try {
						_be.m_142466_(_bnbt);
					} catch (Exception ignored) {
					}
				}
			}
		}
	}
}
