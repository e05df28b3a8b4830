/*
 * Builds the "Y:" text for an alarm-system screen from the remote item in the currently selected
 * slot. The block position comes from the player's capability variables, and the slot number from
 * that block entity's persistent data. The stack in that slot comes through the Forge item
 * handler. When the stack has the cctvcraft:tools/remote_floppy_disk tag, the Y value stored on it
 * is appended to "Y: "; otherwise "Y:" alone is returned.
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

public class AlarmSystemScreenDisplayPosYProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		ItemStack varSlotItem = ItemStack.f_41583_;
		double varItemPosY = 0;
		double varBlockPosZ = 0;
		double varSlotNumber = 0;
		double varBlockPosY = 0;
		double varBlockPosX = 0;
		String varDisplayName = "";
		String nbtAlarmSystemSlotNumber = "";
		String nbtRemoteFoppyDiskPosY = "";
		nbtAlarmSystemSlotNumber = AlarmSystemNBTNameSlotNumberProcedure.execute();
		nbtRemoteFoppyDiskPosY = RemoteFloppyDiskNBTNamePosYProcedure.execute();
		// An entity without the capability falls back to a fresh PlayerVariables, so its default
		// coordinates are used.
		varBlockPosX = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).posX;
		varBlockPosY = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).posY;
		varBlockPosZ = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).posZ;
		// Gives -1 when no block entity is at the position. The value is truncated by the (int)
		// casts below, for example 4.0 becomes slot 4.
		varSlotNumber = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ), nbtAlarmSystemSlotNumber);
		// This read is used only for the tag test. The same slot is read again below to get the
		// stack whose NBT holds the coordinate.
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
			// Only the Y key is read here. The X procedure reads its own key from the same stack
			// in the same way.
			varItemPosY = varSlotItem.m_41784_().m_128459_(nbtRemoteFoppyDiskPosY);
			varDisplayName = "Y: ";
			// Concatenating a double keeps its decimal form, so a stored 64 gives "Y: 64.0" and
			// -3.5 gives "Y: -3.5".
			varDisplayName = varDisplayName + varItemPosY;
			return varDisplayName;
		} else {
			// No trailing space, unlike the "Y: " prefix above, so an untagged slot shows just the
			// bare label.
			return "Y:";
		}
	}
}
