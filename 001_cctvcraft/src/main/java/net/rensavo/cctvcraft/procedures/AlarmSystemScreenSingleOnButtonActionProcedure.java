/*
 * Handles one press of the other single switch on the alarm screen, again for the slot the alarm
 * currently shows. It finds the alarm through the position kept in the player's variables
 * capability, reads the shown slot from the alarm's data, and follows a remote floppy disk in that
 * slot to its target. If the target is a tagged sound block, it is swapped for the "off" sound
 * block, its on flag is cleared, and the slot's state key on the alarm is set to "Off". Block
 * updates follow each write, and only the server changes anything.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Run from the single "On" button: what the "All On" action does for every slot, done for the
 * shown slot only. The sound block its disk points at turns into the "off" block and the slot's
 * button state becomes "Off".
 */
public class AlarmSystemScreenSingleOnButtonActionProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double varBlockPosZ = 0;
		double varBlockPosY = 0;
		double varBlockPosX = 0;
		double varItemPosX = 0;
		double varItemPosY = 0;
		double varItemPosZ = 0;
		double varSlotNumber = 0;
		ItemStack varSlotItem = ItemStack.f_41583_;
		String nbtAlarmSystemSingleButtonState = "";
		String nbtAlarmSystemSlotNumber = "";
		String nbtSoundBlockIsBlockOn = "";
		String nbtRemoteFoppyDiskPosX = "";
		String nbtRemoteFoppyDiskPosY = "";
		String nbtRemoteFoppyDiskPosZ = "";
		// These key names are shared with the tick procedure, which reads the same data every
		// tick.
		nbtAlarmSystemSingleButtonState = AlarmSystemNBTNameSingleButtonStateProcedure.execute();
		nbtAlarmSystemSlotNumber = AlarmSystemNBTNameSlotNumberProcedure.execute();
		nbtSoundBlockIsBlockOn = SoundBlockNBTNameIsBlockOnProcedure.execute();
		nbtRemoteFoppyDiskPosX = RemoteFloppyDiskNBTNamePosXProcedure.execute();
		nbtRemoteFoppyDiskPosY = RemoteFloppyDiskNBTNamePosYProcedure.execute();
		nbtRemoteFoppyDiskPosZ = RemoteFloppyDiskNBTNamePosZProcedure.execute();
		// The client stops here, so the world is only changed on the server.
		if (world.m_5776_())
			return;
		// Without the capability, a new PlayerVariables gives fallback coordinates.
		varBlockPosX = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).posX;
		varBlockPosY = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).posY;
		varBlockPosZ = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).posZ;
		BlockEntity _alarm = world.m_7702_(BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ));
		if (_alarm == null)
			return;
		// The stored double is cut to an int slot index, so 7.0 means slot 7. A missing key gives
		// slot 0.
		varSlotNumber = _alarm.getPersistentData().m_128459_(nbtAlarmSystemSlotNumber);
		final int _slotid = (int) varSlotNumber;
		AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
		// If the alarm has no item handler, the stack stays empty and nothing below runs.
		_alarm.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(_slotid).m_41777_()));
		varSlotItem = _retval.get();
		// Only a remote floppy disk holds the target coordinates read below.
		if (varSlotItem.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:tools/remote_floppy_disk")))) {
			varItemPosX = varSlotItem.m_41784_().m_128459_(nbtRemoteFoppyDiskPosX);
			varItemPosY = varSlotItem.m_41784_().m_128459_(nbtRemoteFoppyDiskPosY);
			varItemPosZ = varSlotItem.m_41784_().m_128459_(nbtRemoteFoppyDiskPosZ);
			// A target that is no longer a tagged sound block is left alone, and the slot state is
			// not touched either.
			if (world.m_8055_(BlockPos.m_274561_(varItemPosX, varItemPosY, varItemPosZ)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:sound_block")))) {
				// replace with the "off" sound block, carrying over matching properties and block entity data
				{
					BlockPos _bp = BlockPos.m_274561_(varItemPosX, varItemPosY, varItemPosZ);
					// The off block's default state takes over every property with a matching name
					// from the old block. Values the new block cannot hold are skipped in the
					// catch.
					BlockState _bs = CctvcraftModBlocks.SOUND_BLOCK_OFF.get().m_49966_();
					BlockState _bso = world.m_8055_(_bp);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
						Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (_property != null && _bs.m_61143_(_property) != null)
							try {
								_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// The old entity's data is captured and the entity removed before the new
					// block is placed, then reloaded into the new entity, so the sound block's
					// settings carry over.
					BlockEntity _be = world.m_7702_(_bp);
					CompoundTag _bnbt = null;
					if (_be != null) {
						_bnbt = _be.m_187480_();
						_be.m_7651_();
					}
					// Flag 3 notifies neighbours and sends the new block to clients.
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
				{
					BlockPos _bp = BlockPos.m_274561_(varItemPosX, varItemPosY, varItemPosZ);
					// The lookup is done again because the swap replaced the block entity.
					BlockEntity _blockEntity = world.m_7702_(_bp);
					BlockState _bs = world.m_8055_(_bp);
					// Unlike the other switch, this one leaves the sound timer untouched and only
					// clears the flag.
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128379_(nbtSoundBlockIsBlockOn, false);
					// Sending the same state as old and new makes the level resend this block's
					// data to clients.
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
				{
					BlockPos _bp = BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ);
					BlockState _bs = world.m_8055_(_bp);
					// The key suffix is the slot number formatted with no decimals, for example
					// "7". The tick overwrites it each tick from the sound block's flag.
					_alarm.getPersistentData().m_128359_(nbtAlarmSystemSingleButtonState + new DecimalFormat("##").format(varSlotNumber), "Off");
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
			}
		}
	}
}
