/*
 * Writes the settings screen's boxes onto a sound block instead of onto the alarm. The alarm is
 * found at the position kept in the player's variables capability, and its stored slot number
 * picks the inventory slot. A remote floppy disk in that slot gives the target coordinates. If a
 * tagged sound block with a block entity is there, storeBoxes from the alarm-button procedure
 * writes the boxes into its data, and a block update follows. Nothing happens on the client.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Run from the settings screen's "Sound" button: the four boxes are stored on the sound block that
 * the disk in the alarm's shown slot points at, where its tick reads them.
 */
public class AlarmSystemSettingsScreenSoundButtonClickedProcedure {
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		double varBlockPosZ = 0;
		double varBlockPosY = 0;
		double varBlockPosX = 0;
		double varSlotNumber = 0;
		ItemStack varSlotItem = ItemStack.f_41583_;
		varBlockPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posX;
		varBlockPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posY;
		varBlockPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posZ;
		// The client returns here, so only the server writes block data.
		if (world.m_5776_())
			return;
		BlockEntity _alarm = world.m_7702_(BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ));
		if (_alarm == null)
			return;
		// The slot number is a double cut to an int, so 3.0 selects slot 3, and a missing key
		// selects slot 0.
		varSlotNumber = _alarm.getPersistentData().m_128459_(AlarmSystemNBTNameSlotNumberProcedure.execute());
		final int _slotid = (int) varSlotNumber;
		AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
		// If the alarm has no item handler, the stack stays empty and the disk check fails.
		_alarm.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(_slotid).m_41777_()));
		varSlotItem = _retval.get();
		if (varSlotItem.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:tools/remote_floppy_disk")))) {
			// The three coordinates come from the disk's tag. Missing keys read as 0, which points
			// at the world origin.
			BlockPos _bp = BlockPos.m_274561_(varSlotItem.m_41784_().m_128459_(RemoteFloppyDiskNBTNamePosXProcedure.execute()), varSlotItem.m_41784_().m_128459_(RemoteFloppyDiskNBTNamePosYProcedure.execute()),
					varSlotItem.m_41784_().m_128459_(RemoteFloppyDiskNBTNamePosZProcedure.execute()));
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			// A block entity is needed to hold the data, and the tag check keeps the boxes off
			// whatever block now stands where the sound block was.
			if (_blockEntity != null && _bs.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:sound_block")))) {
				// The parsing rules are the same as for the alarm button, so blank or non-numeric
				// boxes keep the sound block's current values.
				AlarmSystemSettingsScreenAlarmButtonClickedProcedure.storeBoxes(_blockEntity.getPersistentData(), guistate);
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		}
	}
}
