/*
 * Fires a poison bomb from a drone camera when the entity's player variables show a locked
 * "weapon.bomb.drop" action. The camera coordinates in those variables locate a block entity. That
 * block entity's item handler slots 18 to 23 are checked in order for a stack tagged
 * cctvcraft:drone/bomb/ammo/poison. The first match plays a break sound, has one item removed and
 * sets the shoot flag. When shoot is set, a second sound plays at the camera and, on a
 * ServerLevel, a PoisonBombshellEntity is spawned half a block below the camera block and sent
 * downward. Ammo is read only from the inventory at the stored camera coordinates, so those
 * coordinates decide which inventory pays for the shot.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.cctvcraft.entity.PoisonBombshellEntity;
import net.rensavo.cctvcraft.init.CctvcraftModEntities;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Holds only the static execute entry point and no instance state, so every value comes from the
 * arguments and the entity's player variables capability.
 */
public class DroneBombPoisonBombshellActionScriptProcedure {
	/**
	 * world supplies the block entity, the level for sounds and the level for spawning; entity
	 * supplies the drone state and camera coordinates. Nothing is returned: the results are
	 * inventory changes, sounds and at most one spawned projectile per call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no capability to read, so the call returns at once instead of failing
		// on the first getCapability below.
		if (entity == null)
			return;
		// shoot is the only link between the slot search and the firing step below; it starts
		// false and is set by at most one branch of the slot chain.
		boolean shoot = false;
		double slot = 0;
		ItemStack myItem = ItemStack.f_41583_;
		// Each condition reads the capability on its own; when it is absent, orElse hands back a
		// newly built PlayerVariables, so the test then depends on that object's initial field
		// values. The && skips the string comparison when the action isn't locked. Example: a lock
		// of true and droneAction "weapon.bomb.drop" runs the search; a lock of true with any
		// other droneAction string does nothing at all.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("weapon.bomb.drop")) {
			// The anonymous object exists only to hold a helper method inside the if condition;
			// every else-if branch below builds its own copy with the same body and a different
			// slot number.
			if (new Object() {
				// Returns the stack held at slotid by the item handler of the block entity at pos,
				// or the starting ItemStack.f_41583_ value when there is no block entity or no
				// handler capability.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					// AtomicReference lets the ifPresent lambda hand a result back, since a lambda
					// can't assign a local variable of the enclosing method.
					AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity blockEntity = world.m_7702_(pos);
					// The capability is requested with a null side; the stack from the slot passes
					// through m_41777_ before being stored, and the result is what the tag test
					// receives.
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return retval.get();
				}
			}.getItemStack(world,
					(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
					(int) (18)).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/poison")))) {
				// The matched index is kept here, next to the literal 18 used for the lookup above
				// and for the removal below.
				slot = 18;
				// Sound only plays when world is a Level and m_5776_ returns false on it; the
				// position is the camera block coordinates each shifted by 0.5.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Plays entity.item.break in the BLOCKS source at volume 1 and pitch 1
						// with a null first argument, as the cue that slot 18 supplied a round.
						_level.m_5594_(null,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					// The camera position is read from the capability again rather than reused, so
					// _bp is built from the same three fields that located the slot for the tag
					// test.
					BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					// With no block entity at _bp nothing is removed, yet shoot is still set
					// afterwards and the bomb still fires.
					if (_blockEntity != null) {
						{
							// Must match the slot number passed to getItemStack in this branch's
							// condition, or the tag test and the removal would act on different
							// slots.
							int _itemSlot = (int) 18;
							// One item is taken per shot, whatever the size of the stack that
							// passed the tag test.
							int _amount = (int) 1;
							// The handler is fetched again inside a lambda, so the removal happens
							// only when the capability is present.
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								// Only an IItemHandlerModifiable offers setStackInSlot, so a
								// handler of any other kind leaves the slot unchanged while the
								// shot still goes ahead.
								if (capability instanceof IItemHandlerModifiable _modHandlerEntSlot) {
									// The slot's stack is read, passed through m_41777_, then
									// changed by m_41774_ with _amount before being written back.
									ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_itemSlot).m_41777_();
									_setstack.m_41774_(_amount);
									// Writing the changed stack back with setStackInSlot is the
									// step that stores the new slot contents in the handler.
									_modHandlerEntSlot.setStackInSlot(_itemSlot, _setstack);
								}
							});
						}
					}
				}
				// Set after the sound and removal; because the rest of the chain is else-if, no
				// other slot is checked or emptied in this call.
				shoot = true;
			} else if (new Object() {
				// Same helper as the first branch, evaluated only when slot 18 did not pass the
				// poison ammo tag test.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return retval.get();
				}
			}.getItemStack(world,
					(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
					(int) (19)).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/poison")))) {
				slot = 19;
				// Slot 19 repeats the slot 18 sequence: break sound at the camera, one item
				// removed, shoot set.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					if (_blockEntity != null) {
						{
							// Kept equal to the 19 passed to getItemStack in this branch's
							// condition.
							int _itemSlot = (int) 19;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEntSlot) {
									ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_itemSlot).m_41777_();
									_setstack.m_41774_(_amount);
									_modHandlerEntSlot.setStackInSlot(_itemSlot, _setstack);
								}
							});
						}
					}
				}
				// Only reached when slot 18 failed and slot 19 passed.
				shoot = true;
			} else if (new Object() {
				// Third helper copy, for slot 20, reached only when slots 18 and 19 both failed
				// the tag test.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return retval.get();
				}
			}.getItemStack(world,
					(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
					(int) (20)).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/poison")))) {
				slot = 20;
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					if (_blockEntity != null) {
						{
							// Paired with the 20 in this branch's condition.
							int _itemSlot = (int) 20;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEntSlot) {
									ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_itemSlot).m_41777_();
									_setstack.m_41774_(_amount);
									_modHandlerEntSlot.setStackInSlot(_itemSlot, _setstack);
								}
							});
						}
					}
				}
				// Slot 20 paid for the shot; slots 21 to 23 stay untouched.
				shoot = true;
			} else if (new Object() {
				// Slot 21 helper, tried after slots 18 to 20 have all failed.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return retval.get();
				}
			}.getItemStack(world,
					(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
					(int) (21)).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/poison")))) {
				slot = 21;
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					if (_blockEntity != null) {
						{
							// Paired with the 21 in this branch's condition.
							int _itemSlot = (int) 21;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEntSlot) {
									ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_itemSlot).m_41777_();
									_setstack.m_41774_(_amount);
									_modHandlerEntSlot.setStackInSlot(_itemSlot, _setstack);
								}
							});
						}
					}
				}
				shoot = true;
			} else if (new Object() {
				// Slot 22 helper, the fifth of six candidates in the search order.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return retval.get();
				}
			}.getItemStack(world,
					(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
					(int) (22)).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/poison")))) {
				slot = 22;
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					if (_blockEntity != null) {
						{
							// Paired with the 22 in this branch's condition.
							int _itemSlot = (int) 22;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEntSlot) {
									ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_itemSlot).m_41777_();
									_setstack.m_41774_(_amount);
									_modHandlerEntSlot.setStackInSlot(_itemSlot, _setstack);
								}
							});
						}
					}
				}
				shoot = true;
			} else if (new Object() {
				// Slot 23 is the last candidate; if it also fails, shoot stays false and the
				// method ends with no sound and no projectile.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return retval.get();
				}
			}.getItemStack(world,
					(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
					(int) (23)).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/poison")))) {
				slot = 23;
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					if (_blockEntity != null) {
						{
							// Paired with the 23 in this branch's condition.
							int _itemSlot = (int) 23;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEntSlot) {
									ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_itemSlot).m_41777_();
									_setstack.m_41774_(_amount);
									_modHandlerEntSlot.setStackInSlot(_itemSlot, _setstack);
								}
							});
						}
					}
				}
				// Last place shoot can be set; every path into the firing step passes through one
				// of these six branches.
				shoot = true;
			}
			// Runs at most once per call, since only one branch of the slot chain can set shoot.
			if (shoot) {
				// Second sound, under the same Level and m_5776_ test as the break sound and at
				// the same camera position shifted by 0.5.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Plays entity.arrow.shoot at volume 1, with a pitch rounded to one
						// decimal place from the value Mth.m_216263_ draws with bounds 0.8 and
						// 1.1.
						_level.m_5594_(null,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.BLOCKS, 1,
								(float) new Object() {
									// convert turns the formatted text back into a number.
									// Example: a drawn 0.9473 is formatted by "#.#" as "0.9" and
									// parsed to 0.9; a drawn 0.96 formats as "1" and parses to
									// 1.0; the result is then cast to float for the pitch.
									double convert(String s) {
										try {
											// trim strips surrounding whitespace before parsing.
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										// Reached only after parsing throws, because the exception
										// is swallowed and the pitch then becomes 0.
										return 0;
									}
								}.convert(new DecimalFormat("#.#").format((double) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1))));
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.BLOCKS, 1,
								(float) new Object() {
									double convert(String s) {
										try {
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										return 0;
									}
								}.convert(new DecimalFormat("#.#").format((double) Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1))), false);
					}
				}
				// Only a ServerLevel spawns the bomb; on any other world the ammo is already
				// removed and the sounds may have played, but no entity appears.
				if (world instanceof ServerLevel projectileLevel) {
					// The helper builds the projectile as an AbstractArrow so the arrow setters
					// can run before it is returned as a Projectile.
					Projectile _entityToSpawn = new Object() {
						// damage and knockback arrive from the call below as 10 and 1.
						public Projectile getArrow(Level level, float damage, int knockback) {
							// The entity type comes from the CctvcraftModEntities.POISON_BOMBSHELL
							// registry object, resolved with get() on every shot.
							AbstractArrow entityToSpawn = new PoisonBombshellEntity(CctvcraftModEntities.POISON_BOMBSHELL.get(), level);
							// The damage value 10 is passed to m_36781_.
							entityToSpawn.m_36781_(damage);
							// The knockback value 1 is passed to m_36735_.
							entityToSpawn.m_36735_(knockback);
							// m_20225_ receives true before the entity is handed back.
							entityToSpawn.m_20225_(true);
							return entityToSpawn;
						}
					}.getArrow(projectileLevel, 10, 1);
					// Spawn point is the camera block coordinates plus 0.5 on X and Z and minus
					// 0.5 on Y. Example: a camera at (10, 64, -3) gives (10.5, 63.5, -2.5), inside
					// the block below the camera rather than the camera block itself.
					_entityToSpawn.m_6034_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY - 0.5,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5);
					// The first three arguments form the vector (0, -1, 0), pointing straight down
					// the Y axis; 2 and 0 are the last two arguments.
					_entityToSpawn.m_6686_(0, -1, 0, 2, 0);
					// The entity enters the world only here, after position and motion are set, so
					// it starts with those values.
					projectileLevel.m_7967_(_entityToSpawn);
				}
			}
		}
	}
}
