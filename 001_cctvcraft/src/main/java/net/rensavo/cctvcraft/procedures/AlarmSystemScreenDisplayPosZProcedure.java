/*
 * Builds the "Z: ..." label for the alarm system screen from the remote floppy disk sitting in the
 * alarm block's selected slot. It gets the block position from the player's capability and the
 * slot index from that block entity's persistent data. It then checks that the item in the slot
 * has the cctvcraft:tools/remote_floppy_disk tag. Only then does it read the Z value stored in the
 * item's own tag.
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
import net.minecraftforge.items.IItemHandler;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class AlarmSystemScreenDisplayPosZProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		ItemStack varSlotItem = ItemStack.f_41583_;
		double varBlockPosZ = 0;
		double varSlotNumber = 0;
		double varBlockPosY = 0;
		double varBlockPosX = 0;
		double varItemPosZ = 0;
		String varDisplayName = "";
		String nbtAlarmSystemSlotNumber = "";
		String nbtRemoteFoppyDiskPosZ = "";
		nbtAlarmSystemSlotNumber = AlarmSystemNBTNameSlotNumberProcedure.execute();
		nbtRemoteFoppyDiskPosZ = RemoteFloppyDiskNBTNamePosZProcedure.execute();
		// When the player has no such capability, a new PlayerVariables instance stands in, so the
		// position comes from that object's defaults. The same lookup is repeated for each axis.
		varBlockPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posX;
		varBlockPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posY;
		varBlockPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posZ;
		// The slot index is stored as a double under the key from
		// AlarmSystemNBTNameSlotNumberProcedure; -1 is returned when no block entity exists at the
		// position.
		varSlotNumber = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ), nbtAlarmSystemSlotNumber);
		// A lambda cannot assign a local variable, so the stack found in the handler travels out
		// through the AtomicReference. The (int) cast truncates the stored slot, for example 3.0
		// becomes slot 3.
		if ((new Object() {
			public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				BlockEntity _ent = world.m_7702_(pos);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent((IItemHandler handler) -> _retval.set(handler.getStackInSlot(slotid).m_41777_()));
				return _retval.get();
			}
		}.getItemStack(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ), (int) varSlotNumber)).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:tools/remote_floppy_disk")))) {
			// The stack is fetched a second time from the same block and slot because the result
			// of the tag test above is not kept.
			varSlotItem = (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent((IItemHandler handler) -> _retval.set(handler.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ), (int) varSlotNumber));
			// The Z coordinate is read as a double from the item's tag under the key from
			// RemoteFloppyDiskNBTNamePosZProcedure.
			varItemPosZ = varSlotItem.m_41784_().m_128459_(nbtRemoteFoppyDiskPosZ);
			varDisplayName = "Z: ";
			// Appending a double keeps its decimal part, so a stored 64 gives "Z: 64.0".
			varDisplayName = varDisplayName + varItemPosZ;
		} else {
			// With no tagged disk in the slot, the label is left without a value and without the
			// trailing space.
			varDisplayName = "Z:";
		}
		return varDisplayName;
	}
}
