/*
 * Fires one blindness bullet from a drone gun block when the player's stored drone action asks for
 * a shot. The player's capability supplies the lock flag, the action string and the camera
 * coordinates, and those coordinates locate a block entity whose item handler holds ammo in slots
 * 18 to 23. The first slot holding tagged ammo loses one use, either a point of durability through
 * a damageAmmo helper or a whole item through a consumeAmmo helper. A shot sound then plays, and
 * the block's facing decides where the bullet spawns and which way it flies. Each numbered helper
 * pair is wired to exactly one slot branch, with 0 serving slot 18 up to 5 serving slot 23.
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
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.cctvcraft.entity.BlindnessGunBulletEntity;
import net.rensavo.cctvcraft.init.CctvcraftModEntities;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * All members are static and no field is kept, so every call starts from the live player
 * capability and the live block inventory. execute is the only entry point, and the twelve private
 * helpers each rewrite a single slot of an item handler.
 */
public class DroneGunBlindnessRoundActionScriptProcedure {
	/**
	 * Runs one shot attempt for the given player entity. The world is used to find the gun's block
	 * entity and block state, to play sounds and to add the bullet. Bullets are added only when
	 * world is a ServerLevel, and sounds play only when it is not client side. A client-side call
	 * can therefore still run the ammo helpers, but it neither plays a sound nor spawns a bullet.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no capability to read, so the method returns before touching any
		// inventory or playing anything.
		if (entity == null)
			return;
		// Set by whichever slot branch matched, and it alone gates the sound and the spawn below.
		// If none of slots 18 to 23 holds tagged ammo, it stays false and the call ends with
		// nothing spent, heard or spawned.
		boolean shoot = false;
		// Holds the chosen slot index, which is one of 18 to 23 once a branch matches. It is a
		// double and is cast to int at each use, which is exact for these small whole numbers.
		double slot = 0;
		ItemStack myItem = ItemStack.EMPTY;
		// Both stored values must agree before anything happens: the lock flag must be true, and
		// the action text must be exactly weapon.gun.shoot, compared case-sensitively by equals.
		// Every read of the player data fetches the capability again. When the entity does not
		// carry it, orElse supplies a newly built PlayerVariables, so that object's defaults
		// decide the outcome. The && short-circuits, so the action string is not examined while
		// the lock is off.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("weapon.gun.shoot")) {
			// Ammo slots 18-23 are checked in order; the first one holding blindness rounds is used
			if (new Object() {
				// Reads one inventory slot without changing it. The block entity at pos is asked
				// for its item handler with a null side, and a copy of the slot's stack goes into
				// the AtomicReference, which the lambda needs because a captured local cannot be
				// reassigned. With no block entity or no handler, the result stays
				// ItemStack.EMPTY, which fails the ammo tag test, so that slot counts as holding
				// no ammo.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
					BlockEntity blockEntity = world.getBlockEntity(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							// Because a copy is returned, the later getDamageValue and
							// getMaxDamage reads never hold a reference into the live inventory.
							// Changes to the slot are made only through the helper methods at the
							// bottom of the class.
							result.set(capability.getStackInSlot(slotid).copy());
						});
					return result.get();
				}
			}.getItemStack(world,
					BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					18)
					.is(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/blindness")))) {
				// The slot number is stored so that the durability reads and the helper below all
				// target the same index as the tag test just made with the literal 18. The literal
				// and this assignment must change together if the ammo slot moves.
				slot = 18;
				// Picks how one round is paid for. For a stack with durability, such as maxDamage
				// 10 and damage 3, the test 3 < 10 holds and one point of wear is applied. For an
				// item without durability both values are 0, so 0 < 0 is false and the else branch
				// removes one whole item instead.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
						BlockEntity blockEntity = world.getBlockEntity(pos);
						if (blockEntity != null)
							blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								result.set(capability.getStackInSlot(slotid).copy());
							});
						return result.get();
					}
				}.getItemStack(world,
						BlockPos.containing(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).getDamageValue() < new Object() {
					// This second reader supplies maxDamage for the same slot through its own
					// fresh copy. The left side of the comparison is evaluated first, but both
					// reads see the same unchanged slot.
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
						BlockEntity blockEntity = world.getBlockEntity(pos);
						if (blockEntity != null)
							blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								result.set(capability.getStackInSlot(slotid).copy());
							});
						return result.get();
					}
				}.getItemStack(world,
						BlockPos.containing(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).getMaxDamage()) {
					// The block entity is looked up again at the same camera block.
					// BlockPos.containing floors each coordinate, so a camera at x 12.0 and one at
					// x 12.9 both resolve to block x 12.
					BlockEntity _ent = world.getBlockEntity(BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					// Guards the capability call, which cannot be made on a missing block entity.
					// Without one, the wear step is skipped.
					if (_ent != null) {
						// slot is assigned in several branches, so it is not effectively final and
						// a lambda cannot capture it. This int copy can be captured, and the cast
						// is exact for 18.
						int _slotid = (int) (slot);
						int _amount = 1;
						// The live handler is passed on so that damageAmmo0 writes to the real
						// slot. ifPresent does nothing when the block entity exposes no item
						// handler.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> damageAmmo0(_slotid, capability));
					}
					// A fresh read is needed here because every earlier stack was a copy taken
					// before the wear. With maxDamage 10, a stack at damage 8 reads 9 after the
					// hit; 9 equals 10 - 1, so the break sound plays. A stack at damage 9 reaches
					// 10 inside damageAmmo0, which shrinks it and resets its damage to 0. The
					// re-read then gives 0, or an empty stack with maxDamage 0, and no sound plays
					// on that shot.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
							BlockEntity blockEntity = world.getBlockEntity(pos);
							if (blockEntity != null)
								blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									result.set(capability.getStackInSlot(slotid).copy());
								});
							return result.get();
						}
					}.getItemStack(world,
							BlockPos.containing(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).getDamageValue() == new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
							BlockEntity blockEntity = world.getBlockEntity(pos);
							if (blockEntity != null)
								blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									result.set(capability.getStackInSlot(slotid).copy());
								});
							return result.get();
						}
					}.getItemStack(world,
							BlockPos.containing(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).getMaxDamage() - 1) {
						// The break sound is played only when world is a Level that is not client
						// side. A client-side call passes through this branch silently.
						if (!world.isClientSide() && world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// With a null player, the level sends the sound to all nearby
								// players. The 0.5 is added before BlockPos.containing floors the
								// sum, so a camera at x 12.0 maps to block 12 and one at x 12.6
								// maps to block 13. Level then plays the sound at the centre of
								// that block, using the item-break sound in the BLOCKS category at
								// volume 1 and pitch 1.
								_level.playSound(null, BlockPos.containing(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5),
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1);
							} else {
								_level.playLocalSound(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5,
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					// Removal path, reached when the ammo's damage is not below its maximum. This
					// covers every item without durability, where both values are 0, as well as
					// any stack whose damage already equals or exceeds its maximum. One item
					// leaves the stack.
					BlockEntity _ent = world.getBlockEntity(BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						int _slotid = (int) (slot);
						int _amount = 1;
						// consumeAmmo0 shrinks the live stack in slot 18 by one. A stack of 1
						// becomes empty, so on the next call slot 18 fails the tag test and the
						// search moves on to slot 19.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> consumeAmmo0(_slotid, capability));
					}
				}
				// Set in both the wear path and the removal path, so the shot fires whichever way
				// the round was paid for.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
					BlockEntity blockEntity = world.getBlockEntity(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							result.set(capability.getStackInSlot(slotid).copy());
						});
					return result.get();
				}
			}.getItemStack(world,
					BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					19)
					.is(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/blindness")))) {
				// Reached only when slot 18 failed the tag test, for example because it is empty
				// or holds another item. Slot 18 matches on its tag alone, whatever its wear, so
				// slot 19 is used only while slot 18 holds no tagged ammo.
				slot = 19;
				// Makes the same spending choice as for slot 18. A durable round with maxDamage 4
				// and damage 0 takes the wear path because 0 < 4. A plain item, whose values are 0
				// and 0, takes the removal path.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
						BlockEntity blockEntity = world.getBlockEntity(pos);
						if (blockEntity != null)
							blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								result.set(capability.getStackInSlot(slotid).copy());
							});
						return result.get();
					}
				}.getItemStack(world,
						BlockPos.containing(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).getDamageValue() < new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
						BlockEntity blockEntity = world.getBlockEntity(pos);
						if (blockEntity != null)
							blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								result.set(capability.getStackInSlot(slotid).copy());
							});
						return result.get();
					}
				}.getItemStack(world,
						BlockPos.containing(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).getMaxDamage()) {
					// The block entity is fetched again here because the reader objects above kept
					// no reference to the one they found. Every lookup rebuilds the position from
					// the three camera fields.
					BlockEntity _ent = world.getBlockEntity(BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						// Carries 19 into the lambda below; slot itself cannot be captured there.
						int _slotid = (int) (slot);
						int _amount = 1;
						// damageAmmo1 is the wear helper that only this slot-19 branch calls. It
						// writes the worn copy back into slot 19.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> damageAmmo1(_slotid, capability));
					}
					// Checks for a single remaining use after the hit. With maxDamage 25, damage
					// 22 becomes 23, and since 23 is not 24 no sound plays. On the next shot 23
					// becomes 24, which equals 25 - 1, so the break sound plays. The shot after
					// that reaches 25 and uses the round up.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
							BlockEntity blockEntity = world.getBlockEntity(pos);
							if (blockEntity != null)
								blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									result.set(capability.getStackInSlot(slotid).copy());
								});
							return result.get();
						}
					}.getItemStack(world,
							BlockPos.containing(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).getDamageValue() == new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
							BlockEntity blockEntity = world.getBlockEntity(pos);
							if (blockEntity != null)
								blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									result.set(capability.getStackInSlot(slotid).copy());
								});
							return result.get();
						}
					}.getItemStack(world,
							BlockPos.containing(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).getMaxDamage() - 1) {
						// Like every sound in this method, this one needs a non-client Level, so
						// client-side calls stay silent here.
						if (!world.isClientSide() && world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// Plays the item-break sound in the BLOCKS category at volume 1
								// and pitch 1. It signals that the stack in slot 19 has one point
								// of durability left.
								_level.playSound(null, BlockPos.containing(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5),
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1);
							} else {
								_level.playLocalSound(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5,
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					// Removal path for slot 19, taken by ammo whose damage is not below its
					// maximum, which includes all items without durability.
					BlockEntity _ent = world.getBlockEntity(BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						int _slotid = (int) (slot);
						int _amount = 1;
						// consumeAmmo1 takes one item from slot 19. With a stack of 3, the slot is
						// left holding 2.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> consumeAmmo1(_slotid, capability));
					}
				}
				// Marks the round as fired so that the shot sound and the bullet code below run.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
					BlockEntity blockEntity = world.getBlockEntity(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							result.set(capability.getStackInSlot(slotid).copy());
						});
					return result.get();
				}
			}.getItemStack(world,
					BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					20)
					.is(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/blindness")))) {
				// Slot 20 is tried only after slots 18 and 19 both failed the tag test. The
				// else-if chain guarantees that at most one slot is touched per call.
				slot = 20;
				// Compares damage with maxDamage for slot 20, reading each through a separate copy
				// of the same unchanged stack.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
						BlockEntity blockEntity = world.getBlockEntity(pos);
						if (blockEntity != null)
							blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								result.set(capability.getStackInSlot(slotid).copy());
							});
						return result.get();
					}
				}.getItemStack(world,
						BlockPos.containing(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).getDamageValue() < new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
						BlockEntity blockEntity = world.getBlockEntity(pos);
						if (blockEntity != null)
							blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								result.set(capability.getStackInSlot(slotid).copy());
							});
						return result.get();
					}
				}.getItemStack(world,
						BlockPos.containing(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).getMaxDamage()) {
					// The same camera block is located again before the wear helper is given its
					// handler.
					BlockEntity _ent = world.getBlockEntity(BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						int _slotid = (int) (slot);
						int _amount = 1;
						// damageAmmo2 applies one point of wear to slot 20. When that point uses
						// up a round, it removes the round and starts the next item at damage 0.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> damageAmmo2(_slotid, capability));
					}
					// Example for slot 20 with maxDamage 2: a fresh round at damage 0 becomes 1
					// after this shot. Since 1 equals 2 - 1, the break sound already plays on the
					// first shot of that round, and the second shot uses it up.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
							BlockEntity blockEntity = world.getBlockEntity(pos);
							if (blockEntity != null)
								blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									result.set(capability.getStackInSlot(slotid).copy());
								});
							return result.get();
						}
					}.getItemStack(world,
							BlockPos.containing(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).getDamageValue() == new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
							BlockEntity blockEntity = world.getBlockEntity(pos);
							if (blockEntity != null)
								blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									result.set(capability.getStackInSlot(slotid).copy());
								});
							return result.get();
						}
					}.getItemStack(world,
							BlockPos.containing(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).getMaxDamage() - 1) {
						// The break sound for slot 20 follows the same non-client Level rule as
						// the other slots.
						if (!world.isClientSide() && world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5),
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1);
							} else {
								_level.playLocalSound(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5,
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					// Removal path for slot 20: whole items are spent one per shot, because their
					// damage is not below their maximum.
					BlockEntity _ent = world.getBlockEntity(BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						int _slotid = (int) (slot);
						int _amount = 1;
						// consumeAmmo2 removes one item from slot 20; the stack's count alone
						// records how many rounds remain.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> consumeAmmo2(_slotid, capability));
					}
				}
				// Any of the six branches ends by setting this flag. The code after the chain does
				// not need to know which slot paid.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
					BlockEntity blockEntity = world.getBlockEntity(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							result.set(capability.getStackInSlot(slotid).copy());
						});
					return result.get();
				}
			}.getItemStack(world,
					BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					21)
					.is(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/blindness")))) {
				// Slot 21 is reached only when slots 18, 19 and 20 all failed the tag test.
				slot = 21;
				// Chooses the wear path when the round still has durability left. For maxDamage 3,
				// damage values 0, 1 and 2 all pass this test, and damage 3 does not.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
						BlockEntity blockEntity = world.getBlockEntity(pos);
						if (blockEntity != null)
							blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								result.set(capability.getStackInSlot(slotid).copy());
							});
						return result.get();
					}
				}.getItemStack(world,
						BlockPos.containing(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).getDamageValue() < new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
						BlockEntity blockEntity = world.getBlockEntity(pos);
						if (blockEntity != null)
							blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								result.set(capability.getStackInSlot(slotid).copy());
							});
						return result.get();
					}
				}.getItemStack(world,
						BlockPos.containing(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).getMaxDamage()) {
					// Looks up the block entity once more for the wear helper; the position comes
					// from the same three camera fields.
					BlockEntity _ent = world.getBlockEntity(BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						int _slotid = (int) (slot);
						int _amount = 1;
						// damageAmmo3 is the wear helper tied to slot 21.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> damageAmmo3(_slotid, capability));
					}
					// Tracing three shots with maxDamage 3 and a stack of 2: 0 becomes 1 with no
					// sound, then 1 becomes 2, which equals 3 - 1, so the sound plays. Next, 2
					// becomes 3, the round is used up, the stack drops to 1 at damage 0, and the
					// re-read of 0 gives no sound.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
							BlockEntity blockEntity = world.getBlockEntity(pos);
							if (blockEntity != null)
								blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									result.set(capability.getStackInSlot(slotid).copy());
								});
							return result.get();
						}
					}.getItemStack(world,
							BlockPos.containing(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).getDamageValue() == new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
							BlockEntity blockEntity = world.getBlockEntity(pos);
							if (blockEntity != null)
								blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									result.set(capability.getStackInSlot(slotid).copy());
								});
							return result.get();
						}
					}.getItemStack(world,
							BlockPos.containing(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).getMaxDamage() - 1) {
						if (!world.isClientSide() && world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// Plays the break sound at the camera block for slot 21 under the
								// same rules as the other slots.
								_level.playSound(null, BlockPos.containing(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5),
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1);
							} else {
								_level.playLocalSound(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5,
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					// Removal path for slot 21, used by tagged ammo that has no durability.
					BlockEntity _ent = world.getBlockEntity(BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						int _slotid = (int) (slot);
						int _amount = 1;
						// consumeAmmo3 removes one item from slot 21. Once the count reaches 0,
						// the next call moves on to slots 22 and 23.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> consumeAmmo3(_slotid, capability));
					}
				}
				// Arms the shot for slot 21.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
					BlockEntity blockEntity = world.getBlockEntity(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							result.set(capability.getStackInSlot(slotid).copy());
						});
					return result.get();
				}
			}.getItemStack(world,
					BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					22)
					.is(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/blindness")))) {
				// Slot 22 is checked only after slots 18 to 21 all failed the tag test.
				slot = 22;
				// For a durable round with maxDamage 1, the only damage that passes is 0, so such
				// a round always takes the wear path until it is used up.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
						BlockEntity blockEntity = world.getBlockEntity(pos);
						if (blockEntity != null)
							blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								result.set(capability.getStackInSlot(slotid).copy());
							});
						return result.get();
					}
				}.getItemStack(world,
						BlockPos.containing(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).getDamageValue() < new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
						BlockEntity blockEntity = world.getBlockEntity(pos);
						if (blockEntity != null)
							blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								result.set(capability.getStackInSlot(slotid).copy());
							});
						return result.get();
					}
				}.getItemStack(world,
						BlockPos.containing(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).getMaxDamage()) {
					// Fetches the gun block entity for the slot-22 wear helper.
					BlockEntity _ent = world.getBlockEntity(BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						int _slotid = (int) (slot);
						int _amount = 1;
						// damageAmmo4 adds one point of wear to slot 22.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> damageAmmo4(_slotid, capability));
					}
					// With maxDamage 1 and a stack of 3, the hit takes damage from 0 to 1, the
					// round is used up, and the stack drops to 2 at damage 0. The re-read shows 0,
					// which equals 1 - 1, so the break sound plays on every such shot until the
					// final item leaves an empty stack, whose maxDamage of 0 makes the test 0 ==
					// -1 false.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
							BlockEntity blockEntity = world.getBlockEntity(pos);
							if (blockEntity != null)
								blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									result.set(capability.getStackInSlot(slotid).copy());
								});
							return result.get();
						}
					}.getItemStack(world,
							BlockPos.containing(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).getDamageValue() == new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
							BlockEntity blockEntity = world.getBlockEntity(pos);
							if (blockEntity != null)
								blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									result.set(capability.getStackInSlot(slotid).copy());
								});
							return result.get();
						}
					}.getItemStack(world,
							BlockPos.containing(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).getMaxDamage() - 1) {
						if (!world.isClientSide() && world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// Plays the break sound for slot 22 with a null player, so all
								// nearby players hear it.
								_level.playSound(null, BlockPos.containing(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5),
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1);
							} else {
								_level.playLocalSound(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5,
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					// Removal path for slot 22, used by ammo without durability.
					BlockEntity _ent = world.getBlockEntity(BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						int _slotid = (int) (slot);
						int _amount = 1;
						// consumeAmmo4 takes one item from slot 22.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> consumeAmmo4(_slotid, capability));
					}
				}
				// Arms the shot for slot 22.
				shoot = true;
			} else if (new Object() {
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
					AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
					BlockEntity blockEntity = world.getBlockEntity(pos);
					if (blockEntity != null)
						blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							result.set(capability.getStackInSlot(slotid).copy());
						});
					return result.get();
				}
			}.getItemStack(world,
					BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
					23)
					.is(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/blindness")))) {
				// Slot 23 is the last one checked. If it also fails the tag test, no branch runs
				// and shoot stays false.
				slot = 23;
				// Makes the same wear-or-remove choice as for slots 18 to 22, applied here to slot
				// 23.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
						BlockEntity blockEntity = world.getBlockEntity(pos);
						if (blockEntity != null)
							blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								result.set(capability.getStackInSlot(slotid).copy());
							});
						return result.get();
					}
				}.getItemStack(world,
						BlockPos.containing(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).getDamageValue() < new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
						AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
						BlockEntity blockEntity = world.getBlockEntity(pos);
						if (blockEntity != null)
							blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								result.set(capability.getStackInSlot(slotid).copy());
							});
						return result.get();
					}
				}.getItemStack(world,
						BlockPos.containing(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
						(int) slot).getMaxDamage()) {
					// Fetches the gun block entity for the slot-23 wear helper.
					BlockEntity _ent = world.getBlockEntity(BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						int _slotid = (int) (slot);
						int _amount = 1;
						// damageAmmo5 applies one point of wear to slot 23.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> damageAmmo5(_slotid, capability));
					}
					// Re-reads slot 23 after the hit, because the earlier copies do not show the
					// new damage. With maxDamage 6, the sound plays on the shot that leaves damage
					// at 5.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
							BlockEntity blockEntity = world.getBlockEntity(pos);
							if (blockEntity != null)
								blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									result.set(capability.getStackInSlot(slotid).copy());
								});
							return result.get();
						}
					}.getItemStack(world,
							BlockPos.containing(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).getDamageValue() == new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
							AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
							BlockEntity blockEntity = world.getBlockEntity(pos);
							if (blockEntity != null)
								blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
									result.set(capability.getStackInSlot(slotid).copy());
								});
							return result.get();
						}
					}.getItemStack(world,
							BlockPos.containing(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							(int) slot).getMaxDamage() - 1) {
						if (!world.isClientSide() && world instanceof Level _level) {
							if (!_level.isClientSide()) {
								// Plays the break sound for slot 23 when the re-read shows one
								// point of durability left.
								_level.playSound(null, BlockPos.containing(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5),
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1);
							} else {
								_level.playLocalSound(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.5,
										ForgeRegistries.SOUND_EVENTS
												.getValue(new ResourceLocation("entity.item.break")),
										SoundSource.BLOCKS, 1, 1, false);
							}
						}
					}
				} else {
					// Removal path for slot 23, used by ammo without durability.
					BlockEntity _ent = world.getBlockEntity(BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
					if (_ent != null) {
						int _slotid = (int) (slot);
						int _amount = 1;
						// consumeAmmo5 takes one item from slot 23.
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> consumeAmmo5(_slotid, capability));
					}
				}
				// Arms the shot for slot 23.
				shoot = true;
			}
			// Nothing below runs unless one of slots 18 to 23 held tagged ammo. When all six lack
			// it, the call ends with no sound and no bullet.
			if (shoot) {
				// The shot sound, like the break sound, is played only from a Level that is not
				// client side.
				if (!world.isClientSide() && world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// Plays the arrow-shoot sound at volume 1 from the camera block with a
						// null player, so all nearby players hear it. Its pitch starts as a random
						// double from 0.8 up to but not including 1.1, drawn from a freshly
						// created RandomSource. The #.# pattern then rounds it to at most one
						// decimal, so 0.87 becomes 0.9, 1.07 becomes 1.1 and 1.0 becomes 1. The
						// pitch therefore lands on 0.8, 0.9, 1.0 or 1.1.
						_level.playSound(null, BlockPos.containing(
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
								SoundSource.BLOCKS, 1, (float) new Object() {
									// Turns the formatted pitch back into a number after trimming
									// surrounding whitespace. Any exception from parsing is caught
									// and swallowed, and the method then returns 0 as the pitch.
									double convert(String s) {
										try {
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										return 0;
									}
								}.convert(
										new DecimalFormat("#.#").format(Mth.nextDouble(RandomSource.create(), 0.8, 1.1))));
					} else {
						_level.playLocalSound(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
										+ 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
										+ 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
										+ 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")),
								SoundSource.BLOCKS, 1, (float) new Object() {
									double convert(String s) {
										try {
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										return 0;
									}
								}.convert(
										new DecimalFormat("#.#").format(Mth.nextDouble(RandomSource.create(), 0.8, 1.1))),
								false);
					}
				}
				// The direction helper reads the camera block's state and returns a Direction. A
				// facing property holding a Direction is returned as it is. Failing that, an axis
				// property gives the positive end of its axis, so X maps to EAST, Y to UP and Z to
				// SOUTH. A block with neither property counts as NORTH. This first test chooses
				// the northward shot.
				if (new Object() {
					public Direction getDirection(BlockPos pos) {
						BlockState blockState = world.getBlockState(pos);
						// getProperty returns null when the block's state definition has no
						// property with that name. The null check covers that case before getValue
						// is called.
						Property<?> property = blockState.getBlock().getStateDefinition().getProperty("facing");
						if (property != null && blockState.getValue(property) instanceof Direction dir) {
							return dir;
						}
						property = blockState.getBlock().getStateDefinition().getProperty("axis");
						// Only positive ends are returned here, so a block that has only an axis
						// property can never report NORTH or WEST. A Z-axis block therefore fires
						// south, and an X-axis block fires east.
						if (property != null && blockState.getValue(property) instanceof Direction.Axis axis)
							return Direction.fromAxisAndDirection(axis, Direction.AxisDirection.POSITIVE);
						// Default when neither property exists, so a camera block without facing
						// or axis sends its bullet north.
						return Direction.NORTH;
					}
				}.getDirection(
						BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)) == Direction.NORTH) {
					// The pattern both tests and casts the world, giving addFreshEntity a
					// ServerLevel to add the bullet to.
					if (world instanceof ServerLevel projectileLevel) {
						Projectile entityToSpawn = new Object() {
							// Builds the bullet from its entity type and the given level, sets
							// base damage and knockback from the arguments and mutes it. It is
							// returned as a Projectile, which still offers the setPos and shoot
							// calls used next.
							public Projectile getArrow(Level level, float damage, int knockback) {
								// The registered entity type is fetched from the mod's entity
								// registry each time a bullet is built.
								AbstractArrow entityToSpawn = new BlindnessGunBulletEntity(CctvcraftModEntities.BLINDNESS_GUN_BULLET.get(), level);
								// The arguments 1 and 1 passed below give a base damage of 1 and a
								// knockback level of 1.
								entityToSpawn.setBaseDamage(damage);
								entityToSpawn.setKnockback(knockback);
								// setSilent(true) suppresses sounds the bullet entity would
								// otherwise play itself, leaving the arrow-shoot sound above as
								// the audible shot.
								entityToSpawn.setSilent(true);
								return entityToSpawn;
							}
						}.getArrow(projectileLevel, 1, 1);
						// The spawn point is the raw camera coordinates plus offsets. Adding 0.5
						// to x centres the bullet across the block, 0.25 on y sets it a quarter
						// block up, and 0.25 on z moves it toward the north face, because north is
						// negative z. A camera at 10, 64, 20 spawns the bullet at 10.5, 64.25,
						// 20.25.
						entityToSpawn.setPos(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.25,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.25);
						// The vector (0, 0, -1) points north. The speed is 2 and the inaccuracy is
						// 0, so the bullet flies straight with no random spread, and shoot also
						// turns the bullet to face its motion.
						entityToSpawn.shoot(0, 0, -1, 2, 0);
						// Adding the entity to the server level is what makes the bullet exist in
						// the world; a bullet not added here is never seen.
						projectileLevel.addFreshEntity(entityToSpawn);
					}
				} else {
					// Each direction test builds a new helper and reads the block state again. The
					// east test runs only after the north test failed.
					if (new Object() {
						public Direction getDirection(BlockPos pos) {
							BlockState blockState = world.getBlockState(pos);
							Property<?> property = blockState.getBlock().getStateDefinition().getProperty("facing");
							if (property != null && blockState.getValue(property) instanceof Direction dir) {
								return dir;
							}
							property = blockState.getBlock().getStateDefinition().getProperty("axis");
							if (property != null && blockState.getValue(property) instanceof Direction.Axis axis)
								return Direction.fromAxisAndDirection(axis, Direction.AxisDirection.POSITIVE);
							return Direction.NORTH;
						}
					}.getDirection(
							BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)) == Direction.EAST) {
						// Only a ServerLevel receives the eastward bullet.
						if (world instanceof ServerLevel projectileLevel) {
							Projectile entityToSpawn = new Object() {
								public Projectile getArrow(Level level, float damage, int knockback) {
									AbstractArrow entityToSpawn = new BlindnessGunBulletEntity(CctvcraftModEntities.BLINDNESS_GUN_BULLET.get(), level);
									entityToSpawn.setBaseDamage(damage);
									entityToSpawn.setKnockback(knockback);
									entityToSpawn.setSilent(true);
									return entityToSpawn;
								}
							}.getArrow(projectileLevel, 1, 1);
							// East is positive x, so x gets 0.75 and z is centred. A camera at 10,
							// 64, 20 spawns the bullet at 10.75, 64.25, 20.5.
							entityToSpawn.setPos(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX + 0.75,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY + 0.25,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ + 0.5);
							// The vector (1, 0, 0) sends the bullet east at speed 2 with no
							// spread.
							entityToSpawn.shoot(1, 0, 0, 2, 0);
							projectileLevel.addFreshEntity(entityToSpawn);
						}
					} else {
						// Reached for SOUTH, WEST, UP and DOWN. This test also catches every
						// Z-axis block, which the helper maps to SOUTH.
						if (new Object() {
							public Direction getDirection(BlockPos pos) {
								BlockState blockState = world.getBlockState(pos);
								Property<?> property = blockState.getBlock().getStateDefinition().getProperty("facing");
								if (property != null && blockState.getValue(property) instanceof Direction dir) {
									return dir;
								}
								property = blockState.getBlock().getStateDefinition().getProperty("axis");
								if (property != null && blockState.getValue(property) instanceof Direction.Axis axis)
									return Direction.fromAxisAndDirection(axis, Direction.AxisDirection.POSITIVE);
								return Direction.NORTH;
							}
						}.getDirection(
								BlockPos.containing((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)) == Direction.SOUTH) {
							// Only a ServerLevel receives the southward bullet.
							if (world instanceof ServerLevel projectileLevel) {
								Projectile entityToSpawn = new Object() {
									public Projectile getArrow(Level level, float damage, int knockback) {
										AbstractArrow entityToSpawn = new BlindnessGunBulletEntity(CctvcraftModEntities.BLINDNESS_GUN_BULLET.get(), level);
										entityToSpawn.setBaseDamage(damage);
										entityToSpawn.setKnockback(knockback);
										entityToSpawn.setSilent(true);
										return entityToSpawn;
									}
								}.getArrow(projectileLevel, 1, 1);
								// South is positive z, so z gets 0.75 and x is centred. A camera
								// at 10, 64, 20 spawns the bullet at 10.5, 64.25, 20.75.
								entityToSpawn.setPos(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
												+ 0.5,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
												+ 0.25,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
												+ 0.75);
								// The vector (0, 0, 1) points south; the speed is 2 and the
								// inaccuracy 0, as in the other branches.
								entityToSpawn.shoot(0, 0, 1, 2, 0);
								projectileLevel.addFreshEntity(entityToSpawn);
							}
						} else {
							// Last direction test. A block facing UP or DOWN, including every
							// Y-axis block mapped to UP, matches none of the four tests. For such
							// a block no bullet is spawned, although by this point ammo has been
							// spent and the shot sound has played.
							if (new Object() {
								public Direction getDirection(BlockPos pos) {
									BlockState blockState = world.getBlockState(pos);
									Property<?> property = blockState.getBlock().getStateDefinition()
											.getProperty("facing");
									if (property != null && blockState.getValue(property) instanceof Direction dir)
										return dir;
									property = blockState.getBlock().getStateDefinition().getProperty("axis");
									if (property != null && blockState.getValue(property) instanceof Direction.Axis axis)
										return Direction.fromAxisAndDirection(axis, Direction.AxisDirection.POSITIVE);
									return Direction.NORTH;
								}
							}.getDirection(BlockPos.containing(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)) == Direction.WEST) {
								// Only a ServerLevel receives the westward bullet.
								if (world instanceof ServerLevel projectileLevel) {
									Projectile entityToSpawn = new Object() {
										public Projectile getArrow(Level level, float damage, int knockback) {
											AbstractArrow entityToSpawn = new BlindnessGunBulletEntity(CctvcraftModEntities.BLINDNESS_GUN_BULLET.get(), level);
											entityToSpawn.setBaseDamage(damage);
											entityToSpawn.setKnockback(knockback);
											entityToSpawn.setSilent(true);
											return entityToSpawn;
										}
									}.getArrow(projectileLevel, 1, 1);
									// West is negative x, so x gets only 0.25 and z is centred. A
									// camera at 10, 64, 20 spawns the bullet at 10.25, 64.25,
									// 20.5.
									entityToSpawn.setPos(
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
													+ 0.25,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY
													+ 0.25,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
													+ 0.5);
									// The vector (-1, 0, 0) points west. The speed of 2 and zero
									// inaccuracy match the other three directions.
									entityToSpawn.shoot(-1, 0, 0, 2, 0);
									projectileLevel.addFreshEntity(entityToSpawn);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Removes one item from the stack in the given slot; only the slot-23 branch calls it, with
	 * slotid 23. The stack is copied, shrunk and written back with setStackInSlot, so the handler
	 * must be an IItemHandlerModifiable. For any other handler the slot is left as it was. A stack
	 * of 5 becomes 4, and a stack of 1 becomes empty.
	 */
	private static void consumeAmmo5(int slotid, IItemHandler itemHandler) {
		if (itemHandler instanceof IItemHandlerModifiable _modHandlerEnvSlot) {
			ItemStack _setstack = _modHandlerEnvSlot.getStackInSlot(slotid).copy();
			_setstack.shrink(1);
			_modHandlerEnvSlot.setStackInSlot(slotid, _setstack);
		}
	}

