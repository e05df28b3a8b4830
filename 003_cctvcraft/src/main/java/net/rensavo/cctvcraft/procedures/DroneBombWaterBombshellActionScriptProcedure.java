/*
 * Fires one water bombshell straight down from a remote camera block when the player's drone
 * action is locked to dropping bombs. The player's stored camera coordinates locate a block whose
 * item handler holds ammo. Slots 18 through 23 are tested in that order, and the first one holding
 * an item in the water ammo tag loses one item, with a break sound. When a slot has been used, a
 * shot sound with a randomised pitch plays and, on a server level, a WaterBombshellEntity is
 * spawned just under the camera and launched. Every block, slot and sound lookup reads the camera
 * coordinates from the player variables capability again rather than keeping them in locals.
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
import net.rensavo.cctvcraft.entity.WaterBombshellEntity;
import net.rensavo.cctvcraft.init.CctvcraftModEntities;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Holds only the static entry point and keeps no state between calls, so each call starts a fresh
 * search from slot 18.
 */
public class DroneBombWaterBombshellActionScriptProcedure {
	/**
	 * Returns at once for a null entity. Each capability read falls back to a newly built
	 * PlayerVariables when the entity lacks the capability, so the drone checks and camera
	 * coordinates then come from that fallback's defaults rather than failing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Set by whichever slot branch matched. It alone gates the shot sound and the spawn, so a
		// call where no slot holds water ammo leaves the world untouched.
		boolean shoot = false;
		// Index of the matched ammo slot, kept as a double and cast back to int for the item
		// handler; the values 18 to 23 convert exactly.
		double slot = 0;
		ItemStack myItem = ItemStack.f_41583_;
		// Both conditions must hold: the drone action lock flag is true, and the selected action
		// string equals "weapon.bomb.drop" exactly, with case mattering. If either fails, the
		// method ends without reading the camera block at all.
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked) == true
				&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).droneAction).equals("weapon.bomb.drop")) {
			// Take one water bombshell from the first ammo slot (18-23) of the camera block that holds one
			if ((new Object() {
				// Reads one slot of the block at pos through its Forge item handler capability. If
				// there is no block entity there, or it exposes no item handler, retval keeps its
				// starting value, and that is what the tag check sees. The AtomicReference is
				// needed because the lambda cannot assign a local variable of the enclosing
				// method.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
								.ifPresent(capability -> retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
							((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
							((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
					(18))).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/water")))) {
				// Slot 18 is the first candidate, so it is drained before 19 to 23 are looked at.
				// For example, with water ammo in slots 18 and 21, calls keep taking from 18 until
				// it no longer matches the tag, and only then reach 21.
				slot = (18);
				// The break sound is requested only when world.m_5776_() is false and the world is
				// a Level. Its position is built from the camera coordinates, each offset by 0.5.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Passes null as the first argument and looks up entity.item.break by name
						// in the Forge sound registry, in the BLOCKS category, with volume 1 and
						// pitch 1.
						_level.m_5594_(null,
								BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 0.5,
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) + 0.5,
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS,
								1, 1);
					} else {
						_level.m_7785_(
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 0.5),
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) + 0.5),
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS,
								1, 1, false);
					}
				}
				{
					// The block entity is fetched again from the camera coordinates. A null result
					// skips the removal, but shoot is still set below, so the shot does not depend
					// on the removal taking place.
					BlockEntity _ent = world
							.m_7702_(BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
									null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)));
					if (_ent != null) {
						// The double slot index becomes the int slot id. _amount is 1, so one item
						// is taken per shot.
						int _slotid = (int) slot;
						int _amount = (int) 1;
						// The stack read from _slotid is passed to m_41774_ with _amount and
						// written back with setStackInSlot. This happens only when the handler
						// implements IItemHandlerModifiable; any other handler is left unchanged.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modifiable) {
								ItemStack _setstack = _modifiable.getStackInSlot(_slotid).m_41777_();
								_setstack.m_41774_(_amount);
								_modifiable.setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
				// Marks that ammo was found. The shot is handled once after the whole chain, so
				// each branch only picks and drains its own slot.
				shoot = true;
			} else if ((new Object() {
				// Same slot reader as for slot 18. This branch runs only when slot 18 failed the
				// water ammo tag check.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
								.ifPresent(capability -> retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
							((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
							((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
					(19))).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/water")))) {
				// Slot 19: the sound, the block lookup and the removal that follow repeat the slot
				// 18 steps with this index.
				slot = (19);
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 0.5,
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) + 0.5,
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS,
								1, 1);
					} else {
						_level.m_7785_(
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 0.5),
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) + 0.5),
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS,
								1, 1, false);
					}
				}
				{
					BlockEntity _ent = world
							.m_7702_(BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
									null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)));
					if (_ent != null) {
						// Casts the slot chosen in this branch. The lambda below needs an
						// effectively final int, which the mutable double slot cannot provide.
						int _slotid = (int) slot;
						int _amount = (int) 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modifiable) {
								ItemStack _setstack = _modifiable.getStackInSlot(_slotid).m_41777_();
								_setstack.m_41774_(_amount);
								_modifiable.setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
				// Setting shoot here still ends the chain, because the else-if structure keeps
				// slots 20 to 23 from being tested once 19 matched.
				shoot = true;
			} else if ((new Object() {
				// Slot 20 is read only after slots 18 and 19 have both failed the tag check.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
								.ifPresent(capability -> retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
							((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
							((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
					(20))).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/water")))) {
				// Slot 20 chosen; the steps mirror the slot 18 branch with this index.
				slot = (20);
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 0.5,
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) + 0.5,
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS,
								1, 1);
					} else {
						_level.m_7785_(
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 0.5),
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) + 0.5),
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS,
								1, 1, false);
					}
				}
				{
					BlockEntity _ent = world
							.m_7702_(BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
									null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)));
					if (_ent != null) {
						int _slotid = (int) slot;
						int _amount = (int) 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modifiable) {
								ItemStack _setstack = _modifiable.getStackInSlot(_slotid).m_41777_();
								_setstack.m_41774_(_amount);
								_modifiable.setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
				// Only one branch ever sets shoot in a call, so one call takes at most one item.
				shoot = true;
			} else if ((new Object() {
				// Slot 21 is read only after slots 18 to 20 have all failed.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
								.ifPresent(capability -> retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
							((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
							((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
					(21))).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/water")))) {
				// Slot 21 chosen; the same sound, lookup and single-item removal follow.
				slot = (21);
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 0.5,
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) + 0.5,
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS,
								1, 1);
					} else {
						_level.m_7785_(
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 0.5),
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) + 0.5),
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS,
								1, 1, false);
					}
				}
				{
					BlockEntity _ent = world
							.m_7702_(BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
									null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)));
					if (_ent != null) {
						int _slotid = (int) slot;
						int _amount = (int) 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modifiable) {
								ItemStack _setstack = _modifiable.getStackInSlot(_slotid).m_41777_();
								_setstack.m_41774_(_amount);
								_modifiable.setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
				shoot = true;
			} else if ((new Object() {
				// Slot 22 is read only after slots 18 to 21 have all failed.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
								.ifPresent(capability -> retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
							((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
							((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
					(22))).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/water")))) {
				// Slot 22 chosen; the same steps follow with this index.
				slot = (22);
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 0.5,
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) + 0.5,
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS,
								1, 1);
					} else {
						_level.m_7785_(
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 0.5),
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) + 0.5),
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS,
								1, 1, false);
					}
				}
				{
					BlockEntity _ent = world
							.m_7702_(BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
									null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)));
					if (_ent != null) {
						int _slotid = (int) slot;
						int _amount = (int) 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modifiable) {
								ItemStack _setstack = _modifiable.getStackInSlot(_slotid).m_41777_();
								_setstack.m_41774_(_amount);
								_modifiable.setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
				shoot = true;
			} else if ((new Object() {
				// Slot 23 is the last candidate. If it fails too, shoot stays false and the call
				// ends with nothing changed.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
								.ifPresent(capability -> retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
							((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
							((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
					(23))).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/water")))) {
				// Slot 23 chosen; the same steps follow with this index.
				slot = (23);
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 0.5,
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) + 0.5,
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS,
								1, 1);
					} else {
						_level.m_7785_(
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 0.5),
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) + 0.5),
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS,
								1, 1, false);
					}
				}
				{
					BlockEntity _ent = world
							.m_7702_(BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
									null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)));
					if (_ent != null) {
						int _slotid = (int) slot;
						int _amount = (int) 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modifiable) {
								ItemStack _setstack = _modifiable.getStackInSlot(_slotid).m_41777_();
								_setstack.m_41774_(_amount);
								_modifiable.setStackInSlot(_slotid, _setstack);
							}
						});
					}
				}
				shoot = true;
			}
			// Runs at most once per call, since the chain lets only one slot match. Having any
			// water ammo in slots 18 to 23 is what leads here.
			if (shoot) {
				// The shot sound uses the same m_5776_ and Level condition as the break sound, so
				// both sounds share the same gate on the world.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Plays entity.arrow.shoot at the camera position offset by 0.5 with
						// volume 1. The pitch is the value Mth.m_216263_ returns for a new
						// RandomSource with the bounds 0.8 and 1.1, formatted with "#.#" and
						// parsed back, which leaves one decimal place. For example, 0.97 formats
						// as "1" and becomes 1.0, while 0.84 becomes 0.8.
						_level.m_5594_(null,
								BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 0.5,
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) + 0.5,
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.BLOCKS,
								1, (float) (new Object() {
									// Turns the formatted text back into a number, trimming it
									// first. If parsing throws, the exception is swallowed and 0
									// is returned, and that 0 is then used as the pitch.
									double convert(String s) {
										try {
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										return 0;
									}
								}.convert(new DecimalFormat("#.#").format(Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1)))));
					} else {
						_level.m_7785_(
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 0.5),
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) + 0.5),
								(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.BLOCKS,
								1, (float) (new Object() {
									// Same text-to-number conversion as above, repeated because
									// each anonymous class is local to its own call site.
									double convert(String s) {
										try {
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										return 0;
									}
								}.convert(new DecimalFormat("#.#").format(Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1)))), false);
					}
				}
				// The bombshell exists only on a ServerLevel. On any other world this block is
				// skipped, even though the ammo was already handled above.
				if (world instanceof ServerLevel projectileLevel) {
					Projectile projectile = new Object() {
						// Creates a WaterBombshellEntity of the registered WATER_BOMBSHELL type.
						// It passes damage to m_36781_, knockback to m_36735_ and true to
						// m_20225_, then returns the entity without spawning it, so the caller
						// must position, launch and add it. The call below supplies damage 10 and
						// knockback 1.
						public Projectile getArrow(Level level, float damage, int knockback) {
							AbstractArrow entityToSpawn = new WaterBombshellEntity((EntityType) CctvcraftModEntities.WATER_BOMBSHELL.get(), level);
							entityToSpawn.m_36781_(damage);
							entityToSpawn.m_36735_(knockback);
							entityToSpawn.m_20225_(true);
							return entityToSpawn;
						}
					}.getArrow(projectileLevel, 10, 1);
					// The spawn point is the camera's horizontal coordinates plus 0.5, with Y
					// reduced by 0.5. A camera at (10, 64, -3) puts the bombshell at (10.5, 63.5,
					// -2.5), which lies under the block at that position.
					projectile.m_6034_((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX)) + 0.5,
							(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY) - 0.5),
							(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)) + 0.5);
					// Launch call with the arguments 0, -1, 0, 2, 0. The first three form a vector
					// along negative Y, matching the spawn point below the camera, and the
					// arguments are the same on every call.
					projectile.m_6686_(0, -1, 0, 2, 0);
					// The projectile enters the world only here, after it has been built,
					// positioned and launched. It is added to the same ServerLevel it was created
					// for.
					projectileLevel.m_7967_(projectile);
				}
			}
		}
	}
}
