/*
 * Handles a click with a held item on a block whose block entity stores a display "name" and a
 * "slotNumber" in its persistent data and exposes an item-handler slot. Sneaking with a
 * remote-floppy-disk-tagged stack in that slot empties the slot and drops the stack as an item
 * entity just outside the clicked face. Otherwise the held main-hand stack is written into the
 * slot with m_41764_(1) and one is taken from the hand; a tagged stack already there is first
 * dropped the same way. Each path ends with a status message naming the block.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class RemoteFloppyDiskRightClickedOnAlarmSystemProcedure {
	/**
	 * Expects x, y, z to be the clicked block's integer coordinates, because every lookup and drop
	 * position is built from them, and direction to be the face that was clicked.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Direction direction, Entity entity) {
		// Both are used without further checks below: direction picks the drop offset and entity
		// decides sneak, hand and messaging.
		if (direction == null || entity == null)
			return;
		// Kept as a double because it comes from a numeric tag read; every use casts it with
		// (int).
		double slot = 0;
		// Both stacks stay f_41583_ unless a read below replaces them, so later tag and count
		// checks never see null.
		ItemStack is_inventory = ItemStack.f_41583_;
		ItemStack is_player = ItemStack.f_41583_;
		String name = "";
		// Falls back to "" when no block entity is at the position; the value is only spliced into
		// the chat messages.
		name = new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world, BlockPos.m_274561_(x, y, z), "name");
		// Yields -1 when no block entity exists; the inventory read below then also finds no block
		// entity and keeps its default stack.
		slot = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, BlockPos.m_274561_(x, y, z), "slotNumber");
		// The AtomicReference lets the lambda passed to ifPresent hand a value back out; with no
		// block entity or no ITEM_HANDLER capability the default f_41583_ is returned.
		is_inventory = new Object() {
			public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
				AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
				BlockEntity _ent = world.m_7702_(pos);
				if (_ent != null)
					_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
				return _retval.get();
			}
		}.getItemStack(world, BlockPos.m_274561_(x, y, z), (int) slot).m_41777_();
		// Snapshot of the main-hand stack taken before anything changes; an entity that is not a
		// LivingEntity contributes f_41583_.
		is_player = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41777_();
		// Sneaking ejects the stored disk next to the clicked face; otherwise the held item is put into the slot
		if (entity.m_6144_()) {
			// Only a stack carrying the cctvcraft:tools/remote_floppy_disk item tag counts as
			// something to eject; any other stack falls to the "already empty" message.
			if (is_inventory.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:tools/remote_floppy_disk")))) {
				// The six branches differ only in where the drop spawns: each offset puts it half
				// a block past the clicked face at the centre of that side, so a click on block
				// (10, 64, 20) from NORTH drops at (10.5, 64, 19.5).
				if (direction == Direction.NORTH) {
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							// Copied into final locals because the lambda below may only capture
							// effectively final values, and slot and is_inventory are reassigned
							// variables.
							final int _slotid = (int) slot;
							final int _stkqty = (int) (is_inventory.m_41613_());
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								// A handler that is not IItemHandlerModifiable is left untouched,
								// yet the drop below still spawns, so the block's slot must be
								// modifiable for the stack not to be duplicated.
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
									// Works on a fresh getStackInSlot result and reduces it by the
									// count of is_inventory read earlier, then writes it back.
									ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
									_stk.m_41774_(_stkqty);
									_modHandlerEnt.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					// The item entity is spawned only on a ServerLevel; on any other LevelAccessor
					// the slot is still changed but nothing drops.
					if (world instanceof ServerLevel _level) {
						// is_inventory, read before the slot was changed, is what drops, so the
						// dropped stack matches the slot's contents at click time.
						ItemEntity entityToSpawn = new ItemEntity(_level, (x + 0.5), (y), (z - 0.5), is_inventory);
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				} else if (direction == Direction.EAST) {
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final int _stkqty = (int) (is_inventory.m_41613_());
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
									ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
									_stk.m_41774_(_stkqty);
									_modHandlerEnt.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					if (world instanceof ServerLevel _level) {
						// EAST: x + 1.5 lands in the neighbouring block's centre column, e.g.
						// (11.5, 64, 20.5) for block (10, 64, 20).
						ItemEntity entityToSpawn = new ItemEntity(_level, (x + 1.5), (y), (z + 0.5), is_inventory);
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				} else if (direction == Direction.SOUTH) {
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final int _stkqty = (int) (is_inventory.m_41613_());
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
									ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
									_stk.m_41774_(_stkqty);
									_modHandlerEnt.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					if (world instanceof ServerLevel _level) {
						// SOUTH: z + 1.5 puts the drop in the block south of the clicked one, e.g.
						// (10.5, 64, 21.5).
						ItemEntity entityToSpawn = new ItemEntity(_level, (x + 0.5), (y), (z + 1.5), is_inventory);
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				} else if (direction == Direction.WEST) {
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final int _stkqty = (int) (is_inventory.m_41613_());
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
									ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
									_stk.m_41774_(_stkqty);
									_modHandlerEnt.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					if (world instanceof ServerLevel _level) {
						// WEST: x - 0.5 is the centre of the block to the west, e.g. (9.5, 64,
						// 20.5).
						ItemEntity entityToSpawn = new ItemEntity(_level, (x - 0.5), (y), (z + 0.5), is_inventory);
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				} else if (direction == Direction.DOWN) {
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final int _stkqty = (int) (is_inventory.m_41613_());
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
									ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
									_stk.m_41774_(_stkqty);
									_modHandlerEnt.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					if (world instanceof ServerLevel _level) {
						// DOWN: y - 1 places the drop one block below, at (10.5, 63, 20.5) for
						// block (10, 64, 20).
						ItemEntity entityToSpawn = new ItemEntity(_level, (x + 0.5), (y - 1), (z + 0.5), is_inventory);
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				} else {
					{
						// Direction has six values and five are tested above, so this branch runs
						// only for UP.
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final int _stkqty = (int) (is_inventory.m_41613_());
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
									ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
									_stk.m_41774_(_stkqty);
									_modHandlerEnt.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					if (world instanceof ServerLevel _level) {
						// UP: y + 1 drops on top of the block, at (10.5, 65, 20.5) for block (10,
						// 64, 20).
						ItemEntity entityToSpawn = new ItemEntity(_level, (x + 0.5), (y + 1), (z + 0.5), is_inventory);
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				}
				// The message is sent only when m_5776_ on the player's level is false, so only
				// one side reports it.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79" + name + "\u00A77]: \u00A7fRemoved the item from the slot")), true);
			} else {
				// Reached for a sneak click whenever the slot's stack is not in the tag, even if
				// it holds some other item.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79" + name + "\u00A77]: \u00A7fThe slot is already empty")), true);
			}
		} else {
			// Non-sneak click: with a tagged stack in the slot it is dropped and replaced;
			// otherwise the held stack is simply written in.
			if (is_inventory.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:tools/remote_floppy_disk")))) {
				// Each branch clears the slot and drops its stack before writing the held stack,
				// so the write that follows is what remains in the slot.
				if (direction == Direction.NORTH) {
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final int _stkqty = (int) (is_inventory.m_41613_());
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
									ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
									_stk.m_41774_(_stkqty);
									_modHandlerEnt.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x + 0.5), (y), (z - 0.5), is_inventory);
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							// _setstack is the is_player object itself, not a new stack, so the
							// slot receives that object and the m_41764_(1) below changes it.
							final ItemStack _setstack = is_player;
							// Whatever count was held, the slot is given m_41764_(1); holding 5
							// still puts a stack with 1 into the slot.
							_setstack.m_41764_(1);
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
									_modHandlerEnt.setStackInSlot(_slotid, _setstack);
							});
						}
					}
				} else if (direction == Direction.EAST) {
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final int _stkqty = (int) (is_inventory.m_41613_());
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
									ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
									_stk.m_41774_(_stkqty);
									_modHandlerEnt.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x + 1.5), (y), (z + 0.5), is_inventory);
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final ItemStack _setstack = is_player;
							_setstack.m_41764_(1);
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
									_modHandlerEnt.setStackInSlot(_slotid, _setstack);
							});
						}
					}
				} else if (direction == Direction.SOUTH) {
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final int _stkqty = (int) (is_inventory.m_41613_());
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
									ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
									_stk.m_41774_(_stkqty);
									_modHandlerEnt.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x + 0.5), (y), (z + 1.5), is_inventory);
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final ItemStack _setstack = is_player;
							_setstack.m_41764_(1);
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
									_modHandlerEnt.setStackInSlot(_slotid, _setstack);
							});
						}
					}
				} else if (direction == Direction.WEST) {
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final int _stkqty = (int) (is_inventory.m_41613_());
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
									ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
									_stk.m_41774_(_stkqty);
									_modHandlerEnt.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x - 0.5), (y), (z + 0.5), is_inventory);
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final ItemStack _setstack = is_player;
							_setstack.m_41764_(1);
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
									_modHandlerEnt.setStackInSlot(_slotid, _setstack);
							});
						}
					}
				} else if (direction == Direction.DOWN) {
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final int _stkqty = (int) (is_inventory.m_41613_());
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
									ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
									_stk.m_41774_(_stkqty);
									_modHandlerEnt.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x + 0.5), (y - 1), (z + 0.5), is_inventory);
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final ItemStack _setstack = is_player;
							_setstack.m_41764_(1);
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
									_modHandlerEnt.setStackInSlot(_slotid, _setstack);
							});
						}
					}
				} else {
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final int _stkqty = (int) (is_inventory.m_41613_());
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt) {
									ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
									_stk.m_41774_(_stkqty);
									_modHandlerEnt.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, (x + 0.5), (y + 1), (z + 0.5), is_inventory);
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
					{
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
						if (_ent != null) {
							final int _slotid = (int) slot;
							final ItemStack _setstack = is_player;
							_setstack.m_41764_(1);
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
									_modHandlerEnt.setStackInSlot(_slotid, _setstack);
							});
						}
					}
				}
				// Runs after the slot write; the main-hand stack gets m_41764_ with its count
				// minus one, so holding 3 leaves 2 in the hand.
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
					// Both reads return the main-hand stack of the same entity, so the count is
					// taken from the stack being changed.
					_setstack.m_41764_(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41613_() - 1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					// For players, m_6596_ on the inventory from m_150109_ is called after the
					// hand is set.
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				// Same m_5776_ gate as the other messages; the text names the block via name,
				// which is "" if it had no block entity.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79" + name + "\u00A77]: \u00A7fReplaced the item in the slot")), true);
			} else {
				{
					// Writes the held stack into the slot without checking what it is or whether
					// the slot already has a non-tagged stack, which is overwritten and not
					// dropped.
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(x, y, z));
					if (_ent != null) {
						final int _slotid = (int) slot;
						final ItemStack _setstack = is_player;
						// Same as the replace path: m_41764_(1) is applied to is_player, the
						// object placed into the slot.
						_setstack.m_41764_(1);
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEnt)
								_modHandlerEnt.setStackInSlot(_slotid, _setstack);
						});
					}
				}
				// Identical hand update to the replace path, e.g. 1 held becomes 0.
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_);
					_setstack.m_41764_(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41613_() - 1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				// Final message for the insert path, shown on the same side condition as the
				// others.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(("\u00A77[\u00A79" + name + "\u00A77]: \u00A7fAdded the item to the slot")), true);
			}
		}
	}
}
