/*
 * Fires one flame round from the block whose coordinates are stored in the calling entity's
 * player-variables capability. The shot is allowed only when droneActionLocked is true and
 * droneAction equals "weapon.gun.shoot". It then checks slots 18 to 23 of that block entity's item
 * handler in order. The first stack in the cctvcraft:drone/gun/ammo/flame tag is updated and
 * written back, which sets shoot. With shoot set, it plays the entity.arrow.shoot sound, reads the
 * block's facing, and on a ServerLevel spawns a FlameGunBulletEntity aimed along that horizontal
 * direction. Each coordinate, slot read and slot write goes back through the capability and the
 * world when it is used, so no step relies on a value cached by an earlier one.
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
import net.rensavo.cctvcraft.entity.FlameGunBulletEntity;
import net.rensavo.cctvcraft.init.CctvcraftModEntities;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * The class has a single static entry point and no fields, so each call works only from its two
 * arguments and the current world state.
 */
public class DroneGunFlameRoundActionScriptProcedure {
	/**
	 * Everything happens as side effects on the world and the block entity's inventory; the method
	 * returns nothing, so a caller cannot tell whether a round was fired.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any capability lookup; every later step reads the
		// camera coordinates through entity.getCapability, so nothing useful could happen without
		// one.
		if (entity == null)
			return;
		// shoot starts false and is set only at the end of one of the six slot branches, so the
		// sounds and the projectile below need a tagged ammo stack in slots 18 to 23.
		boolean shoot = false;
		// slot is a double that holds the chosen slot index; every use casts it with (int), so
		// 21.0 addresses slot 21.
		double slot = 0;
		ItemStack myItem = ItemStack.f_41583_;
		// Both flags come from the capability, with a fresh PlayerVariables from orElse when the
		// entity lacks one, so that object's field values decide the outcome. equals is called on
		// droneAction, so the comparison needs a non-null string there, and only the exact text
		// weapon.gun.shoot passes.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked
				&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction).equals("weapon.gun.shoot")) {
			// The anonymous getItemStack helper reads one slot of the item handler on the block
			// entity at pos. This first test checks slot 18 for a stack in the
			// cctvcraft:drone/gun/ammo/flame tag using m_204117_. The else-if chain then tries 19,
			// 20, 21, 22 and 23 in that order, and the first slot that passes is the only one
			// touched on this call.
			if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					// The AtomicReference exists because the lambda below cannot assign a plain
					// local. Its starting value, ItemStack.f_41583_, is what comes back when the
					// position has no block entity or the handler capability is absent.
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					// The BlockEntity is looked up at the given position; when that returns null,
					// the initial value is returned unchanged.
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					18).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/flame")))) {
				// Stores 18 so that the later casts to int address the same slot that passed the
				// tag test.
				slot = 18;
				// Compares m_41773_ against m_41776_ for the slot, each side fetched by a separate
				// helper call. When m_41773_ is strictly smaller, the m_220157_ path runs and may
				// be followed by the break-sound check. Otherwise the else branch applies
				// m_41774_(1) directly with no sound.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world,
						BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).m_41773_() < new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
								(int) slot).m_41776_()) {
					{
						// The camera position is rebuilt from the capability here, because this
						// block keeps its own locals and shares nothing with the comparison that
						// chose it.
						BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
						// A missing block entity at this position means no write takes place, yet
						// shoot is still set when the branch ends.
						BlockEntity _blockEntity = world.m_7702_(_bp);
						// The lambda needs an effectively final int, so slot is cast once into
						// _slotid before the capability callback captures it.
						int _slotid = (int) slot;
						if (_blockEntity != null)
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								// setStackInSlot is only available on IItemHandlerModifiable. A
								// handler of any other type leaves the slot as it was, but the
								// shot still goes ahead because shoot is set regardless.
								if (capability instanceof IItemHandlerModifiable _setter) {
									// The stack is obtained through m_41777_, changed as
									// _setstack, and then written back whole with setStackInSlot,
									// so the handler receives one replacement stack.
									ItemStack _setstack = _setter.getStackInSlot(_slotid).m_41777_();
									// m_220157_ receives the amount 1, a RandomSource from
									// m_216327_, and null as its third argument. Only when it
									// returns true does the stack get m_41774_(1) and then
									// m_41721_(0); when it returns false the stack is written back
									// with no change.
									if (_setstack.m_220157_(1, RandomSource.m_216327_(), null)) {
										_setstack.m_41774_(1);
										// The order matters: m_41721_(0) is applied after
										// m_41774_(1), so the zero goes onto the stack that
										// m_41774_ has just changed.
										_setstack.m_41721_(0);
									}
									// The write-back runs whether or not m_220157_ returned true,
									// so the slot always ends up holding _setstack after this
									// lambda.
									_setter.setStackInSlot(_slotid, _setstack);
								}
							});
					}
					// This test reads the slot again after the write, so it sees the updated
					// stack. It passes when m_41773_ equals m_41776_ minus 1 and m_5776_ is false
					// on the world. For example, with m_41776_ at 8 and m_41773_ now reading 7,
					// the entity.item.break sound plays.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world,
							BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).m_41773_() == new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world,
									BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
									(int) slot).m_41776_() - 1 && !world.m_5776_()) {
						// Playing the sound needs a Level, so a LevelAccessor that is not a Level
						// skips it, while the inventory change already made stays in place.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								// m_5594_ receives no player argument, a BlockPos built from the
								// camera coordinates each plus 0.5, the entity.item.break sound
								// looked up in ForgeRegistries.SOUND_EVENTS, SoundSource.BLOCKS,
								// and two trailing floats both set to 1.
								_level.m_5594_(null,
										BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
														null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
														+ 0.5,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
														null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
														+ 0.5),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
							} else {
								// This m_7785_ form takes the same plus-0.5 coordinates as raw
								// doubles and ends with false. It is selected only when
								// _level.m_5776_() returns true.
								_level.m_7785_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					{
						// Else path, taken when m_41773_ is not below m_41776_: the stack gets
						// m_41774_(1) unconditionally, with no m_220157_ call and no break-sound
						// test.
						BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						int _slotid = (int) slot;
						if (_blockEntity != null)
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								// Only a modifiable handler can take the write; for any other
								// handler type this branch changes nothing.
								if (capability instanceof IItemHandlerModifiable _setter) {
									ItemStack _setstack = _setter.getStackInSlot(_slotid).m_41777_();
									// m_41774_(1) is applied to the stack obtained through
									// m_41777_, and the result is then stored back with
									// setStackInSlot on the next step.
									_setstack.m_41774_(1);
									_setter.setStackInSlot(_slotid, _setstack);
								}
							});
					}
				}
				// shoot is set after the slot-18 handling no matter which inner path ran, and no
				// matter whether a write actually reached the inventory.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					19).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/flame")))) {
				// From here on every read, write and comparison in this branch targets slot 19
				// through the cast of slot.
				slot = 19;
				// As with slot 18, the two sides are read from the world separately, so both
				// reflect the stack as it is at this moment.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world,
						BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).m_41773_() < new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
								(int) slot).m_41776_()) {
					{
						// The capability is queried again for each coordinate; if the stored
						// camera position changed, the write would go to the new block, not to the
						// one tested.
						BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						int _slotid = (int) slot;
						if (_blockEntity != null)
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _setter) {
									ItemStack _setstack = _setter.getStackInSlot(_slotid).m_41777_();
									// Each call gets a new RandomSource from
									// RandomSource.m_216327_, so the m_220157_ result does not
									// depend on any earlier call.
									if (_setstack.m_220157_(1, RandomSource.m_216327_(), null)) {
										_setstack.m_41774_(1);
										_setstack.m_41721_(0);
									}
									_setter.setStackInSlot(_slotid, _setstack);
								}
							});
					}
					// Because only one slot branch runs per call, the break sound plays at most
					// once per call, and only for the slot that supplied the round.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world,
							BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).m_41773_() == new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world,
									BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
									(int) slot).m_41776_() - 1 && !world.m_5776_()) {
						// The Level check here matches the one in the slot-18 branch; without a
						// Level the sound is skipped but shoot is still set below.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null,
										BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
														null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
														+ 0.5,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
														null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
														+ 0.5),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
							} else {
								_level.m_7785_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					{
						// The else case for slot 19 is the same direct m_41774_(1) update used for
						// slot 18 when m_41773_ is not below m_41776_.
						BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						int _slotid = (int) slot;
						if (_blockEntity != null)
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _setter) {
									// The stack is fetched through the handler inside the lambda,
									// not reused from the earlier tag test, so it reflects the
									// slot at write time.
									ItemStack _setstack = _setter.getStackInSlot(_slotid).m_41777_();
									_setstack.m_41774_(1);
									_setter.setStackInSlot(_slotid, _setstack);
								}
							});
					}
				}
				// shoot becomes true once slot 19 is handled, which lets the sound and projectile
				// block run.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					20).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/flame")))) {
				// Slot 20 is now fixed for the rest of this branch.
				slot = 20;
				// Each helper call fetches the block entity and capability again; nothing in this
				// method changes the slot between the two reads of this comparison.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world,
						BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).m_41773_() < new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
								(int) slot).m_41776_()) {
					{
						BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						int _slotid = (int) slot;
						if (_blockEntity != null)
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _setter) {
									// The same m_41777_, edit and setStackInSlot sequence is
									// applied to slot 20.
									ItemStack _setstack = _setter.getStackInSlot(_slotid).m_41777_();
									if (_setstack.m_220157_(1, RandomSource.m_216327_(), null)) {
										_setstack.m_41774_(1);
										_setstack.m_41721_(0);
									}
									_setter.setStackInSlot(_slotid, _setstack);
								}
							});
					}
					// This break test reads slot 20 after the write, so a stack whose m_41773_ has
					// just reached m_41776_ minus 1 plays the sound on this same call.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world,
							BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).m_41773_() == new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world,
									BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
									(int) slot).m_41776_() - 1 && !world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null,
										BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
														null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
														+ 0.5,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
														null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
														+ 0.5),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
							} else {
								_level.m_7785_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					{
						// The else path for slot 20 keeps the rule used for slots 18 and 19: an
						// unconditional m_41774_(1) with no random call.
						BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						int _slotid = (int) slot;
						if (_blockEntity != null)
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _setter) {
									ItemStack _setstack = _setter.getStackInSlot(_slotid).m_41777_();
									_setstack.m_41774_(1);
									_setter.setStackInSlot(_slotid, _setstack);
								}
							});
					}
				}
				// shoot is set after slot 20 regardless of whether the block entity or a
				// modifiable handler was present.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					21).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/flame")))) {
				// Stores 21 so that the comparison, the write and the break test all address slot
				// 21.
				slot = 21;
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world,
						BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).m_41773_() < new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
								(int) slot).m_41776_()) {
					{
						// A new BlockPos is built from the capability coordinates rather than
						// reused from the tag test, matching the other slot branches.
						BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						int _slotid = (int) slot;
						if (_blockEntity != null)
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _setter) {
									ItemStack _setstack = _setter.getStackInSlot(_slotid).m_41777_();
									// As in the other branches, m_41774_(1) and m_41721_(0) run
									// only when m_220157_ returns true; on false the unchanged
									// stack is written back.
									if (_setstack.m_220157_(1, RandomSource.m_216327_(), null)) {
										_setstack.m_41774_(1);
										_setstack.m_41721_(0);
									}
									_setter.setStackInSlot(_slotid, _setstack);
								}
							});
					}
					// The break check for slot 21 also requires m_5776_ to be false on the world
					// before the Level test below is reached.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world,
							BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).m_41773_() == new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world,
									BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
									(int) slot).m_41776_() - 1 && !world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null,
										BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
														null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
														+ 0.5,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
														null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
														+ 0.5),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
							} else {
								_level.m_7785_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					{
						// The else path for slot 21 uses the same direct m_41774_(1) update.
						BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						int _slotid = (int) slot;
						if (_blockEntity != null)
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _setter) {
									ItemStack _setstack = _setter.getStackInSlot(_slotid).m_41777_();
									_setstack.m_41774_(1);
									_setter.setStackInSlot(_slotid, _setstack);
								}
							});
					}
				}
				// shoot is set after slot 21 is handled.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					22).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/flame")))) {
				// Stores 22 for the casts used in this branch.
				slot = 22;
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world,
						BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).m_41773_() < new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
								(int) slot).m_41776_()) {
					{
						BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						int _slotid = (int) slot;
						if (_blockEntity != null)
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _setter) {
									ItemStack _setstack = _setter.getStackInSlot(_slotid).m_41777_();
									// The m_220157_ call for slot 22 gets the same arguments as in
									// the other branches: 1, a new RandomSource, and null.
									if (_setstack.m_220157_(1, RandomSource.m_216327_(), null)) {
										_setstack.m_41774_(1);
										_setstack.m_41721_(0);
									}
									_setter.setStackInSlot(_slotid, _setstack);
								}
							});
					}
					// Since this test follows the write, a stack that was already at m_41776_
					// minus 1 before the write plays the sound only if its m_41773_ still reads
					// that value after the update.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world,
							BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).m_41773_() == new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world,
									BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
									(int) slot).m_41776_() - 1 && !world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null,
										BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
														null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
														+ 0.5,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
														null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
														+ 0.5),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
							} else {
								_level.m_7785_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					{
						// The else path for slot 22 applies m_41774_(1) without the random check.
						BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						int _slotid = (int) slot;
						if (_blockEntity != null)
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _setter) {
									ItemStack _setstack = _setter.getStackInSlot(_slotid).m_41777_();
									_setstack.m_41774_(1);
									_setter.setStackInSlot(_slotid, _setstack);
								}
							});
					}
				}
				// shoot is set after slot 22 is handled.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
					return _retval.get();
				}
			}.getItemStack(world,
					BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					23).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/flame")))) {
				// Stores 23 so that the rest of this branch works on slot 23.
				slot = 23;
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
						return _retval.get();
					}
				}.getItemStack(world,
						BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).m_41773_() < new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
								return _retval.get();
							}
						}.getItemStack(world,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
								(int) slot).m_41776_()) {
					{
						BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						int _slotid = (int) slot;
						if (_blockEntity != null)
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _setter) {
									ItemStack _setstack = _setter.getStackInSlot(_slotid).m_41777_();
									// The m_220157_ outcome for slot 23 decides, as before,
									// whether m_41774_(1) and m_41721_(0) are applied before the
									// write-back.
									if (_setstack.m_220157_(1, RandomSource.m_216327_(), null)) {
										_setstack.m_41774_(1);
										_setstack.m_41721_(0);
									}
									_setter.setStackInSlot(_slotid, _setstack);
								}
							});
					}
					// The break sound for slot 23 follows the same rule: m_41773_ equal to
					// m_41776_ minus 1 after the write, with m_5776_ false.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
							return _retval.get();
						}
					}.getItemStack(world,
							BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).m_41773_() == new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> _retval.set(capability.getStackInSlot(slotid).m_41777_()));
									return _retval.get();
								}
							}.getItemStack(world,
									BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
									(int) slot).m_41776_() - 1 && !world.m_5776_()) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null,
										BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
														null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
														+ 0.5,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
														null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
														+ 0.5),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
							} else {
								_level.m_7785_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					{
						// The else path for slot 23 applies m_41774_(1) with no random check.
						BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						int _slotid = (int) slot;
						if (_blockEntity != null)
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								if (capability instanceof IItemHandlerModifiable _setter) {
									ItemStack _setstack = _setter.getStackInSlot(_slotid).m_41777_();
									_setstack.m_41774_(1);
									_setter.setStackInSlot(_slotid, _setstack);
								}
							});
					}
				}
				// shoot is set after slot 23, the last point in the chain where it can become
				// true.
				shoot = true;
			}
			// Everything below runs at most once per call, and only when one of the six slot
			// branches ran, so an empty or untagged magazine produces nothing here.
			if (shoot) {
				// The firing sound is gated on m_5776_ being false for the world; the projectile
				// spawn further down has its own ServerLevel check and does not depend on this
				// test.
				if (!world.m_5776_()) {
					// Without a Level no firing sound plays, but the direction check and spawn
					// attempt still follow.
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// Plays entity.arrow.shoot at a BlockPos built from the camera
							// coordinates each plus 0.5, in SoundSource.BLOCKS, with 1 followed by
							// a float computed from a random value.
							_level.m_5594_(null,
									BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.BLOCKS, 1,
									(float) new Object() {
										// convert trims the text and parses it with
										// Double.parseDouble. Any exception is swallowed and the
										// method falls through to return 0, so a parse failure
										// gives 0 instead of an error.
										double convert(String s) {
											try {
												return Double.parseDouble(s.trim());
											} catch (Exception e) {
											}
											// Reached only after a parse exception.
											return 0;
										}
									}.convert(new DecimalFormat("#.#").format(Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1))));
						} else {
							// The m_7785_ form repeats the random value calculation with its own
							// new RandomSource, and is selected only when _level.m_5776_() returns
							// true.
							_level.m_7785_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.5,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5,
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.BLOCKS, 1, (float) new Object() {
										// Same trim-and-parse conversion, with 0 on any failure.
										double convert(String s) {
											try {
												return Double.parseDouble(s.trim());
											} catch (Exception e) {
											}
											return 0;
										}
									}.convert(new DecimalFormat("#.#").format(Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1))), false);
						}
					}
				}
				// Reads the facing of the block at the camera position. getDirection first looks
				// for a state property literally named facing and returns its value when that is a
				// Direction. If not, it tries BlockStateProperties.f_61365_ and then f_61364_,
				// passing the found value to Direction.m_122387_ with AxisDirection.POSITIVE. A
				// block with none of these returns NORTH.
				if ((new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						// The lookup goes through the block's state definition by name, so any
						// property called facing counts, not only a specific registered one.
						Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_prop != null && _bs.m_61143_(_prop) instanceof Direction _dir)
							return _dir;
						else if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						else if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
						// Because this fallback is NORTH, a block lacking all three properties
						// fires down the NORTH branch below.
						return Direction.NORTH;
					}
				}.getDirection(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))) == (Direction.NORTH)) {
					// Projectiles are created only on a ServerLevel. Any other LevelAccessor skips
					// the spawn, and the inventory update and sounds that already ran stay as they
					// are.
					if (world instanceof ServerLevel _level) {
						Projectile entityToSpawn = new Object() {
							// getArrow builds a FlameGunBulletEntity from the registered
							// FLAME_GUN_BULLET type, cast to the expected EntityType. Its damage
							// and knockback parameters, both given 1 here, go to m_36781_ and
							// m_36735_, and m_20225_ receives true.
							public Projectile getArrow(Level level, float damage, int knockback) {
								AbstractArrow entityToSpawn = new FlameGunBulletEntity((EntityType<? extends FlameGunBulletEntity>) CctvcraftModEntities.FLAME_GUN_BULLET.get(), level);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(_level, 1, 1);
						// NORTH spawn point: x plus 0.5, y plus 0.25, z plus 0.25, a quarter block
						// from the block centre toward negative Z. For example, a camera at (10,
						// 64, 20) gives (10.5, 64.25, 20.25).
						entityToSpawn.m_6034_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.25,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.25);
						// m_6686_ receives the vector (0, 0, -1) followed by 2 and 0; in
						// Minecraft, negative Z is north, so the vector points the way the block
						// faces.
						entityToSpawn.m_6686_(0, 0, -1, (float) 2, 0);
						// m_7967_ is called only after the position and vector are set, so the
						// entity enters the level fully configured.
						_level.m_7967_(entityToSpawn);
					}
				} else if ((new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_prop != null && _bs.m_61143_(_prop) instanceof Direction _dir)
							return _dir;
						else if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						else if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))) == (Direction.EAST)) {
					if (world instanceof ServerLevel _level) {
						Projectile entityToSpawn = new Object() {
							public Projectile getArrow(Level level, float damage, int knockback) {
								AbstractArrow entityToSpawn = new FlameGunBulletEntity((EntityType<? extends FlameGunBulletEntity>) CctvcraftModEntities.FLAME_GUN_BULLET.get(), level);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(_level, 1, 1);
						// EAST spawn point: x plus 0.75, y plus 0.25, z plus 0.5, a quarter block
						// east of centre. For example, (10, 64, 20) gives (10.75, 64.25, 20.5).
						entityToSpawn.m_6034_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.75,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.25,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5);
						// The vector (1, 0, 0) points toward positive X, which is east.
						entityToSpawn.m_6686_(1, 0, 0, (float) 2, 0);
						_level.m_7967_(entityToSpawn);
					}
				} else if ((new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_prop != null && _bs.m_61143_(_prop) instanceof Direction _dir)
							return _dir;
						else if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						else if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))) == (Direction.SOUTH)) {
					if (world instanceof ServerLevel _level) {
						Projectile entityToSpawn = new Object() {
							public Projectile getArrow(Level level, float damage, int knockback) {
								AbstractArrow entityToSpawn = new FlameGunBulletEntity((EntityType<? extends FlameGunBulletEntity>) CctvcraftModEntities.FLAME_GUN_BULLET.get(), level);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(_level, 1, 1);
						// SOUTH spawn point: x plus 0.5, y plus 0.25, z plus 0.75, a quarter block
						// toward positive Z. For example, (10, 64, 20) gives (10.5, 64.25, 20.75).
						entityToSpawn.m_6034_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.25,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.75);
						// The vector (0, 0, 1) points toward positive Z, which is south; the 2 and
						// 0 are the same as in the other branches.
						entityToSpawn.m_6686_(0, 0, 1, (float) 2, 0);
						_level.m_7967_(entityToSpawn);
					}
				} else if ((new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_prop != null && _bs.m_61143_(_prop) instanceof Direction _dir)
							return _dir;
						else if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_), Direction.AxisDirection.POSITIVE);
						else if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_), Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))) == (Direction.WEST)) {
					if (world instanceof ServerLevel _level) {
						Projectile entityToSpawn = new Object() {
							public Projectile getArrow(Level level, float damage, int knockback) {
								AbstractArrow entityToSpawn = new FlameGunBulletEntity((EntityType<? extends FlameGunBulletEntity>) CctvcraftModEntities.FLAME_GUN_BULLET.get(), level);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(_level, 1, 1);
						// WEST spawn point: x plus 0.25, y plus 0.25, z plus 0.5, a quarter block
						// toward negative X. For example, (10, 64, 20) gives (10.25, 64.25, 20.5).
						entityToSpawn.m_6034_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.25,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.25,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5);
						// The vector (-1, 0, 0) points toward negative X, which is west; the spawn
						// then goes through m_7967_ as in the other three branches.
						entityToSpawn.m_6686_(-1, 0, 0, (float) 2, 0);
						_level.m_7967_(entityToSpawn);
					}
				}
			}
		}
	}
}
