/*
 * Handles a drone bomb drop that uses lava ammo. When the entity's player variables show the drone
 * action locked to "weapon.bomb.drop", it checks item slots 18 through 23 of the block entity at
 * the stored camera position in that order. It takes one item from the first slot whose stack
 * carries the cctvcraft:drone/bomb/ammo/lava tag and plays a break sound there. Once a slot has
 * been used, the shoot flag makes it play a shoot sound with a randomized pitch and, on a server
 * level, spawn a LavaBombshellEntity below the camera position aimed straight down. Every position
 * is read afresh from the cameraPositionX/Y/Z fields of the player variables capability, and
 * because the slot checks form an else-if chain, at most one item is taken per call.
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
import net.rensavo.cctvcraft.entity.LavaBombshellEntity;
import net.rensavo.cctvcraft.init.CctvcraftModEntities;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Holds only the static execute entry point and keeps no instance state, so separate calls share
 * nothing but the world and the entity's capability data.
 */
public class DroneBombLavaBombshellActionScriptProcedure {
	/**
	 * Expects the entity that carries the player variables capability. Ammo can only be found if
	 * the world holds a block entity with an item handler at the stored camera coordinates;
	 * otherwise every slot read returns an empty stack and nothing happens.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any capability lookup, so no sound, item change or
		// spawn occurs.
		if (entity == null)
			return;
		// Set by whichever slot branch consumed ammo; it gates the shoot sound and the projectile
		// spawn so they happen only after a tagged item was found and taken.
		boolean shoot = false;
		// Kept as a double and cast to int where the item handler needs a slot index; it stays 0
		// unless one of the branches sets it to a value from 18 to 23.
		double slot = 0;
		ItemStack myItem = ItemStack.f_41583_;
		// Both conditions read the capability separately; when the entity lacks it, orElse
		// supplies a fresh PlayerVariables and that object's field values decide the outcome. The
		// action string must equal "weapon.bomb.drop" exactly, case included, and the locked flag
		// must also be true.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("weapon.bomb.drop")) {
			// Take one lava bomb from the first ammo slot (18 to 23) that holds one
			if ((new Object() {
				// Reads one slot from the item handler of the block entity at pos and returns a
				// copy of its stack, so the tag test that follows cannot alter the stored items.
				// With no block entity, or no item handler capability on it, the reference keeps
				// its empty default, which never matches the lava tag.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(slotid).m_41777_());
						});
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					18)
					.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/lava"))))) {
				// Slot 18 is first in the chain, so when several slots hold lava ammo this one is
				// drained first; a stack of 3 here becomes 2 after this call and slot 19 is left
				// untouched.
				slot = 18;
				// The break sound plays at the centre of the camera's block, which is why 0.5 is
				// added to each coordinate. It has no source entity, and its volume and pitch are
				// both 1.
				if (!world.m_5776_() && world instanceof Level) {
					if (!((Level) world).m_5776_()) {
						((Level) world).m_5594_(null,
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
								SoundSource.BLOCKS, 1, 1);
					} else {
						((Level) world).m_7785_(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
								SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					// The block entity is looked up again rather than reused from the check, so
					// the removal acts on whatever stack the slot holds at this moment.
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					// The slot check above could only pass if a block entity existed here, so in
					// practice this guard only matters if the lookup comes back different the
					// second time.
					if (_ent != null) {
						// Values captured by the lambda must be effectively final, so the slot
						// index and the amount are copied into final ints first.
						final int _slotid = (int) slot;
						// One item is taken per drop; this is the count removed from the copied
						// stack.
						final int _amount = (int) 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							// Only a modifiable handler can have its slot replaced. For any other
							// handler type the stored stack stays as it is, while shoot below is
							// still set to true.
							if (capability instanceof IItemHandlerModifiable) {
								// The stack is copied, reduced by one and written back whole. A
								// stack of 1 drops to a count of 0, which ItemStack treats as
								// empty, so on the next call this slot fails the tag test and the
								// chain moves on to the next slot.
								ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
								_setstack.m_41774_(_amount);
								((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
				// Marks that a slot was used, so the shared firing block after the chain runs
				// exactly once for this call.
				shoot = true;
			} else if ((new Object() {
				// The same copy-and-read helper as for slot 18, now reading slot 19. It is reached
				// only when slot 18 failed the lava tag test, including when slot 18 is empty.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(slotid).m_41777_());
						});
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					19)
					.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/lava"))))) {
				// Slot 19 is used only when slot 18 held no tagged item; the sound, removal and
				// flag steps below match the slot 18 branch, with only the index changed.
				slot = 19;
				if (!world.m_5776_() && world instanceof Level) {
					if (!((Level) world).m_5776_()) {
						((Level) world).m_5594_(null,
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
								SoundSource.BLOCKS, 1, 1);
					} else {
						((Level) world).m_7785_(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
								SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						final int _slotid = (int) slot;
						final int _amount = (int) 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable) {
								ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
								_setstack.m_41774_(_amount);
								((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
				shoot = true;
			} else if ((new Object() {
				// The same helper again, for slot 20; it runs only when slots 18 and 19 both
				// failed the tag test.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(slotid).m_41777_());
						});
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					20)
					.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/lava"))))) {
				// Reached when slots 18 and 19 both lacked lava ammo; a tagged stack of 5 here
				// becomes 4.
				slot = 20;
				if (!world.m_5776_() && world instanceof Level) {
					if (!((Level) world).m_5776_()) {
						((Level) world).m_5594_(null,
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
								SoundSource.BLOCKS, 1, 1);
					} else {
						((Level) world).m_7785_(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
								SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						final int _slotid = (int) slot;
						final int _amount = (int) 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable) {
								ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
								_setstack.m_41774_(_amount);
								((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
				shoot = true;
			} else if ((new Object() {
				// The same helper for slot 21, evaluated only after slots 18 to 20 all failed the
				// tag test.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(slotid).m_41777_());
						});
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					21)
					.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/lava"))))) {
				// Slot 21 is used only when slots 18, 19 and 20 held no tagged item.
				slot = 21;
				if (!world.m_5776_() && world instanceof Level) {
					if (!((Level) world).m_5776_()) {
						((Level) world).m_5594_(null,
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
								SoundSource.BLOCKS, 1, 1);
					} else {
						((Level) world).m_7785_(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
								SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						final int _slotid = (int) slot;
						final int _amount = (int) 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable) {
								ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
								_setstack.m_41774_(_amount);
								((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
				shoot = true;
			} else if ((new Object() {
				// The same helper for slot 22, evaluated only after slots 18 to 21 all failed the
				// tag test.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(slotid).m_41777_());
						});
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					22)
					.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/lava"))))) {
				// Slot 22 is used only when slots 18 to 21 held no tagged item.
				slot = 22;
				if (!world.m_5776_() && world instanceof Level) {
					if (!((Level) world).m_5776_()) {
						((Level) world).m_5594_(null,
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
								SoundSource.BLOCKS, 1, 1);
					} else {
						((Level) world).m_7785_(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
								SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						final int _slotid = (int) slot;
						final int _amount = (int) 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable) {
								ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
								_setstack.m_41774_(_amount);
								((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
				shoot = true;
			} else if ((new Object() {
				// The same helper for slot 23, the last one the chain reads.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(slotid).m_41777_());
						});
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					23)
					.m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/lava"))))) {
				// This is the last slot checked. If slot 23 also fails the tag test, shoot stays
				// false and the call ends with no sound, no item change and no projectile.
				slot = 23;
				if (!world.m_5776_() && world instanceof Level) {
					if (!((Level) world).m_5776_()) {
						((Level) world).m_5594_(null,
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
								SoundSource.BLOCKS, 1, 1);
					} else {
						((Level) world).m_7785_(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
								SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						final int _slotid = (int) slot;
						final int _amount = (int) 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable) {
								ItemStack _setstack = capability.getStackInSlot(_slotid).m_41777_();
								_setstack.m_41774_(_amount);
								((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
				shoot = true;
			}
			// Runs at most once per call, after exactly one slot branch has taken ammo.
			if (shoot) {
				// The shoot sound also plays at the centre of the camera block, with volume 1 and
				// a pitch drawn each call from 0.8 up to 1.1. That value is rounded to one decimal
				// through DecimalFormat and then parsed back into a number.
				if (!world.m_5776_() && world instanceof Level) {
					if (!((Level) world).m_5776_()) {
						((Level) world).m_5594_(null,
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")),
								SoundSource.BLOCKS, 1,
								(float) new Object() {
									// Turns the formatted text back into a number; text that
									// cannot be parsed after trimming gives 0 instead of throwing.
									// For example, 0.9472 formats as "0.9" and parses to 0.9,
									// while 1.0317 formats as "1" and parses to 1.0.
									double convert(String s) {
										try {
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										return 0;
									}
								}.convert(new DecimalFormat("#.#")
										.format(Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1))));
					} else {
						((Level) world).m_7785_(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")),
								SoundSource.BLOCKS, 1,
								(float) new Object() {
									// The same parse helper as in the branch above, applied to a
									// freshly drawn random value.
									double convert(String s) {
										try {
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										return 0;
									}
								}.convert(new DecimalFormat("#.#")
										.format(Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1))),
								false);
					}
				}
				// The projectile is created only on a server level; the ammo removal above does
				// not depend on this check.
				if (world instanceof ServerLevel projectileLevel) {
					Projectile _entityToSpawn = new Object() {
						// Builds a LavaBombshellEntity from the registered entity type, applies
						// the damage and knockback values passed in, sets the true flag on it and
						// returns it typed as a Projectile.
						public Projectile getArrow(Level level, float damage, int knockback) {
							// The registry object's type is cast to the entity's own type so the
							// LavaBombshellEntity constructor accepts it.
							AbstractArrow entityToSpawn = new LavaBombshellEntity(
									(EntityType<? extends LavaBombshellEntity>) CctvcraftModEntities.LAVA_BOMBSHELL
											.get(),
									level);
							// The 10 and 1 given at the call below arrive here as damage and
							// knockback.
							entityToSpawn.m_36781_(damage);
							entityToSpawn.m_36735_(knockback);
							// The true flag is set before the entity is returned, so it is already
							// in place when the entity is added to the level.
							entityToSpawn.m_20225_(true);
							return entityToSpawn;
						}
					}.getArrow(projectileLevel, (float) 10, (int) 1);
					// The bombshell starts at the centre of the camera block horizontally, but
					// half a block below the stored Y value, whereas the sounds use +0.5. With a
					// camera stored at (10, 64, -3), it spawns at (10.5, 63.5, -2.5).
					_entityToSpawn.m_6034_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY - 0.5,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5);
					// Aims the projectile along the direction (0, -1, 0) with speed 2 and spread
					// 0, so it drops straight down with no random deviation.
					_entityToSpawn.m_6686_(0, -1, 0, (float) 2, (float) 0);
					// The entity is added to the level only after its position and motion are set,
					// so it appears already moving down from the spawn point.
					projectileLevel.m_7967_(_entityToSpawn);
				}
			}
		}
	}
}