	/**
	 * Applies one point of wear to slot 23's ammo. hurt adds the damage, which an Unbreaking
	 * enchantment may cancel. It returns true once damage reaches maxDamage, and then one item is
	 * removed and damage is reset to 0. With maxDamage 4 and a stack of 2 at damage 3, hurt
	 * reaches 4 and returns true, leaving 1 item at damage 0.
	 */
	private static void damageAmmo5(int slotid, IItemHandler itemHandler) {
		if (itemHandler instanceof IItemHandlerModifiable _modHandlerEnvSlot) {
			ItemStack _setstack = _modHandlerEnvSlot.getStackInSlot(slotid).copy();
			// The null third argument means no player is credited with the damage.
			if (_setstack.hurt(1, RandomSource.create(), null)) {
				_setstack.shrink(1);
				// Resetting damage after the shrink lets the remaining items in the stack share
				// one durability bar, each worn down in turn.
				_setstack.setDamageValue(0);
			}
			// The edited copy is written back whether or not the round was used up, so the new
			// point of wear is saved in both cases.
			_modHandlerEnvSlot.setStackInSlot(slotid, _setstack);
		}
	}

	/**
	 * Removes one item from slot 22 for the slot-22 branch. shrink changes only the copy until
	 * setStackInSlot stores it, so the slot changes in one write.
	 */
	private static void consumeAmmo4(int slotid, IItemHandler itemHandler) {
		if (itemHandler instanceof IItemHandlerModifiable _modHandlerEnvSlot) {
			ItemStack _setstack = _modHandlerEnvSlot.getStackInSlot(slotid).copy();
			_setstack.shrink(1);
			_modHandlerEnvSlot.setStackInSlot(slotid, _setstack);
		}
	}

