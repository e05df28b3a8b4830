/*
 * Moves the block directly west of a drone camera into that camera's own inventory. The camera
 * position comes from the player capability. The action runs only when the block there carries the
 * cctvcraft:cameras/drone tag, droneAction is "block.break" and droneActionLocked is true. A
 * destination slot is chosen in three stages: the player's selected slot, then the first of
 * eighteen slots holding the same item below its limit, then the first slot with amount zero. The
 * chosen slot is rewritten with one more of the block's item and the west block is replaced. If no
 * slot qualifies, nothing changes.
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

public class DroneWestBreakScriptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// blockItem and slot are reassigned inside the main condition, and foundSlot stays false
		// unless one of the two searches breaks out early.
		ItemStack blockItem = ItemStack.f_41583_;
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		double slotCount = 0;
		double slot = 0;
		boolean foundSlot = false;
		// Every position used below is built from these three values, with posX - 1 giving the
		// west neighbour.
		posX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		posY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		posZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// Both tests on the west block must pass. Its material must differ from Material.f_76296_,
		// and the value read with m_60800_ must be zero or more. A negative value there stops the
		// procedure.
		if (new Object() {
			public boolean checkTag(LevelAccessor levelAccessor, BlockPos pos, String tag) {
				return levelAccessor.m_8055_(pos).m_204336_(BlockTags.create(new ResourceLocation(tag)));
			}
		}.checkTag(world, BlockPos.m_274561_(posX, posY, posZ), "cctvcraft:cameras/drone")
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.break")
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked
				&& world.m_8055_(BlockPos.m_274561_(posX - 1, posY, posZ)).m_60767_() != Material.f_76296_
				&& world.m_8055_(BlockPos.m_274561_(posX - 1, posY, posZ)).m_60800_(world, BlockPos.m_274561_(posX - 1, posY, posZ)) >= 0) {
			// A new stack of the west block's item is created here. Its item and limit drive the
			// slot tests, and the same object is later given a count and stored.
			blockItem = new ItemStack(world.m_8055_(BlockPos.m_274561_(posX - 1, posY, posZ)).m_60734_());
			slot = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotSelector;
			// The selected slot is used only if it is below the item's stack limit and already holds this item. An
			// empty selected slot therefore counts as a mismatch and falls through to the search
			// below.
			if (new Object() {
				// getAmount returns 0 when the position has no block entity or the block entity
				// exposes no item handler, so such a camera reads as amount zero in every slot.
				public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicInteger _retval = new AtomicInteger(0);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
					return _retval.get();
				}
			}.getAmount(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot) >= blockItem.m_41741_() || new Object() {
				// getItemStack starts from ItemStack.f_41583_ and replaces it with m_41777_ of the
				// slot's stack only when a handler is present.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot).m_41720_() != blockItem.m_41720_()) {
				// The first search scans slots 0 to 17 for one below the limit that already holds
				// this item. If none matches, slot ends at 18, which is why it is reset before the
				// second search.
				slot = 0;
				for (int index0 = 0; index0 < 18; index0++) {
					if (new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot) < blockItem.m_41741_()
							&& new Object() {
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
					slot = slot + 1;
				}
				// The second search runs only when the first failed and takes the first slot with
				// amount zero, so a partly filled slot of another item is never overwritten.
				if (!foundSlot) {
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
						slot = slot + 1;
					}
				}
				// Example: the found slot has amount 5, so slotCount is 6 and the slot is replaced
				// by a stack of 6 of this block's item. An empty slot receives 1.
				if (foundSlot) {
					slotCount = (new Object() {
						public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicInteger _retval = new AtomicInteger(0);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
							return _retval.get();
						}
					}.getAmount(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot) + 1);
					{
						// setStackInSlot replaces the whole slot rather than merging, which is why
						// the count was computed from the old amount first.
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(posX, posY, posZ));
						if (_ent != null) {
							int _slotid = (int) slot;
							ItemStack _setstack = blockItem;
							_setstack.m_41764_((int) slotCount);
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEntity)
									_modHandlerEntity.setStackInSlot(_slotid, _setstack);
							});
						}
					}
					// The west block is overwritten with the default state of Blocks.f_50016_, and
					// only after a slot was found.
					world.m_7731_(BlockPos.m_274561_(posX - 1, posY, posZ), Blocks.f_50016_.m_49966_(), 3);
				}
			} else {
				// The selected slot passed both checks, so it receives the item with its amount
				// raised by one, and the west block is then overwritten as in the search branch.
				// Example: amount 12 with a limit of 64 becomes 13.
				slotCount = (new Object() {
					public int getAmount(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicInteger _retval = new AtomicInteger(0);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41613_()));
						return _retval.get();
					}
				}.getAmount(world, BlockPos.m_274561_(posX, posY, posZ), (int) slot) + 1);
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(posX, posY, posZ));
					if (_ent != null) {
						int _slotid = (int) slot;
						ItemStack _setstack = blockItem;
						_setstack.m_41764_((int) slotCount);
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEntity)
								_modHandlerEntity.setStackInSlot(_slotid, _setstack);
						});
					}
				}
				world.m_7731_(BlockPos.m_274561_(posX - 1, posY, posZ), Blocks.f_50016_.m_49966_(), 3);
			}
		}
	}
}
