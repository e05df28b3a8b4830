/*
 * Moves one block from the cell at (x, y, z - 1) into the item handler of the block entity at the
 * camera cell, then replaces that cell. The selected droneInventorySlotSelector slot is used when
 * it holds the same item with room left. Otherwise two passes over slots 0 to 17 look first for a
 * matching slot with room, then for a slot whose getAmount is 0. The block is removed only after a
 * slot is chosen, so when no slot qualifies the world is left unchanged.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Breaks the block north of the drone (z - 1) into the drone's inventory, one item per call.
 */
public class DroneNorthBreakScriptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack blockItem = ItemStack.f_41583_;
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		double slotCount = 0;
		double slot = 0;
		boolean foundSlot = false;
		posX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		posY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		posZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// All five conditions must hold: the camera block is in the cctvcraft:cameras/drone tag,
		// droneAction is "block.break", droneActionLocked is set, the target material is not
		// f_76296_, and the target's m_60800_ value is non-negative. Otherwise nothing happens.
		if (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.break")
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked == true
				&& world.m_8055_(BlockPos.m_274561_(posX, posY, (posZ - 1))).m_60767_() != Material.f_76296_
				&& world.m_8055_(BlockPos.m_274561_(posX, posY, (posZ - 1))).m_60800_(world, BlockPos.m_274561_(posX, posY, (posZ - 1))) >= 0) {
			// Built from the target's block via m_60734_. Its m_41741_ is the per-slot limit and
			// its m_41720_ is the item every slot is matched against.
			blockItem = new ItemStack(world.m_8055_(BlockPos.m_274561_(posX, posY, (posZ - 1))).m_60734_());
			slot = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotSelector;
			// The selected slot is rejected when it is full (getAmount 64 with m_41741_ 64, for
			// example) or holds a different m_41720_. A rejected slot triggers the search below.
			if (new Object() {
				// Returns 0 when there is no block entity at the camera cell or it exposes no
				// ITEM_HANDLER.
				public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicInteger _retval = new AtomicInteger(0);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
					return _retval.get();
				}
			}.getAmount(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot) >= blockItem.m_41741_() || new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot).m_41720_() != blockItem.m_41720_()) {
				{
					slot = 0;
					// First pass: takes the first of slots 0 to 17 that matches the item and is
					// below the limit. slot advances in step with index0, so a break leaves it on
					// the found slot.
					for (int index0 = 0; index0 < 18; index0++) {
						if (new Object() {
							public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicInteger _retval = new AtomicInteger(0);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
								return _retval.get();
							}
						}.getAmount(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot) < blockItem.m_41741_() && new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot).m_41720_() == blockItem.m_41720_()) {
							foundSlot = true;
							break;
						}
						slot++;
					}
				}
				// Second pass, reached only when the first found nothing: restarts at 0 and takes
				// the first slot whose getAmount is 0.
				if (!foundSlot) {
					{
						slot = 0;
						for (int index1 = 0; index1 < 18; index1++) {
							if (new Object() {
								public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicInteger _retval = new AtomicInteger(0);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
									return _retval.get();
								}
							}.getAmount(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot) == 0) {
								foundSlot = true;
								break;
							}
							slot++;
						}
					}
				}
				// With no slot from either pass, the block stays and the inventory is unchanged.
				if (foundSlot) {
					// The new value is the slot's current getAmount plus one: 12 becomes 13, and
					// an empty slot becomes 1. blockItem itself is resized with m_41764_ and
					// written over the slot's previous stack.
					slotCount = new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot) + 1;
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(posX, posY, posZ));
						int _slotid = (int) slot;
						ItemStack _setstack = (blockItem);
						_setstack.m_41764_((int) slotCount);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								// setStackInSlot is reached only through IItemHandlerModifiable;
								// any other handler leaves the slot as it was.
								if (capability instanceof IItemHandlerModifiable)
									((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
							});
					}
					// After the slot write, the target is replaced by Blocks.f_50016_'s m_49966_
					// state with flag 3.
					world.m_7731_(BlockPos.m_274561_(posX, posY, (posZ - 1)), Blocks.f_50016_.m_49966_(), 3);
				}
			} else {
				// When the selected slot is accepted, this does the same write and replacement as
				// above, without any search.
				slotCount = new Object() {
					public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
						return _retval.get();
					}
				}.getAmount(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot) + 1;
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(posX, posY, posZ));
					int _slotid = (int) slot;
					ItemStack _setstack = (blockItem);
					_setstack.m_41764_((int) slotCount);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable)
								((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
						});
				}
				world.m_7731_(BlockPos.m_274561_(posX, posY, (posZ - 1)), Blocks.f_50016_.m_49966_(), 3);
			}
		}
	}
}
