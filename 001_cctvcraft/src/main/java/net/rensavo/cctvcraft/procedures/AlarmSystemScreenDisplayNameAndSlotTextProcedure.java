/*
 * Builds the label for one slot of an alarm-system screen: "[On]: " or "[Off]: " followed by a
 * name, or "(Empty Slot)". It reads a block position from the player's capability variables, reads
 * a slot number from that block entity's persistent data, and fetches the stack in that slot
 * through the Forge item handler. If the stack has the cctvcraft:tools/remote_floppy_disk tag,
 * three coordinates stored on the stack point to a second block. That second block's persistent
 * data supplies the on/off flag and the name. All NBT key names come from separate name
 * procedures.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class AlarmSystemScreenDisplayNameAndSlotTextProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		ItemStack varSlotItem = ItemStack.f_41583_;
		String nbtRemoteFoppyDiskPosX = "";
		String nbtRemoteFoppyDiskPosY = "";
		String nbtRemoteFoppyDiskPosZ = "";
		String nbtSoundBlockIsBlockOn = "";
		String varDisplayName = "";
		String nbtAlarmSystemSlotNumber = "";
		String nbtSoundBlockName = "";
		double varBlockPosZ = 0;
		double varBlockPosY = 0;
		double varBlockPosX = 0;
		double varItemPosX = 0;
		double varItemPosY = 0;
		double varItemPosZ = 0;
		double varSlotNumber = 0;
		// The keys come from shared name procedures rather than literals, so a key renamed there
		// also changes what is read here.
		nbtAlarmSystemSlotNumber = AlarmSystemNBTNameSlotNumberProcedure.execute();
		nbtRemoteFoppyDiskPosX = RemoteFloppyDiskNBTNamePosXProcedure.execute();
		nbtRemoteFoppyDiskPosY = RemoteFloppyDiskNBTNamePosYProcedure.execute();
		nbtRemoteFoppyDiskPosZ = RemoteFloppyDiskNBTNamePosZProcedure.execute();
		nbtSoundBlockIsBlockOn = SoundBlockNBTNameIsBlockOnProcedure.execute();
		nbtSoundBlockName = SoundBlockNBTNameNameProcedure.execute();
		// Each coordinate queries the capability again; an entity without it falls back to a fresh
		// PlayerVariables, so the position is that object's default posX, posY and posZ.
		varBlockPosX = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).posX;
		varBlockPosY = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).posY;
		varBlockPosZ = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).posZ;
		// Returns -1 when no block entity exists at the stored position. The double is later cast
		// with (int), so 3.0 becomes slot 3.
		varSlotNumber = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ), nbtAlarmSystemSlotNumber);
		// The slot is read twice: once here only for the tag test, and again below to read its
		// NBT. Both reads use the same position and slot number.
		if (new Object() {
			public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				BlockEntity _ent = world.m_7702_(pos);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
							.ifPresent(handler -> _retval.set(handler.getStackInSlot(slotid).m_41777_()));
				return _retval.get();
			}
		}.getItemStack(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ), (int) varSlotNumber)
				.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:tools/remote_floppy_disk")))) {
			varSlotItem = new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
								.ifPresent(handler -> _retval.set(handler.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ),
					(int) varSlotNumber);
			// These item values become a second block position. For example, 10.0, 64.0 and -5.0
			// point at block 10, 64, -5, and the flag and name below are read from that block.
			varItemPosX = varSlotItem.m_41784_().m_128459_(nbtRemoteFoppyDiskPosX);
			varItemPosY = varSlotItem.m_41784_().m_128459_(nbtRemoteFoppyDiskPosY);
			varItemPosZ = varSlotItem.m_41784_().m_128459_(nbtRemoteFoppyDiskPosZ);
			// Returns false when no block entity exists at the item's coordinates, so a remote
			// pointing at nothing still shows "[Off]: ".
			if (new Object() {
				public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128471_(tag);
					return false;
				}
			}.getValue(world, BlockPos.m_274561_(varItemPosX, varItemPosY, varItemPosZ),
					nbtSoundBlockIsBlockOn) == true) {
				varDisplayName = "[On]: ";
			} else {
				varDisplayName = "[Off]: ";
			}
			// Returns an empty string when there is no block entity, giving a bare "[On]: " or
			// "[Off]: " prefix.
			varDisplayName = varDisplayName + new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(varItemPosX, varItemPosY, varItemPosZ), nbtSoundBlockName);
			return varDisplayName;
		} else {
			// Any stack without the remote tag, including whatever stands in an unused slot,
			// yields this fixed text.
			return "(Empty Slot)";
		}
	}
}