	/**
	 * Wear helper for slot 22. A stack at damage 0 with maxDamage 5 ends at damage 1 with its
	 * count unchanged, because hurt returns false until damage reaches 5.
	 */
	private static void damageAmmo4(int slotid, IItemHandler itemHandler) {
		if (itemHandler instanceof IItemHandlerModifiable _modHandlerEnvSlot) {
			ItemStack _setstack = _modHandlerEnvSlot.getStackInSlot(slotid).copy();
			if (_setstack.hurt(1, RandomSource.create(), null)) {
				_setstack.shrink(1);
				_setstack.setDamageValue(0);
			}
			_modHandlerEnvSlot.setStackInSlot(slotid, _setstack);
		}
	}

	/**
	 * Removes one item from slot 21 for the slot-21 branch. The slot index comes from the caller's
	 * captured _slotid, not from a constant in this method.
	 */
	private static void consumeAmmo3(int slotid, IItemHandler itemHandler) {
		if (itemHandler instanceof IItemHandlerModifiable _modHandlerEnvSlot) {
			ItemStack _setstack = _modHandlerEnvSlot.getStackInSlot(slotid).copy();
			_setstack.shrink(1);
			_modHandlerEnvSlot.setStackInSlot(slotid, _setstack);
		}
	}

	/**
	 * Wear helper for slot 21. When hurt reports the round used up, the shrink runs before the
	 * damage reset, so a stack of 1 is emptied and its reset has no effect on later shots.
	 */
	private static void damageAmmo3(int slotid, IItemHandler itemHandler) {
		if (itemHandler instanceof IItemHandlerModifiable _modHandlerEnvSlot) {
			ItemStack _setstack = _modHandlerEnvSlot.getStackInSlot(slotid).copy();
			if (_setstack.hurt(1, RandomSource.create(), null)) {
				_setstack.shrink(1);
				_setstack.setDamageValue(0);
			}
			_modHandlerEnvSlot.setStackInSlot(slotid, _setstack);
		}
	}

