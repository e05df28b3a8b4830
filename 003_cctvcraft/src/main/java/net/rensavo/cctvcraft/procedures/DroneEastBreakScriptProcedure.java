/*
 * Moves the block at the neighbouring position posX + 1 into the drone's inventory. This happens
 * only when the block at the stored camera position carries the cctvcraft:cameras/drone tag and
 * the player's action is a locked "block.break". All coordinates come from the entity's player
 * variables, and the item handler of the block entity at the camera position is both read and
 * written. A slot is chosen in this order: the selected slot, then the first of 18 slots holding
 * the same item with room left, then the first slot whose amount is 0. The neighbour is
 * overwritten only after a slot is found, so with no usable slot the world is left unchanged.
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

public class DroneEastBreakScriptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// Without an entity there are no player variables to read, so nothing happens.
		if (entity == null)
			return;
		ItemStack blockItem = ItemStack.f_41583_;
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		double slotCount = 0;
		double slot = 0;
		boolean foundSlot = false;
		// Each read falls back to a fresh PlayerVariables when the capability is absent, so the
		// coordinates are then that object's defaults.
		posX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		posY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		posZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// The neighbour must not have Material.f_76296_ and must give a non-negative m_60800_
		// value; if any check fails, the call ends with no change.
		if (world.m_8055_(BlockPos.m_274561_(posX, posY, posZ)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.break")
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked == true
				&& world.m_8055_(BlockPos.m_274561_((posX + 1), posY, posZ)).m_60767_() != Material.f_76296_
				&& world.m_8055_(BlockPos.m_274561_((posX + 1), posY, posZ)).m_60800_(world, BlockPos.m_274561_((posX + 1), posY, posZ)) >= 0) {
			// Only the item and stack limit of this stack matter for the slot tests, because its
			// count is overwritten before it is stored.
			blockItem = new ItemStack(world.m_8055_(BlockPos.m_274561_((posX + 1), posY, posZ)).m_60734_());
			// The selector is stored as a double and truncated to int for every handler call.
			slot = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotSelector;
			// The selected slot is kept only when it holds fewer than the item's stack limit and the same item;
			// otherwise another slot is searched for.
			if (new Object() {
				// Yields 0 when there is no block entity or no item handler at the position, and
				// the later tests treat that like an empty slot.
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
				// look for a slot already holding this item with room left
				{
					slot = 0;
					// Scans slots 0 to 17, with slot advancing alongside index0, so a hit leaves
					// slot pointing at the match; for example, a partial stack of the same item in
					// slot 5 stops the loop with slot = 5.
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
				// otherwise fall back to the first empty slot
				if (!foundSlot) {
					{
						// Resets slot because the failed first scan leaves it at 18.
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
				// When neither scan succeeds, the neighbour stays in place and nothing is stored.
				if (foundSlot) {
					// The new count is one more than what the slot holds, so an empty slot becomes
					// 1 and a slot with 12 becomes 13.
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
						// blockItem itself takes the new count and is stored, replacing whatever
						// stack the slot held.
						_setstack.m_41764_((int) slotCount);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								// Handlers that are not IItemHandlerModifiable are skipped without
								// notice, yet the neighbour is still replaced below.
								if (capability instanceof IItemHandlerModifiable)
									((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
							});
					}
					// Replaces the neighbour with the default state of Blocks.f_50016_, after the
					// stack write has been attempted.
					world.m_7731_(BlockPos.m_274561_((posX + 1), posY, posZ), Blocks.f_50016_.m_49966_(), 3);
				}
			} else {
				// The selected slot already holds this item below its stack limit, so it is used directly.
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
				world.m_7731_(BlockPos.m_274561_((posX + 1), posY, posZ), Blocks.f_50016_.m_49966_(), 3);
			}
		}
	}
}
