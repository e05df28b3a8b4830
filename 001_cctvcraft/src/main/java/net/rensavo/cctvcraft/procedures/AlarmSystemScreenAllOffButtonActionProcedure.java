/*
 * Handles a press on one of the alarm system screen's all-buttons. It stores the all-button state
 * "On" on the alarm block at the player's stored coordinates. It then checks slots 0 to 26 of that
 * block for items tagged as remote floppy disks, and reads a target position from each disk's tag.
 * Each target whose block carries the cctvcraft:sound_block tag is replaced with the "on" sound
 * block. The replacement then gets its persistent sound timer reset to 0 and its on-flag set to
 * true.
 */
package net.rensavo.cctvcraft.procedures;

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

public class AlarmSystemScreenAllOffButtonActionProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double varItemPosY = 0;
		double varSlotNumber = 0;
		double varItemPosX = 0;
		double varBlockPosZ = 0;
		ItemStack varSlotItem = ItemStack.f_41583_;
		double varBlockPosY = 0;
		double varBlockPosX = 0;
		double varItemPosZ = 0;
		String nbtAlarmSystemAllButtonState = "";
		String nbtSoundBlockIsBlockOn = "";
		String nbtSoundBlockSoundTimer = "";
		String nbtRemoteFoppyDiskPosX = "";
		String nbtRemoteFoppyDiskPosY = "";
		String nbtRemoteFoppyDiskPosZ = "";
		// Key names come from shared name procedures, so the state key written here is the same
		// one the display-condition procedures in this package read.
		nbtAlarmSystemAllButtonState = AlarmSystemNBTNameAllButtonStateProcedure.execute();
		nbtSoundBlockIsBlockOn = SoundBlockNBTNameIsBlockOnProcedure.execute();
		nbtSoundBlockSoundTimer = SoundBlockNBTNameSoundTimerProcedure.execute();
		nbtRemoteFoppyDiskPosX = RemoteFloppyDiskNBTNamePosXProcedure.execute();
		nbtRemoteFoppyDiskPosY = RemoteFloppyDiskNBTNamePosYProcedure.execute();
		nbtRemoteFoppyDiskPosZ = RemoteFloppyDiskNBTNamePosZProcedure.execute();
		// Each coordinate queries the player variables capability again. If the entity lacks it, a
		// fresh default PlayerVariables supplies the value.
		varBlockPosX = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).posX;
		varBlockPosY = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).posY;
		varBlockPosZ = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).posZ;
		// Writes happen only when the world is not client-side, and the block update with flag 3
		// sends the change to clients. Storing "On" makes the all-off display condition return
		// false and the all-on one return true.
		if (!world.m_5776_()) {
			// Doubles are floored to block coordinates, so 12.9 becomes 12 and -0.5 becomes -1.
			BlockPos _bp = BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			if (_blockEntity != null)
				_blockEntity.getPersistentData().m_128359_(nbtAlarmSystemAllButtonState, "On");
			if (world instanceof Level _level)
				_level.m_7260_(_bp, _bs, _bs, 3);
		}
		varSlotNumber = 0;
		// Exactly 27 slot indexes are visited. The slot index is varSlotNumber, a double cast to
		// int, and index0 only counts iterations.
		for (int index0 = 0; index0 < 27; index0++) {
			// If there is no block entity at the position, or it has no item handler, an empty
			// stack is returned.
			if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null) {
						// The stack is copied, so reading and creating its tag below leaves the
						// stack in the container unchanged.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					}
					return _retval.get();
				}
			}.getItemStack(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ), (int) varSlotNumber).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:tools/remote_floppy_disk")))) {
				// The same slot is read a second time to keep the copied stack for its coordinate
				// keys.
				varSlotItem = new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null) {
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						}
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ), (int) varSlotNumber);
				// A missing coordinate key reads as 0, so a disk with no stored coordinates
				// targets the block at 0, 0, 0.
				varItemPosX = varSlotItem.m_41784_().m_128459_(nbtRemoteFoppyDiskPosX);
				varItemPosY = varSlotItem.m_41784_().m_128459_(nbtRemoteFoppyDiskPosY);
				varItemPosZ = varSlotItem.m_41784_().m_128459_(nbtRemoteFoppyDiskPosZ);
				// Any block at the disk's coordinates without the sound_block tag is left as it
				// is.
				if (world.m_8055_(BlockPos.m_274561_(varItemPosX, varItemPosY, varItemPosZ))
						.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:sound_block")))) {
					// replace with the "on" sound block, carrying over matching properties and block entity data
					{
						BlockPos _bp = BlockPos.m_274561_(varItemPosX, varItemPosY, varItemPosZ);
						BlockState _bs = CctvcraftModBlocks.SOUND_BLOCK_ON.get().m_49966_();
						BlockState _bso = world.m_8055_(_bp);
						// Each property of the old state is copied onto the on block's default
						// state when the new block defines a property with the same name. If the
						// value is rejected, the exception is swallowed and that property keeps
						// its default. For example, facing=north carries over only if the new
						// block also has facing with north as an allowed value.
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
							if (_property != null && _bs.m_61143_(_property) != null)
								try {
									_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						// The old block entity's data is saved and the entity is marked removed
						// before the block is replaced. The saved data is then loaded into
						// whatever block entity the new block creates, and a failed load is
						// ignored.
						BlockEntity _be = world.m_7702_(_bp);
						CompoundTag _bnbt = null;
						if (_be != null) {
							_bnbt = _be.m_187480_();
							_be.m_7651_();
						}
						// Flag 3 notifies neighbours and sends the new state to clients.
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
					// This runs after the swap, so the timer is written to the replacement block's
					// entity, not the removed one.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(varItemPosX, varItemPosY, varItemPosZ);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128347_(nbtSoundBlockSoundTimer, 0);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					// The on-flag is written in its own server-side step, followed by another
					// block update.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(varItemPosX, varItemPosY, varItemPosZ);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128379_(nbtSoundBlockIsBlockOn, true);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
				}
			}
			// The index advances outside the tag check, so every slot is visited whether or not it
			// holds a disk.
			varSlotNumber = varSlotNumber + 1;
		}
	}
}