	/**
	 * Removes one item from slot 20 for the slot-20 branch. Nothing changes when the handler
	 * cannot be modified.
	 */
	private static void consumeAmmo2(int slotid, IItemHandler itemHandler) {
		if (itemHandler instanceof IItemHandlerModifiable _modHandlerEnvSlot) {
			ItemStack _setstack = _modHandlerEnvSlot.getStackInSlot(slotid).copy();
			_setstack.shrink(1);
			_modHandlerEnvSlot.setStackInSlot(slotid, _setstack);
		}
	}

	/**
	 * Wear helper for slot 20. A stack of 3 at damage 9 with maxDamage 10 becomes 2 items at
	 * damage 0 after this call.
	 */
	private static void damageAmmo2(int slotid, IItemHandler itemHandler) {
		if (itemHandler instanceof IItemHandlerModifiable _modHandlerEnvSlot) {
			ItemStack _setstack = _modHandlerEnvSlot.getStackInSlot(slotid).copy();
			if (_setstack.hurt(1, RandomSource.create(), null)) {
				_setstack.shrink(1);
				_setstack.setDamageValue(0);
			}
			_modHandlerEnvSlot.setStackInSlot(slotid, _setstack);
		}
	}

	/**
	 * Removes one item from slot 19 for the slot-19 branch. It is used only when the round has no
	 * remaining durability to wear, such as an item whose damage values are both 0.
	 */
	private static void consumeAmmo1(int slotid, IItemHandler itemHandler) {
		if (itemHandler instanceof IItemHandlerModifiable _modHandlerEnvSlot) {
			ItemStack _setstack = _modHandlerEnvSlot.getStackInSlot(slotid).copy();
			_setstack.shrink(1);
			_modHandlerEnvSlot.setStackInSlot(slotid, _setstack);
		}
	}

