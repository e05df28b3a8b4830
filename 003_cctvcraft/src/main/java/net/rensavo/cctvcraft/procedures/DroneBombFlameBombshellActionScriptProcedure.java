/*
 * Handles a drone's flame-bomb drop for an entity whose player variables point at a camera block.
 * When the stored drone action is locked to "weapon.bomb.drop", it checks item-handler slots 18 to
 * 23 of the block entity at the stored camera coordinates for a stack in the
 * cctvcraft:drone/bomb/ammo/flame tag. The first matching slot gets an item-break sound and has
 * its stack rewritten through IItemHandlerModifiable, which sets the shoot flag. With that flag
 * set, an arrow-shoot sound with a rounded random pitch plays and, on a ServerLevel, a
 * FlameBombshellEntity is placed under the camera block and launched downward. The PlayerVariables
 * capability is read again for each coordinate, so every step uses whatever values it holds during
 * this one call.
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
import net.rensavo.cctvcraft.entity.FlameBombshellEntity;
import net.rensavo.cctvcraft.init.CctvcraftModEntities;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Holds no fields; the static execute method is the only entry point, so nothing carries over from
 * one call to the next.
 */
public class DroneBombFlameBombshellActionScriptProcedure {
	/**
	 * Expects the entity that carries PLAYER_VARIABLES_CAPABILITY. If that capability is absent,
	 * each orElse hands back a fresh PlayerVariables, and the lock flag, action string and camera
	 * coordinates are then read from that default instance.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any capability read, so no slot is touched, no sound plays
		// and nothing spawns.
		if (entity == null)
			return;
		// Only set by a branch that found flame ammo and rewrote its slot. It alone gates the shot
		// sound and the projectile spawn at the end.
		boolean shoot = false;
		// Kept as a double holding the chosen slot index, 18 to 23. It is cast to int where the
		// item handler is written.
		double slot = 0;
		ItemStack myItem = ItemStack.f_41583_;
		// Both conditions must hold: the lock flag must be set and the action must equal exactly
		// "weapon.bomb.drop". An unlocked drone, or any other action string, leaves the method
		// without effect.
		if ((entity
				.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked
				&& (entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("weapon.bomb.drop")) {
			// take one flame bombshell from the first ammo slot (18-23) of the drone block that holds one
			if (new Object() {
				// Local helper that fetches the block entity at pos. If that entity exposes
				// ForgeCapabilities.ITEM_HANDLER, it returns getStackInSlot(slotid) passed through
				// m_41777_. Otherwise the ItemStack.f_41583_ default set below is returned.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					// An AtomicReference lets the ifPresent lambda store the result, since a plain
					// local variable cannot be reassigned inside a lambda.
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					// With no block entity at the camera coordinates, the default stack comes
					// back, the tag test on it decides the branch, and the else-if chain moves on
					// to the next slot.
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(
					world, BlockPos.m_274561_((entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					18).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/flame")))) {
				// Slot 18 is tested first. If several slots hold flame ammo, slot 18 is the one
				// used and the others stay untouched during this call.
				slot = 18;
				// The sound is played only when the world's m_5776_ check is false and the world
				// is a Level. The position is the camera block's coordinates with 0.5 added on
				// each axis.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// The item-break cue uses SoundSource.BLOCKS with volume and pitch both 1,
						// and null in the first argument.
						_level.m_5594_(null, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						// This form takes the 0.5-offset coordinates as raw doubles rather than a
						// BlockPos, with the same sound, volume and pitch, and false as the last
						// argument.
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					// The block entity is fetched again at the camera coordinates without the 0.5
					// offset, the same position the tag test read from. The write therefore
					// targets the block whose slot matched.
					BlockEntity _bs0 = world.m_7702_(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_bs0 != null) {
						// The lambda needs effectively final values, so the double slot is copied
						// into an int and the amount is fixed at 1.
						final int _slotId = (int) slot;
						final int _amount = 1;
						_bs0.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							// Only a modifiable handler can be written here. A handler that is not
							// IItemHandlerModifiable leaves the slot as it was.
							if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
								// The slot's stack goes through m_41777_, then m_41774_ with
								// _amount 1. The result is put back with setStackInSlot rather
								// than an extract call.
								ItemStack _setstack = _modHandlerEntity.getStackInSlot(_slotId).m_41777_();
								_setstack.m_41774_(_amount);
								_modHandlerEntity.setStackInSlot(_slotId, _setstack);
							}
						});
					}
				}
				// Records that slot 18 supplied the ammo, so the firing block after the chain runs
				// once.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(
					world, BlockPos.m_274561_((entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					19).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/flame")))) {
				// Reached only when slot 18 failed the tag test. Slot 19 then goes through the
				// same sound, write and flag steps.
				slot = 19;
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Same item-break cue as for slot 18, at the camera position plus 0.5 on
						// each axis.
						_level.m_5594_(null, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					// Looked up again at the camera's stored coordinates, so the write lands on
					// the block whose slot 19 matched.
					BlockEntity _bs0 = world.m_7702_(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_bs0 != null) {
						// Here _slotId is 19, so only that slot is rewritten and slot 18 is left
						// as it was.
						final int _slotId = (int) slot;
						final int _amount = 1;
						_bs0.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
								ItemStack _setstack = _modHandlerEntity.getStackInSlot(_slotId).m_41777_();
								_setstack.m_41774_(_amount);
								_modHandlerEntity.setStackInSlot(_slotId, _setstack);
							}
						});
					}
				}
				// Flags the shot for ammo taken from slot 19.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(
					world, BlockPos.m_274561_((entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					20).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/flame")))) {
				// Tried only after slots 18 and 19 both miss. For example, with flame ammo only in
				// slots 20 and 22, this call uses slot 20 and slot 22 is left for a later call.
				slot = 20;
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Item-break cue for slot 20, at the same offset position as the other
						// branches.
						_level.m_5594_(null, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockEntity _bs0 = world.m_7702_(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_bs0 != null) {
						// _slotId is 20 here, so the write touches only slot 20.
						final int _slotId = (int) slot;
						final int _amount = 1;
						_bs0.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
								ItemStack _setstack = _modHandlerEntity.getStackInSlot(_slotId).m_41777_();
								_setstack.m_41774_(_amount);
								_modHandlerEntity.setStackInSlot(_slotId, _setstack);
							}
						});
					}
				}
				// Flags the shot for ammo taken from slot 20.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(
					world, BlockPos.m_274561_((entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					21).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/flame")))) {
				// Reached when slots 18 to 20 all fail the tag test, including when the block
				// entity lacks an item handler for them.
				slot = 21;
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Item-break cue for slot 21.
						_level.m_5594_(null, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockEntity _bs0 = world.m_7702_(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_bs0 != null) {
						// _slotId becomes 21 for the lambda below.
						final int _slotId = (int) slot;
						final int _amount = 1;
						_bs0.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
								ItemStack _setstack = _modHandlerEntity.getStackInSlot(_slotId).m_41777_();
								_setstack.m_41774_(_amount);
								_modHandlerEntity.setStackInSlot(_slotId, _setstack);
							}
						});
					}
				}
				// Flags the shot for ammo taken from slot 21.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(
					world, BlockPos.m_274561_((entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					22).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/flame")))) {
				// Fifth candidate: slot 22 is used only when slots 18 to 21 all miss.
				slot = 22;
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Item-break cue for slot 22.
						_level.m_5594_(null, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockEntity _bs0 = world.m_7702_(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_bs0 != null) {
						// _slotId becomes 22, so only that slot's stack is replaced.
						final int _slotId = (int) slot;
						final int _amount = 1;
						_bs0.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
								ItemStack _setstack = _modHandlerEntity.getStackInSlot(_slotId).m_41777_();
								_setstack.m_41774_(_amount);
								_modHandlerEntity.setStackInSlot(_slotId, _setstack);
							}
						});
					}
				}
				// Flags the shot for ammo taken from slot 22.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(
					world, BlockPos.m_274561_((entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					23).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/flame")))) {
				// Last candidate. If slot 23 also fails the tag test, no branch runs, shoot stays
				// false and the call ends with no sound and no projectile.
				slot = 23;
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Item-break cue for slot 23.
						_level.m_5594_(null, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockEntity _bs0 = world.m_7702_(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_bs0 != null) {
						// _slotId becomes 23 for the final write.
						final int _slotId = (int) slot;
						final int _amount = 1;
						_bs0.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable _modHandlerEntity) {
								ItemStack _setstack = _modHandlerEntity.getStackInSlot(_slotId).m_41777_();
								_setstack.m_41774_(_amount);
								_modHandlerEntity.setStackInSlot(_slotId, _setstack);
							}
						});
					}
				}
				// Flags the shot for ammo taken from slot 23.
				shoot = true;
			}
			// At most one slot can set the flag in the else-if chain, so this block runs at most
			// once per call: one shot sound and one bombshell.
			if (shoot) {
				// The shot cue plays at the same 0.5-offset camera position as the item-break cue,
				// after the slot has been written.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// The pitch is drawn from a fresh RandomSource with bounds 0.8 and 1.1,
						// formatted with DecimalFormat("#.#") to at most one decimal digit, then
						// parsed back. For example, 0.9734 formats to "1" and becomes 1.0, while
						// 0.8312 becomes 0.8.
						_level.m_5594_(null, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.BLOCKS, 1, (float) new Object() {
									// Turns the formatted pitch text back into a double. It trims
									// the text before parsing.
									double convert(String s) {
										try {
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										// Used when parsing throws, which gives the sound a pitch
										// of 0.
										return 0;
									}
								}.convert(new DecimalFormat("#.#").format(Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1))));
					} else {
						// Coordinate-based form of the shot cue, using the same rounded random
						// pitch and false as the last argument.
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")),
										SoundSource.BLOCKS, 1, (float) new Object() {
											// Same parse-back helper as above, applied to the
											// pitch for this call.
											double convert(String s) {
												try {
													return Double.parseDouble(s.trim());
												} catch (Exception e) {
												}
												// Parse failure here also yields a pitch of 0.
												return 0;
											}
										}.convert(new DecimalFormat("#.#").format(Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1))), false);
					}
				}
				// The projectile is created only on a ServerLevel. The sound step above checks the
				// world separately, so its outcome does not depend on this one.
				if (world instanceof ServerLevel projectileLevel) {
					Projectile _entityToSpawn = new Object() {
						// Builds the bombshell as an AbstractArrow so the damage and knockback
						// setters can be called on it. The registry object from FLAME_BOMBSHELL is
						// cast to the bombshell's entity type.
						public Projectile getArrow(Level level, float damage, int knockback) {
							AbstractArrow entityToSpawn = new FlameBombshellEntity((EntityType<? extends FlameBombshellEntity>) CctvcraftModEntities.FLAME_BOMBSHELL.get(), level);
							// Receives damage 10, passed in the call that follows.
							entityToSpawn.m_36781_(damage);
							// Receives knockback 1 from the same call.
							entityToSpawn.m_36735_(knockback);
							entityToSpawn.m_20225_(true);
							return entityToSpawn;
						}
					}.getArrow(projectileLevel, 10, 1);
					// The spawn point is the camera block's X and Z plus 0.5 and its Y minus 0.5.
					// A camera at (10, 64, -3) spawns the bomb at (10.5, 63.5, -2.5), half a block
					// below that block's base Y.
					_entityToSpawn
							.m_6034_(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY - 0.5,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5);
					// The direction (0, -1, 0) points straight down the Y axis, so the bomb
					// travels along Y from the spawn point; 2 and 0 fill the last two arguments.
					_entityToSpawn.m_6686_(0, -1, 0, 2, 0);
					// The entity is added to the level only after its position and motion are set,
					// so it enters the level with both already applied.
					projectileLevel.m_7967_(_entityToSpawn);
				}
			}
		}
	}
}
