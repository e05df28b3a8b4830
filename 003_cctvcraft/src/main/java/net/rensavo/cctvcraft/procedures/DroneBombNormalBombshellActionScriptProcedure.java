/*
 * Drops one normal bomb from a drone camera when the entity's stored drone action is locked and
 * named "weapon.bomb.drop". It reads the camera block position from the entity's PlayerVariables
 * capability. It then checks slots 18 through 23 of the item handler on the block entity at that
 * position, in that order. The first slot whose stack carries the cctvcraft:drone/bomb/ammo/normal
 * tag plays an item-break sound and passes through the deduction step. A shoot sound with a
 * randomised pitch follows, and on a ServerLevel a RegularBombshellEntity is spawned just below
 * the camera and sent downward. At most one slot is used per call, and when none of the six
 * carries the tag nothing happens.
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
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.cctvcraft.entity.RegularBombshellEntity;
import net.rensavo.cctvcraft.init.CctvcraftModEntities;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Holds only the static execute entry point and keeps no instance state, so each call works purely
 * from the world passed in and the variables stored on the entity.
 */
public class DroneBombNormalBombshellActionScriptProcedure {
	/**
	 * Expects the entity that carries the drone player variables and returns at once when it is
	 * null. The capability is fetched afresh for every field read. When it is absent, orElse
	 * supplies a new PlayerVariables, so reads see that object's defaults instead of failing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Becomes true only inside a branch that found tagged ammo. It alone decides whether the
		// shoot sound and the bomb follow the slot search.
		boolean shoot = false;
		// Records the index that matched as a double. It is cast to int before it is used as a
		// slot id, so the whole-number values 18 to 23 pass through unchanged.
		double slot = 0;
		ItemStack myItem = ItemStack.f_41583_;
		// Both conditions must hold: the drone action is locked and its name is exactly
		// "weapon.bomb.drop". An unlocked action, or any other action name, leaves the method
		// without effect.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("weapon.bomb.drop")) {
			// Anonymous helper that reads one slot of the block entity at a given position. When
			// there is no block entity there, or it lacks the item-handler capability, it returns
			// the initial empty stack, and the tag test then decides whether the next slot is
			// tried.
			if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos blockpos, int slotid) {
					// An AtomicReference lets the lambda given to ifPresent hand back a value. A
					// lambda can only capture effectively final locals, so it cannot assign a
					// plain local directly.
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(blockpos);
					// ifPresent runs the lambda only when the capability exists, so _retval
					// otherwise keeps its empty default.
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					18).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/normal")))) {
				// Slot 18 is tested first. Because of the else-if chain, a later slot is checked
				// only when every earlier one lacks the ammo tag, so ammo always comes from the
				// lowest tagged slot in the range 18 to 23.
				slot = 18;
				// The break sound is gated twice: world must pass its own check and must also be a
				// Level for the pattern variable _level to bind.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Each camera coordinate is offset by 0.5 here, and the offset values are
						// wrapped back into a BlockPos before the sound call.
						_level.m_5594_(null,
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						// Passes the same offset coordinates as raw doubles rather than a
						// BlockPos, with an extra trailing false argument.
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					// Looks the block entity up again from the stored camera coordinates instead
					// of reusing one from the check, because the helper object kept no reference
					// to it.
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					// With no block entity at the camera position nothing is written back, yet
					// shoot is still set to true below.
					if (_ent != null) {
						// _slotid and _amount are final copies because the lambda can only capture
						// effectively final locals, and slot is reassigned in this method.
						final int _slotid = (int) slot;
						final int _amount = 1;
						// Handlers that are not IItemHandlerModifiable are skipped entirely, so
						// nothing is written to their slot, although the bomb still fires.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable) {
								// Works on the stack read from the slot and then writes it back
								// explicitly with setStackInSlot, so the handler sees the changed
								// stack.
								ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
								_stk.m_41774_(_amount);
								((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
							}
						});
					}
				}
				// Set after the deduction block regardless of whether that block found a
				// modifiable handler.
				shoot = true;
			} else if (new Object() {
				// The same slot reader as the one above, built again as a new anonymous object for
				// the slot 19 test.
				public ItemStack getItemStack(LevelAccessor world, BlockPos blockpos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(blockpos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					19).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/normal")))) {
				// Reached only when slot 18 lacked the tag. It repeats the slot 18 branch apart
				// from the index, so any change to one branch must be copied to all six.
				slot = 19;
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						// The cast gives 19 here, matching the index just tested, so the deduction
						// targets the same slot the check read.
						final int _slotid = (int) slot;
						final int _amount = 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable) {
								ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
								_stk.m_41774_(_amount);
								((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
							}
						});
					}
				}
				// From here the flow joins the shared shoot step below, exactly as in the slot 18
				// branch.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos blockpos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(blockpos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					20).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/normal")))) {
				// Third candidate, slot 20. The break sound, the deduction and the shoot flag
				// follow in the same order as in the earlier branches.
				slot = 20;
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						// Yields 20, keeping the deduction on the slot that passed the tag test.
						final int _slotid = (int) slot;
						final int _amount = 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable) {
								ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
								_stk.m_41774_(_amount);
								((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
							}
						});
					}
				}
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos blockpos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(blockpos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					21).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/normal")))) {
				// Slot 21 branch. The check and the deduction each rebuild the BlockPos from the
				// capability, so both reach the same block only while the stored coordinates stay
				// unchanged between them.
				slot = 21;
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						// Yields 21 for the deduction.
						final int _slotid = (int) slot;
						final int _amount = 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable) {
								ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
								_stk.m_41774_(_amount);
								((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
							}
						});
					}
				}
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos blockpos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(blockpos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					22).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/normal")))) {
				// Slot 22 branch, tried only after slots 18 to 21 have all failed the tag test.
				slot = 22;
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						// Yields 22 for the deduction.
						final int _slotid = (int) slot;
						final int _amount = 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable) {
								ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
								_stk.m_41774_(_amount);
								((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
							}
						});
					}
				}
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos blockpos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(blockpos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					23).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/bomb/ammo/normal")))) {
				// Slot 23 is the last candidate. If it also lacks the tag, shoot stays false and
				// the method ends with no sound and no bomb.
				slot = 23;
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
					} else {
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
					}
				}
				{
					BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						// Yields 23 for the deduction.
						final int _slotid = (int) slot;
						final int _amount = 1;
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							if (capability instanceof IItemHandlerModifiable) {
								ItemStack _stk = capability.getStackInSlot(_slotid).m_41777_();
								_stk.m_41774_(_amount);
								((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
							}
						});
					}
				}
				// Final branch that can set shoot. No other code path changes it from false.
				shoot = true;
			}
			// Runs once per call, whichever slot supplied the ammo.
			if (shoot) {
				// The shoot sound uses the same camera position offset by 0.5 as the break sound,
				// under the same world and Level checks.
				if (!world.m_5776_() && world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.BLOCKS, 1,
								(float) new Object() {
									// Sets the pitch. A random value drawn with bounds 0.8 and 1.1
									// is formatted with the pattern "#.#", which keeps at most one
									// decimal place, then parsed back. For example, 0.9473 formats
									// as "0.9" and becomes 0.9f.
									double convert(String s) {
										try {
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										// Reached only when trim or parseDouble throws. The
										// exception is discarded and the pitch becomes 0.
										return 0;
									}
								}.convert(new DecimalFormat("#.#").format(Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1))));
					} else {
						// Builds its pitch independently with its own random draw, rounding and
						// fallback to 0, exactly as the other branch does.
						_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.BLOCKS, 1,
								(float) new Object() {
									double convert(String s) {
										try {
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										return 0;
									}
								}.convert(new DecimalFormat("#.#").format(Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1))),
								false);
					}
				}
				// The bomb is created and added only when world is a ServerLevel. For any other
				// LevelAccessor the sounds may still play, but no projectile appears.
				if (world instanceof ServerLevel projectileLevel) {
					Projectile _entityToSpawn = (Projectile) new Object() {
						// Builds the bomb from the registered REGULAR_BOMBSHELL type and passes
						// the damage and knockback arguments (10 and 1 at the call) to its
						// m_36781_ and m_36735_ calls. m_20225_ is called with true.
						public Projectile getArrow(Level level, float damage, int knockback) {
							// The registry entry is cast to EntityType<RegularBombshellEntity>
							// because the constructor takes that exact generic type.
							AbstractArrow entityToSpawn = new RegularBombshellEntity((EntityType<RegularBombshellEntity>) CctvcraftModEntities.REGULAR_BOMBSHELL.get(),
									level);
							entityToSpawn.m_36781_(damage);
							entityToSpawn.m_36735_(knockback);
							entityToSpawn.m_20225_(true);
							return entityToSpawn;
						}
					}.getArrow(projectileLevel, (float) 10, (int) 1);
					// Places the bomb at the horizontal centre of the camera column and 0.5 below
					// the stored Y. For example, a camera at (10, 64, -3) gives a spawn point of
					// (10.5, 63.5, -2.5).
					_entityToSpawn.m_6034_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY - 0.5,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5);
					// The first three arguments (0, -1, 0) form a vector with only a negative Y
					// part, pointing straight down. They are followed by 2 and 0.
					_entityToSpawn.m_6686_(0, -1, 0, (float) 2, 0);
					// The entity joins the world only here, so its position and motion must be set
					// before this call.
					projectileLevel.m_7967_(_entityToSpawn);
				}
			}
		}
	}
}
