/*
 * Takes one regular round from the gun block named by the entity's player variables and fires a
 * RegularGunBulletEntity from it, but only while those variables hold a locked action equal to
 * weapon.gun.shoot. The block entity at cameraPositionX/Y/Z is read through its Forge item
 * handler, where slots 18 to 23 are tested in order and the first stack in the
 * cctvcraft:drone/gun/ammo/regular tag is edited and written back, with an item-break sound when
 * its m_41773_ value lands one below m_41776_. Once a slot is used, an arrow-shoot sound with a
 * pitch drawn from 0.8 to 1.1 plays at that block. On a ServerLevel a bullet then starts a quarter
 * block from the block's centre toward its facing and is launched along that facing. Every
 * coordinate is re-read from the entity's capability, which falls back to a fresh PlayerVariables
 * when absent.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.cctvcraft.entity.RegularGunBulletEntity;
import net.rensavo.cctvcraft.init.CctvcraftModEntities;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Holds one static entry point and no fields, so nothing carries over between calls; every value
 * it uses comes from the arguments, the entity's capability and the world at the moment of the
 * call.
 */
public class DroneGunRegularRoundActionScriptProcedure {
	/**
	 * The world must be the level holding the gun block, since both the inventory and the block
	 * state are read from it at the stored camera coordinates. Either side may call it: item edits
	 * happen wherever the handler is found, while the sounds depend on m_5776_ and the bullet
	 * depends on world being a ServerLevel.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no capability to read, so the call does nothing rather than falling
		// back to default variables.
		if (entity == null)
			return;
		// Set only inside one of the six slot branches below; it is the one link between taking a
		// round and playing the shot sound and spawning the bullet, so when no slot matches both
		// are skipped.
		boolean shoot = false;
		// Records which of slots 18 to 23 matched; it is held as a double and cast with (int) at
		// each use, and only whole values are ever stored in it.
		double slot = 0;
		ItemStack myItem = ItemStack.f_41583_;
		// Both conditions read PLAYER_VARIABLES_CAPABILITY; if the entity lacks it, orElse
		// supplies a new PlayerVariables and the outcome rests on that object's default
		// droneActionLocked and droneAction. The action must equal the exact string
		// weapon.gun.shoot, since equals is case-sensitive, and any other value ends the call with
		// no effect.
		if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).droneActionLocked
				&& entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).droneAction
						.equals("weapon.gun.shoot")) {
			// use the first ammo slot (18 to 23) holding regular rounds
			if (new Object() {
				// Local helper returning the m_41777_ result of the stack in one slot of the block
				// entity at pos, reached through the Forge ITEM_HANDLER capability. It falls back
				// to ItemStack.f_41583_ when there is no block entity or no handler, so the tag
				// test that follows sees that default instead of failing.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					// An AtomicReference is used because the lambda given to ifPresent cannot
					// assign a plain local; starting at f_41583_ means an absent capability leaves
					// that value in place.
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					// A null result means the block at the camera coordinates has no block entity,
					// and the helper then returns the f_41583_ default.
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					// Returns what the lambda stored, or the starting f_41583_ when ifPresent
					// found no handler.
					return _retval.get();
				}
			}.getItemStack(
					world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
					(int) (18)).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/regular")))) {
				// Slot 18 is checked first, so a regular round here is always used before any in
				// slots 19 to 23, even when later slots also hold matching stacks.
				slot = 18;
				// Compares the slot's m_41773_ value with its m_41776_ value, each read through a
				// fresh helper call. When the first is lower the stack goes through the m_220157_
				// path below; otherwise, for example when both are 0, the else branch applies
				// m_41774_(1) alone.
				if ((new Object() {
					// This helper instance supplies the m_41773_ side of the comparison; like
					// every copy, it looks up the block entity and handler anew.
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
						(int) (slot)).m_41773_()) < (new Object() {
							// Second helper instance, giving the m_41776_ side; the two sides come
							// from separate lookups of the same slot.
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
								(int) (slot)).m_41776_())) {
					{
						// Fetches the block entity again instead of reusing the helper's result,
						// because the helper hands back only the m_41777_ result and the edit has
						// to go through the handler itself.
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						// Guards the edit; with no block entity there is nothing to write the
						// changed stack into.
						if (_ent != null) {
							// Copied into an int local so the lambda can read it; slot is
							// reassigned and so is not effectively final, which Java requires for
							// capture.
							int _slotid = (int) slot;
							int _amount = 1;
							// Only handlers that implement IItemHandlerModifiable offer
							// setStackInSlot; for any other handler the slot keeps its stack, yet
							// shoot is still set below and the shot goes ahead.
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv) {
									// Works on the m_41777_ result of the slot's stack, and the
									// handler's contents change only through the setStackInSlot
									// call further down.
									ItemStack _stk = _modHandlerEnv.getStackInSlot(_slotid).m_41777_();
									// m_220157_ gets amount 1, a RandomSource from
									// RandomSource.m_216327_ and a null third argument. Only when
									// it returns true does the stack get m_41774_(1) and then
									// m_41721_(0); when it returns false the stack is written back
									// as m_220157_ left it.
									if (_stk.m_220157_(1, RandomSource.m_216327_(), null)) {
										_stk.m_41774_(1);
										_stk.m_41721_(0);
									}
									// Writes the edited stack into slot 18 whichever way m_220157_
									// answered, so any change that call made to the stack is kept.
									_modHandlerEnv.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					// Reads slot 18 again after the write above, so the test sees the stored
					// stack. With an m_41776_ value of 100, it passes when the stored m_41773_
					// value is 99; the item-break sound then plays once at the camera block, and
					// only while world.m_5776_() is false.
					if ((new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
							(int) (slot)).m_41773_()) == (new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
									(int) (slot)).m_41776_() - 1) && (!world.m_5776_())) {
						// Sound calls need a Level, so a LevelAccessor that is not one gets no
						// break sound, while the slot edit above still stands.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								// Passes a null first argument and the camera coordinates each
								// shifted by 0.5, wrapped by BlockPos.m_274561_, with the
								// entity.item.break sound from the Forge registry,
								// SoundSource.BLOCKS, volume 1 and pitch 1.
								_level.m_5594_(null,
										BlockPos.m_274561_(
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
							} else {
								_level.m_7785_(
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					{
						// Taken when the m_41773_ value is not below m_41776_; the stack only
						// receives m_41774_(1), with no m_220157_ call and no break-sound check.
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						// As in the first branch, the write needs a block entity to exist at the
						// camera coordinates.
						if (_ent != null) {
							int _slotid = (int) slot;
							int _amount = 1;
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								// Non-modifiable handlers are skipped here too, leaving the slot
								// as it was.
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv) {
									// Applies one m_41774_(1) call to the m_41777_ result before
									// it is stored, so each shot through this branch changes the
									// stack by exactly that one call.
									ItemStack _setstack = _modHandlerEnv.getStackInSlot(_slotid).m_41777_();
									_setstack.m_41774_(1);
									// setStackInSlot is what puts the change into the inventory;
									// without it slot 18 would keep its old stack.
									_modHandlerEnv.setStackInSlot(_slotid, _setstack);
								}
							});
						}
					}
				}
				// Marks that slot 18 served the round, which lets the shared sound and bullet code
				// run; it is reached whichever inner branch was chosen.
				shoot = true;
			} else if (new Object() {
				// This test runs only when slot 18 failed the tag check, for instance when slot 18
				// holds f_41583_ or an item outside cctvcraft:drone/gun/ammo/regular.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(
					world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
					(int) (19)).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/regular")))) {
				// Slot 19 is the second choice in the fixed order 18 to 23 and is used only when
				// slot 18 did not match.
				slot = 19;
				// Same m_41773_ against m_41776_ test as for slot 18, now on slot 19; a stack
				// whose two values are equal, such as 0 and 0, goes to the else branch.
				if ((new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
						(int) (slot)).m_41773_()) < (new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
								(int) (slot)).m_41776_())) {
					{
						// Fresh block entity lookup for the write-back to slot 19, since the
						// helper calls above return only m_41777_ results.
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_ent != null) {
							// slot holds 19 at this point, captured as a final int for the lambda.
							int _slotid = (int) slot;
							int _amount = 1;
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv) {
									// Takes the m_41777_ result of slot 19 as the stack to edit
									// and store.
									ItemStack _stk = _modHandlerEnv.getStackInSlot(_slotid).m_41777_();
									// When m_220157_ returns true, m_41774_(1) runs before
									// m_41721_(0) on the same stack; that order decides what is
									// finally stored in slot 19.
									if (_stk.m_220157_(1, RandomSource.m_216327_(), null)) {
										_stk.m_41774_(1);
										_stk.m_41721_(0);
									}
									// Stores the stack into slot 19 for both outcomes of
									// m_220157_.
									_modHandlerEnv.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					// Checks the stored slot 19 stack for an m_41773_ value equal to m_41776_
					// minus 1, such as 249 when m_41776_ is 250, and also requires world.m_5776_()
					// to be false.
					if ((new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
							(int) (slot)).m_41773_()) == (new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
									(int) (slot)).m_41776_() - 1) && (!world.m_5776_())) {
						// Without a Level there is no break sound, though slot 19 has already been
						// edited.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								// Break sound at the camera coordinates plus 0.5 on each axis, in
								// SoundSource.BLOCKS at volume 1 and pitch 1.
								_level.m_5594_(null,
										BlockPos.m_274561_(
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
							} else {
								_level.m_7785_(
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					{
						// Else branch for slot 19: one m_41774_(1) and a write-back, with no
						// m_220157_ call and no break sound.
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_ent != null) {
							int _slotid = (int) slot;
							int _amount = 1;
							// Handler access for the slot 19 write; a handler that is not
							// IItemHandlerModifiable leaves the slot unchanged.
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv) {
									// Edits the m_41777_ result of slot 19 and stores it straight
									// back.
									ItemStack _setstack = _modHandlerEnv.getStackInSlot(_slotid).m_41777_();
									_setstack.m_41774_(1);
									_modHandlerEnv.setStackInSlot(_slotid, _setstack);
								}
							});
						}
					}
				}
				// Slot 19 served the round, so the shared firing code below runs.
				shoot = true;
			} else if (new Object() {
				// Slot 20 is tested only after slots 18 and 19 both failed the tag check.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(
					world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
					(int) (20)).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/regular")))) {
				// Third slot in the fixed order; from here on every helper call and write targets
				// slot 20.
				slot = 20;
				// m_41773_ against m_41776_ check for slot 20; when m_41776_ is 0, no m_41773_
				// value of 0 or more is lower, so the else branch is taken.
				if ((new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
						(int) (slot)).m_41773_()) < (new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
								(int) (slot)).m_41776_())) {
					{
						// Re-fetches the block entity at the camera coordinates for the slot 20
						// write.
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_ent != null) {
							// Captures 20 as the slot index the lambda writes to.
							int _slotid = (int) slot;
							int _amount = 1;
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv) {
									// Edits the m_41777_ result of slot 20, not the handler's own
									// stack, until setStackInSlot stores it.
									ItemStack _stk = _modHandlerEnv.getStackInSlot(_slotid).m_41777_();
									// Same m_220157_ call with amount 1 and a new RandomSource; a
									// true result adds m_41774_(1) and m_41721_(0).
									if (_stk.m_220157_(1, RandomSource.m_216327_(), null)) {
										_stk.m_41774_(1);
										_stk.m_41721_(0);
									}
									// Write-back to slot 20, done whichever way m_220157_
									// answered.
									_modHandlerEnv.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					// Reads slot 20 after the write; with m_41776_ at 64, an m_41773_ value of 63
					// now triggers the break sound, and only while world.m_5776_() is false.
					if ((new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
							(int) (slot)).m_41773_()) == (new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
									(int) (slot)).m_41776_() - 1) && (!world.m_5776_())) {
						// Break sound for slot 20 needs world to be a Level; otherwise only the
						// slot edit happens.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								// Sound position is the camera block shifted by 0.5 on each axis,
								// with SoundSource.BLOCKS, volume 1 and pitch 1.
								_level.m_5594_(null,
										BlockPos.m_274561_(
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
							} else {
								_level.m_7785_(
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					{
						// Else path for slot 20, where m_41773_ was not below m_41776_: a single
						// m_41774_(1) is written back.
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_ent != null) {
							int _slotid = (int) slot;
							int _amount = 1;
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv) {
									// Edits and stores the m_41777_ result of slot 20 in one step.
									ItemStack _setstack = _modHandlerEnv.getStackInSlot(_slotid).m_41777_();
									_setstack.m_41774_(1);
									_modHandlerEnv.setStackInSlot(_slotid, _setstack);
								}
							});
						}
					}
				}
				// Slot 20 served the round, which lets the sound and bullet code run.
				shoot = true;
			} else if (new Object() {
				// Slot 21 is tested only when slots 18, 19 and 20 all failed the tag check.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(
					world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
					(int) (21)).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/regular")))) {
				// Fourth slot in the order; slot holds 21 for every read and write in this branch.
				slot = 21;
				// Chooses between the m_220157_ path and the plain m_41774_ path for slot 21 by
				// comparing m_41773_ with m_41776_.
				if ((new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
						(int) (slot)).m_41773_()) < (new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
								(int) (slot)).m_41776_())) {
					{
						// Block entity lookup for the slot 21 write; nothing is written when none
						// is found.
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_ent != null) {
							// Captures 21 for the lambda.
							int _slotid = (int) slot;
							int _amount = 1;
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv) {
									// Copy source for the slot 21 edit, taken from the handler at
									// the moment of the write.
									ItemStack _stk = _modHandlerEnv.getStackInSlot(_slotid).m_41777_();
									// A true m_220157_ result adds m_41774_(1) and m_41721_(0)
									// before storing; false stores the stack as m_220157_ left it.
									if (_stk.m_220157_(1, RandomSource.m_216327_(), null)) {
										_stk.m_41774_(1);
										_stk.m_41721_(0);
									}
									// Stores the result into slot 21 in both cases.
									_modHandlerEnv.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					// Post-write check on slot 21; with m_41776_ at 32 and the stored m_41773_
					// value at 31 the break sound plays, with world.m_5776_() required to be
					// false.
					if ((new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
							(int) (slot)).m_41773_()) == (new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
									(int) (slot)).m_41776_() - 1) && (!world.m_5776_())) {
						// No Level, no break sound for slot 21; the slot edit has already
						// happened.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								// Break sound at the camera block centre, SoundSource.BLOCKS,
								// volume 1, pitch 1.
								_level.m_5594_(null,
										BlockPos.m_274561_(
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
							} else {
								_level.m_7785_(
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					{
						// Else branch for slot 21: one m_41774_(1) with no break-sound check.
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_ent != null) {
							int _slotid = (int) slot;
							int _amount = 1;
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv) {
									// Edits the m_41777_ result of slot 21 and writes it back.
									ItemStack _setstack = _modHandlerEnv.getStackInSlot(_slotid).m_41777_();
									_setstack.m_41774_(1);
									_modHandlerEnv.setStackInSlot(_slotid, _setstack);
								}
							});
						}
					}
				}
				// Slot 21 served the round, so firing continues below.
				shoot = true;
			} else if (new Object() {
				// Slot 22 is tested only after slots 18 to 21 all failed the tag check.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(
					world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
					(int) (22)).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/regular")))) {
				// Fifth slot in the order; all reads and writes in this branch use slot 22.
				slot = 22;
				// m_41773_ against m_41776_ for slot 22, picking the m_220157_ path when the first
				// is lower.
				if ((new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
						(int) (slot)).m_41773_()) < (new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
								(int) (slot)).m_41776_())) {
					{
						// Lookup of the block entity that holds slot 22 for the write.
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_ent != null) {
							// Captures 22 for the lambda.
							int _slotid = (int) slot;
							int _amount = 1;
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv) {
									// Takes the m_41777_ result of slot 22 for editing.
									ItemStack _stk = _modHandlerEnv.getStackInSlot(_slotid).m_41777_();
									// m_220157_ with amount 1; on true the stack gets m_41774_(1)
									// and then m_41721_(0).
									if (_stk.m_220157_(1, RandomSource.m_216327_(), null)) {
										_stk.m_41774_(1);
										_stk.m_41721_(0);
									}
									// Write-back to slot 22 in both outcomes.
									_modHandlerEnv.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					// Post-write test on slot 22; with m_41776_ at 16, a stored m_41773_ value of
					// 15 triggers the break sound, provided world.m_5776_() is false.
					if ((new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
							(int) (slot)).m_41773_()) == (new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
									(int) (slot)).m_41776_() - 1) && (!world.m_5776_())) {
						// Break sound for slot 22 requires world to be a Level.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								// Same break sound parameters as for the other slots: camera
								// coordinates plus 0.5, SoundSource.BLOCKS, volume 1, pitch 1.
								_level.m_5594_(null,
										BlockPos.m_274561_(
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
							} else {
								_level.m_7785_(
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					{
						// Else path for slot 22: one m_41774_(1) and a write-back.
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_ent != null) {
							int _slotid = (int) slot;
							int _amount = 1;
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv) {
									// Edits and stores the m_41777_ result of slot 22.
									ItemStack _setstack = _modHandlerEnv.getStackInSlot(_slotid).m_41777_();
									_setstack.m_41774_(1);
									_modHandlerEnv.setStackInSlot(_slotid, _setstack);
								}
							});
						}
					}
				}
				// Slot 22 served the round, so firing continues.
				shoot = true;
			} else if (new Object() {
				// Slot 23 is the last choice and is tested only when slots 18 to 22 all failed; if
				// it fails too, shoot stays false and nothing is fired.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(
					world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
					(int) (23)).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/regular")))) {
				// Sixth and last slot; every read and write in this branch uses slot 23.
				slot = 23;
				// m_41773_ against m_41776_ for slot 23, choosing between the two edit paths.
				if ((new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
						(int) (slot)).m_41773_()) < (new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
								(int) (slot)).m_41776_())) {
					{
						// Lookup of the block entity for the slot 23 write.
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_ent != null) {
							// Captures 23 for the lambda.
							int _slotid = (int) slot;
							int _amount = 1;
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv) {
									// Takes the m_41777_ result of slot 23 to edit.
									ItemStack _stk = _modHandlerEnv.getStackInSlot(_slotid).m_41777_();
									// On a true m_220157_ result the stack gets m_41774_(1) and
									// then m_41721_(0) before it is stored.
									if (_stk.m_220157_(1, RandomSource.m_216327_(), null)) {
										_stk.m_41774_(1);
										_stk.m_41721_(0);
									}
									// Stores the slot 23 stack in both outcomes.
									_modHandlerEnv.setStackInSlot(_slotid, _stk);
								}
							});
						}
					}
					// Post-write test on slot 23; with m_41776_ at 8, a stored m_41773_ value of 7
					// triggers the break sound while world.m_5776_() is false.
					if ((new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
							(int) (slot)).m_41773_()) == (new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world, BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
									(int) (slot)).m_41776_() - 1) && (!world.m_5776_())) {
						// Break sound for slot 23 needs world to be a Level.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								// Break sound at the camera block centre in SoundSource.BLOCKS,
								// volume 1, pitch 1.
								_level.m_5594_(null,
										BlockPos.m_274561_(
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
												entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
							} else {
								_level.m_7785_(
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					{
						// Else path for slot 23: a single m_41774_(1) written back.
						BlockEntity _ent = world.m_7702_(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_ent != null) {
							int _slotid = (int) slot;
							int _amount = 1;
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _modHandlerEnv) {
									// Edits and stores the m_41777_ result of slot 23.
									ItemStack _setstack = _modHandlerEnv.getStackInSlot(_slotid).m_41777_();
									_setstack.m_41774_(1);
									_modHandlerEnv.setStackInSlot(_slotid, _setstack);
								}
							});
						}
					}
				}
				// Slot 23 served the round, so the firing code runs.
				shoot = true;
			}
			// Because the six tests form one else-if chain, at most one slot is edited per call;
			// when none matched, the method ends here with no sound and no bullet.
			if (shoot) {
				// The shot sound plays only while world.m_5776_() is false; the bullet spawn below
				// has its own ServerLevel check and does not depend on this one.
				if (!world.m_5776_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// Pitch comes from Mth.m_216263_ with bounds 0.8 and 1.1, cut by
							// DecimalFormat #.# to at most one decimal: 0.93 becomes "0.9", 1.06
							// becomes "1.1" and 0.97 becomes "1", which convert turns into 0.9,
							// 1.1 and 1.0. DecimalFormat uses the default locale's symbols, and
							// any text Double.parseDouble does not accept makes convert return 0.
							_level.m_5594_(null,
									BlockPos.m_274561_(
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.BLOCKS, 1,
									(float) new Object() {
										// Turns a string into a double, returning 0 on any
										// exception; that covers text Double.parseDouble rejects
										// and a null string, whose NullPointerException is caught
										// as well.
										double convert(String s) {
											try {
												// trim drops surrounding whitespace before parsing.
												return Double.parseDouble(s.trim());
											} catch (Exception e) {
											}
											// Fallback reached only after an exception; the sound
											// call then receives a pitch of 0.
											return 0;
										}
									}.convert(
											new DecimalFormat("#.#").format(Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1))));
						} else {
							_level.m_7785_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.BLOCKS, 1,
									(float) new Object() {
										double convert(String s) {
											try {
												return Double.parseDouble(s.trim());
											} catch (Exception e) {
											}
											return 0;
										}
									}.convert(
											new DecimalFormat("#.#").format(Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1))),
									false);
						}
					}
				}
				// fire the bullet out of the side the block is facing
				if ((new Object() {
					// Derives a Direction from the block state at pos: first a property named
					// facing whose value is a Direction, then f_61365_, then f_61364_, and NORTH
					// when none applies. pos is the camera block, the same block whose inventory
					// supplied the round.
					public Direction getDirection(BlockPos pos) {
						// The state comes from the same world the inventory was read from, so the
						// gun's facing and its ammo belong to one block.
						BlockState _bs = world.m_8055_(pos);
						// Looks up a property by the name facing through the m_60734_, m_49965_
						// and m_61081_ chain; the next test allows for a null result.
						Property<?> property = _bs.m_60734_().m_49965_().m_61081_("facing");
						// The pattern match accepts only a Direction value, so a facing property
						// holding any other type falls through to the later checks.
						if (property != null && _bs.m_61143_(property) instanceof Direction _dir)
							return _dir;
						// When the state has f_61365_, its value and AxisDirection.POSITIVE are
						// passed to Direction.m_122387_ to build the result.
						if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						// f_61364_ is tried only when the state lacks f_61365_, with the same
						// AxisDirection.POSITIVE combination.
						if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
						// Default for a state with none of these properties, which therefore takes
						// the NORTH branch below.
						return Direction.NORTH;
					}
				}.getDirection(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ))) == Direction.NORTH) {
					// The bullet is created only on a ServerLevel; any other world ends the call
					// here, after the slot edit and any sounds.
					if (world instanceof ServerLevel projectileLevel) {
						Projectile entityToSpawn = new Object() {
							// Builds a RegularGunBulletEntity of the REGULAR_GUN_BULLET type from
							// CctvcraftModEntities, passing the damage and knockback arguments to
							// m_36781_ and m_36735_ and true to m_20225_. The cast of the registry
							// value is unchecked, so that registered type has to produce
							// RegularGunBulletEntity instances.
							public Projectile getArrow(Level level, float damage, int knockback) {
								AbstractArrow entityToSpawn = new RegularGunBulletEntity((EntityType<? extends RegularGunBulletEntity>) CctvcraftModEntities.REGULAR_GUN_BULLET.get(), level);
								// The damage argument is 1 and the knockback argument 1 in all
								// four facing branches.
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, (float) 1, (int) 1);
						// For NORTH the start is x plus 0.5 and z plus 0.25, a quarter block from
						// the centre toward the lower-z side, at y plus 0.25. A camera at 10, 64,
						// 20 gives 10.5, 64.25, 20.25.
						entityToSpawn.m_6034_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.25,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.25);
						// m_6686_ receives the vector (0, 0, -1), the NORTH direction along
						// negative z, then 2 and 0; those two floats are the same for all four
						// facings.
						entityToSpawn.m_6686_(0, 0, -1, (float) 2, (float) 0);
						// Hands the bullet to projectileLevel.m_7967_; before this call it is only
						// a local object.
						projectileLevel.m_7967_(entityToSpawn);
					}
				} else if ((new Object() {
					// Calls getDirection again rather than reusing the first answer; within one
					// call it reads the same position and state, so all four tests agree.
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> property = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (property != null && _bs.m_61143_(property) instanceof Direction _dir)
							return _dir;
						if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ))) == Direction.EAST) {
					// EAST branch with the same ServerLevel requirement and the same damage and
					// knockback of 1.
					if (world instanceof ServerLevel projectileLevel) {
						Projectile entityToSpawn = new Object() {
							public Projectile getArrow(Level level, float damage, int knockback) {
								AbstractArrow entityToSpawn = new RegularGunBulletEntity((EntityType<? extends RegularGunBulletEntity>) CctvcraftModEntities.REGULAR_GUN_BULLET.get(), level);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, (float) 1, (int) 1);
						// Starts a quarter block toward positive x, at x plus 0.75 and z plus 0.5;
						// a camera at 10, 64, 20 gives 10.75, 64.25, 20.5.
						entityToSpawn.m_6034_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.75,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.25,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5);
						// Vector (1, 0, 0), positive x, matching EAST, with the same 2 and 0.
						entityToSpawn.m_6686_(1, 0, 0, (float) 2, (float) 0);
						// Spawns the EAST bullet through m_7967_.
						projectileLevel.m_7967_(entityToSpawn);
					}
				} else if ((new Object() {
					// Third reading of the facing, checked against SOUTH.
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> property = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (property != null && _bs.m_61143_(property) instanceof Direction _dir)
							return _dir;
						if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ))) == Direction.SOUTH) {
					// SOUTH branch; again only a ServerLevel gets a bullet.
					if (world instanceof ServerLevel projectileLevel) {
						Projectile entityToSpawn = new Object() {
							public Projectile getArrow(Level level, float damage, int knockback) {
								AbstractArrow entityToSpawn = new RegularGunBulletEntity((EntityType<? extends RegularGunBulletEntity>) CctvcraftModEntities.REGULAR_GUN_BULLET.get(), level);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, (float) 1, (int) 1);
						// Starts a quarter block toward positive z, at x plus 0.5 and z plus 0.75;
						// a camera at 10, 64, 20 gives 10.5, 64.25, 20.75.
						entityToSpawn.m_6034_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.25,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.75);
						// Vector (0, 0, 1), positive z, matching SOUTH.
						entityToSpawn.m_6686_(0, 0, 1, (float) 2, (float) 0);
						// Spawns the SOUTH bullet through m_7967_.
						projectileLevel.m_7967_(entityToSpawn);
					}
				} else if ((new Object() {
					// Last of the four comparisons; a Direction of UP or DOWN matches none of
					// them, so such a block gets no bullet, although the slot was already edited
					// and the shot sound played.
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> property = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (property != null && _bs.m_61143_(property) instanceof Direction _dir)
							return _dir;
						if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ))) == Direction.WEST) {
					// WEST branch, again limited to a ServerLevel.
					if (world instanceof ServerLevel projectileLevel) {
						Projectile entityToSpawn = new Object() {
							public Projectile getArrow(Level level, float damage, int knockback) {
								AbstractArrow entityToSpawn = new RegularGunBulletEntity((EntityType<? extends RegularGunBulletEntity>) CctvcraftModEntities.REGULAR_GUN_BULLET.get(), level);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, (float) 1, (int) 1);
						// Starts a quarter block toward negative x, at x plus 0.25 and z plus 0.5;
						// a camera at 10, 64, 20 gives 10.25, 64.25, 20.5.
						entityToSpawn.m_6034_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.25,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.25,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5);
						// Vector (-1, 0, 0), negative x, matching WEST, with the same 2 and 0 as
						// the other facings.
						entityToSpawn.m_6686_(-1, 0, 0, (float) 2, (float) 0);
						// Spawns the WEST bullet through m_7967_.
						projectileLevel.m_7967_(entityToSpawn);
					}
				}
			}
		}
	}
}