	/**
	 * Wear helper for slot 19. The random source passed to hurt is created fresh on each call and
	 * feeds only its Unbreaking roll.
	 */
	private static void damageAmmo1(int slotid, IItemHandler itemHandler) {
		if (itemHandler instanceof IItemHandlerModifiable _modHandlerEnvSlot) {
			ItemStack _setstack = _modHandlerEnvSlot.getStackInSlot(slotid).copy();
			if (_setstack.hurt(1, RandomSource.create(), null)) {
				_setstack.shrink(1);
				_setstack.setDamageValue(0);
			}
			_modHandlerEnvSlot.setStackInSlot(slotid, _setstack);
		}
	}

	/**
	 * Removes one item from slot 18, the first slot searched, for the slot-18 branch.
	 */
	private static void consumeAmmo0(int slotid, IItemHandler itemHandler) {
		if (itemHandler instanceof IItemHandlerModifiable _modHandlerEnvSlot) {
			ItemStack _setstack = _modHandlerEnvSlot.getStackInSlot(slotid).copy();
			_setstack.shrink(1);
			_modHandlerEnvSlot.setStackInSlot(slotid, _setstack);
		}
	}

	/**
	 * Wear helper for slot 18. Because slot 18 is searched first, its ammo is worn down and
	 * emptied before any later slot is touched.
	 */
	private static void damageAmmo0(int slotid, IItemHandler itemHandler) {
		if (itemHandler instanceof IItemHandlerModifiable _modHandlerEnvSlot) {
			ItemStack _setstack = _modHandlerEnvSlot.getStackInSlot(slotid).copy();
			if (_setstack.hurt(1, RandomSource.create(), null)) {
				_setstack.shrink(1);
				_setstack.setDamageValue(0);
			}
			_modHandlerEnvSlot.setStackInSlot(slotid, _setstack);
		}
	}
}
