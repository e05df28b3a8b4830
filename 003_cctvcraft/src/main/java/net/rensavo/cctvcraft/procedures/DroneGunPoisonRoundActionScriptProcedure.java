/*
 * Fires one poison round from the drone gun of a camera block for an entity whose player variables
 * point at that block. It runs only when the entity's variables have droneActionLocked set and
 * droneAction equal to "weapon.gun.shoot". execute then scans slots 18 to 23 of the block entity
 * at cameraPositionX/Y/Z for the first stack in the tag cctvcraft:drone/gun/ammo/poison, rewrites
 * that slot through the ITEM_HANDLER capability, and marks the shot. A marked shot plays an arrow
 * sound at the block's centre and, on a ServerLevel, spawns a PoisonGunBulletEntity leaving the
 * side the block faces. Each step rereads the player variables and the block, so nothing is kept
 * between calls.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.cctvcraft.entity.PoisonGunBulletEntity;
import net.rensavo.cctvcraft.init.CctvcraftModEntities;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Has only the static execute entry point and no fields, so each call works solely from the world,
 * the entity's PLAYER_VARIABLES_CAPABILITY data and the camera block as it is at that moment.
 */
public class DroneGunPoisonRoundActionScriptProcedure {

	/**
	 * Does the whole shot in one pass, in a fixed order: check the drone action, pick an ammo
	 * slot, write the updated slot, play the sound, then spawn the bullet. Each read of
	 * cameraPositionX/Y/Z calls getCapability again and falls back to a new PlayerVariables when
	 * the capability is absent. Nothing is returned; the only effects are the slot write, the
	 * sounds and the spawned entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no capability to read, so the call stops before touching the world: no
		// write, no sound and no bullet.
		if (entity == null)
			return;
		// Set to true only by one of the six slot branches below. When none of slots 18 to 23
		// passes the ammo tag test it stays false, and the sound and spawn at the end are skipped.
		boolean shoot = false;
		// Holds the chosen slot index as a double and is cast with (int) wherever it is used. It
		// stays 0 when no branch matches, but in that case nothing reads it.
		double slot = 0;
		ItemStack myItem = ItemStack.f_41583_;
		// Both conditions must hold: droneActionLocked is true, and droneAction is exactly
		// "weapon.gun.shoot" (String.equals is case-sensitive). When the capability is missing,
		// both values come from a freshly built PlayerVariables, so the result then depends on
		// that type's defaults.
		if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).droneActionLocked
				&& entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).droneAction.equals("weapon.gun.shoot")) {
			// Use the first ammo slot (18-23) of the camera block that holds poison rounds
			if (new Object() {
				// Reads one slot of the block at pos and returns that stack's m_41777_ result. The
				// value leaves through an AtomicReference because the capability callback is a
				// lambda and cannot assign an outer local. If there is no block entity, or it has
				// no ITEM_HANDLER capability, the f_41583_ stack stored in the reference at the
				// start is returned instead.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					// The block entity is looked up again on every call, so each of the many
					// getItemStack reads below sees the slot as it is now, including a write made
					// earlier in this same execute.
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							// Only this returned value leaves the helper. The later slot change
							// goes back through the handler's setStackInSlot, not through this
							// result.
							_retval.set(capability.getStackInSlot(sltid).m_41777_());
						});
					return _retval.get();
				}
			}.getItemStack(world, BlockPos
					.m_274561_(
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
					18).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/poison")))) {
				// Recorded before any further reads, so the comparison, the write and the
				// follow-up check all address slot 18 through (int) slot.
				slot = 18;
				// Picks one of two write paths by comparing the slot stack's m_41773_ with its
				// m_41776_, each read by its own getItemStack call. Strictly less takes the
				// m_220157_ path; equal or greater takes the else path, which calls m_41774_
				// directly. For example, 3 against 10 takes the first path, and 10 against 10
				// takes the second.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world,
						BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
						(int) slot).m_41773_() < new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
											.ifPresent(capability -> {
												_retval.set(capability.getStackInSlot(sltid).m_41777_());
											});
								return _retval.get();
							}
						}.getItemStack(world,
								BlockPos.m_274561_(
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
								(int) slot).m_41776_()) {
					{
						// Fetched again instead of reusing the earlier reads. If the block entity
						// is gone, nothing is written, but shoot is still set to true afterwards.
						BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_blockEntity != null) {
							// Copied into effectively final locals because the ifPresent lambda
							// can only capture such variables; slot itself is reassigned in other
							// branches.
							int _sltid = (int) slot;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
									.ifPresent(handler -> {
										// The write needs setStackInSlot, which only
										// IItemHandlerModifiable offers. A handler of any other
										// kind leaves slot 18 unchanged, and the shot still goes
										// ahead.
										if (handler instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											// The code changes the m_41777_ result and then stores
											// it with setStackInSlot, so the change reaches the
											// block only through that explicit write.
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_sltid)
													.m_41777_();
											// m_220157_ receives an amount of 1, a new
											// RandomSource from RandomSource.m_216327_() and null
											// as its third argument. The two calls inside run only
											// when it returns true; otherwise the stack is written
											// back as it was read.
											if (_setstack.m_220157_(_amount,
													RandomSource.m_216327_(), null)) {
												// Runs only after m_220157_ has returned true for
												// the same amount of 1.
												_setstack.m_41774_(_amount);
												// Passes 0 to m_41721_ right after m_41774_(1), so
												// the stack stored below carries both changes
												// together.
												_setstack.m_41721_(0);
											}
											// Runs in the modifiable branch whether or not
											// m_220157_ returned true, so the slot is rewritten on
											// every shot, possibly with an unchanged stack.
											_modHandlerEntSlot.setStackInSlot(_sltid, _setstack);
										}
									});
						}
					}
					// Rereads the slot after the write and compares m_41773_ with m_41776_ minus
					// 1. With an m_41776_ of 10, the break sound plays only when m_41773_ now
					// reads 9. Because this read comes after the write, a stack changed by
					// m_41774_ and m_41721_ is judged by its new values. The sound also needs
					// !world.m_5776_() and a Level instance, which makes the casts below valid.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
										.ifPresent(capability -> {
											_retval.set(capability.getStackInSlot(sltid).m_41777_());
										});
							return _retval.get();
						}
					}.getItemStack(world,
							BlockPos.m_274561_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
							(int) slot).m_41773_() == new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
												.ifPresent(capability -> {
													_retval.set(capability.getStackInSlot(sltid).m_41777_());
												});
									return _retval.get();
								}
							}.getItemStack(world,
									BlockPos.m_274561_(
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionX,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionY,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionZ),
									(int) slot).m_41776_() - 1
											&& !world.m_5776_() && world instanceof Level) {
						// Plays "entity.item.break" from the SOUND_EVENTS registry at the block's
						// centre (each camera coordinate plus 0.5), in SoundSource.BLOCKS, with
						// volume and pitch both 1 and null as the first argument.
						if (!((Level) world).m_5776_())
							((Level) world).m_5594_(null,
									BlockPos.m_274561_(
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX
													+ 0.5,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY
													+ 0.5,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ
													+ 0.5),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.item.break")),
									SoundSource.BLOCKS, 1, 1);
						else
							((Level) world).m_7785_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5,
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.item.break")),
									SoundSource.BLOCKS, 1, 1, false);
					}
				} else {
					{
						// Reached when m_41773_ is not below m_41776_, for example 10 against 10.
						// This path calls m_41774_(1) with no m_220157_ test and no m_41721_ call,
						// then writes the result back. The break-sound check is not made on this
						// path.
						BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_blockEntity != null) {
							int _sltid = (int) slot;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
									.ifPresent(handler -> {
										if (handler instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_sltid)
													.m_41777_();
											// Applied every time to the m_41777_ result, unlike
											// the other path, where m_220157_ decides whether it
											// runs.
											_setstack.m_41774_(_amount);
											_modHandlerEntSlot.setStackInSlot(_sltid, _setstack);
										}
									});
						}
					}
				}
				// Set after either path, even when a missing block entity or a non-modifiable
				// handler prevented the write. The sound and bullet therefore depend only on slot
				// 18 passing the tag test.
				shoot = true;
			} else if (new Object() {
				// Checked only when slot 18 failed the tag test. The chain tests slots in
				// ascending order and stops at the first match, so one call uses ammo from at most
				// one slot. Slot 19 is used only while slot 18 holds a stack outside the poison
				// ammo tag.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(sltid).m_41777_());
						});
					return _retval.get();
				}
			}.getItemStack(world, BlockPos
					.m_274561_(
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
					19).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/poison")))) {
				// Index 19 now drives every read and write in this branch, which repeats the slot
				// 18 logic step for step.
				slot = 19;
				// Same strict less-than split as for slot 18: m_41773_ 5 against m_41776_ 20 takes
				// the m_220157_ path, and 20 against 20 takes the direct m_41774_ path.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world,
						BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
						(int) slot).m_41773_() < new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
											.ifPresent(capability -> {
												_retval.set(capability.getStackInSlot(sltid).m_41777_());
											});
								return _retval.get();
							}
						}.getItemStack(world,
								BlockPos.m_274561_(
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
								(int) slot).m_41776_()) {
					{
						// The block entity is looked up again for the slot 19 write. A null result
						// skips only the write; the shot still happens.
						BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_blockEntity != null) {
							// Slot 19 and the amount 1 are frozen into locals so the handler
							// lambda can capture them.
							int _sltid = (int) slot;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
									.ifPresent(handler -> {
										// Only a modifiable handler can accept setStackInSlot. Any
										// other handler leaves slot 19 as it was.
										if (handler instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_sltid)
													.m_41777_();
											// Decides whether m_41774_(1) and m_41721_(0) are
											// applied to the slot 19 stack, using a new
											// RandomSource each shot.
											if (_setstack.m_220157_(_amount,
													RandomSource.m_216327_(), null)) {
												_setstack.m_41774_(_amount);
												_setstack.m_41721_(0);
											}
											// The slot 19 stack is written back even when
											// m_220157_ returned false.
											_modHandlerEntSlot.setStackInSlot(_sltid, _setstack);
										}
									});
						}
					}
					// Rereads slot 19 after the write. With m_41776_ at 20, the break sound plays
					// when m_41773_ reads 19 after the update; what it read before the update does
					// not matter.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
										.ifPresent(capability -> {
											_retval.set(capability.getStackInSlot(sltid).m_41777_());
										});
							return _retval.get();
						}
					}.getItemStack(world,
							BlockPos.m_274561_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
							(int) slot).m_41773_() == new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
												.ifPresent(capability -> {
													_retval.set(capability.getStackInSlot(sltid).m_41777_());
												});
									return _retval.get();
								}
							}.getItemStack(world,
									BlockPos.m_274561_(
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionX,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionY,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionZ),
									(int) slot).m_41776_() - 1
											&& !world.m_5776_() && world instanceof Level) {
						// Break sound for slot 19, placed at the block centre by adding 0.5 to
						// each camera coordinate, using the same source, volume and pitch as for
						// slot 18.
						if (!((Level) world).m_5776_())
							((Level) world).m_5594_(null,
									BlockPos.m_274561_(
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX
													+ 0.5,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY
													+ 0.5,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ
													+ 0.5),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.item.break")),
									SoundSource.BLOCKS, 1, 1);
						else
							((Level) world).m_7785_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5,
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.item.break")),
									SoundSource.BLOCKS, 1, 1, false);
					}
				} else {
					{
						// Else path for slot 19, taken when m_41773_ already equals or exceeds
						// m_41776_. It applies m_41774_(1) directly and never plays the break
						// sound.
						BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_blockEntity != null) {
							int _sltid = (int) slot;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
									.ifPresent(handler -> {
										if (handler instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_sltid)
													.m_41777_();
											// Unlike the first path, m_41774_ here does not depend
											// on m_220157_.
											_setstack.m_41774_(_amount);
											_modHandlerEntSlot.setStackInSlot(_sltid, _setstack);
										}
									});
						}
					}
				}
				// The shot is marked whichever write path ran for slot 19.
				shoot = true;
			} else if (new Object() {
				// Third candidate, tested only after slots 18 and 19 both failed the poison ammo
				// tag test. It reads slot 20 from the camera block through the same getItemStack
				// helper.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(sltid).m_41777_());
						});
					return _retval.get();
				}
			}.getItemStack(world, BlockPos
					.m_274561_(
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
					20).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/poison")))) {
				// From here on (int) slot resolves to 20 for the comparison, the write and the
				// reread.
				slot = 20;
				// Decides the write path for slot 20. m_41773_ 0 against m_41776_ 8 uses
				// m_220157_, while 12 against 8 uses the direct m_41774_ path, because any value
				// not strictly below takes the else.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world,
						BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
						(int) slot).m_41773_() < new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
											.ifPresent(capability -> {
												_retval.set(capability.getStackInSlot(sltid).m_41777_());
											});
								return _retval.get();
							}
						}.getItemStack(world,
								BlockPos.m_274561_(
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
								(int) slot).m_41776_()) {
					{
						// The slot 20 write fetches the block entity once more; a null result
						// skips only the write.
						BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_blockEntity != null) {
							// Locals captured by the lambda: slot index 20 and an amount of 1.
							int _sltid = (int) slot;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
									.ifPresent(handler -> {
										// Writes to slot 20 happen only through
										// IItemHandlerModifiable.
										if (handler instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_sltid)
													.m_41777_();
											// When m_220157_ returns false the stack is left as
											// read, and the write below stores it, so slot 20
											// keeps its contents.
											if (_setstack.m_220157_(_amount,
													RandomSource.m_216327_(), null)) {
												_setstack.m_41774_(_amount);
												_setstack.m_41721_(0);
											}
											// Stores the slot 20 result through setStackInSlot in
											// every modifiable case.
											_modHandlerEntSlot.setStackInSlot(_sltid, _setstack);
										}
									});
						}
					}
					// Slot 20 reread after the write. With m_41776_ at 8, only an m_41773_ of 7 at
					// this moment triggers the break sound; a value of 8 does not.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
										.ifPresent(capability -> {
											_retval.set(capability.getStackInSlot(sltid).m_41777_());
										});
							return _retval.get();
						}
					}.getItemStack(world,
							BlockPos.m_274561_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
							(int) slot).m_41773_() == new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
												.ifPresent(capability -> {
													_retval.set(capability.getStackInSlot(sltid).m_41777_());
												});
									return _retval.get();
								}
							}.getItemStack(world,
									BlockPos.m_274561_(
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionX,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionY,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionZ),
									(int) slot).m_41776_() - 1
											&& !world.m_5776_() && world instanceof Level) {
						// The break sound uses the same position rule as the firing sound later:
						// the camera block coordinates, each moved by 0.5 to the block centre.
						if (!((Level) world).m_5776_())
							((Level) world).m_5594_(null,
									BlockPos.m_274561_(
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX
													+ 0.5,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY
													+ 0.5,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ
													+ 0.5),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.item.break")),
									SoundSource.BLOCKS, 1, 1);
						else
							((Level) world).m_7785_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5,
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.item.break")),
									SoundSource.BLOCKS, 1, 1, false);
					}
				} else {
					{
						// Else path for slot 20, where m_41773_ was at or above m_41776_; only
						// m_41774_(1) is applied.
						BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_blockEntity != null) {
							int _sltid = (int) slot;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
									.ifPresent(handler -> {
										if (handler instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_sltid)
													.m_41777_();
											// Stores the slot 20 stack after the single m_41774_
											// call.
											_setstack.m_41774_(_amount);
											_modHandlerEntSlot.setStackInSlot(_sltid, _setstack);
										}
									});
						}
					}
				}
				// Marks the shot for slot 20 whether or not the write was possible.
				shoot = true;
			} else if (new Object() {
				// Fourth candidate in the fixed order from 18 to 23. A poison round in slot 21 is
				// used only when slots 18, 19 and 20 hold no stack in the tag.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(sltid).m_41777_());
						});
					return _retval.get();
				}
			}.getItemStack(world, BlockPos
					.m_274561_(
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
					21).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/poison")))) {
				// Slot 21 is now the index for every later read and write in this branch.
				slot = 21;
				// Same strict less-than split on slot 21. When both values are equal, for example
				// 0 against 0, the else path runs.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world,
						BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
						(int) slot).m_41773_() < new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
											.ifPresent(capability -> {
												_retval.set(capability.getStackInSlot(sltid).m_41777_());
											});
								return _retval.get();
							}
						}.getItemStack(world,
								BlockPos.m_274561_(
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
								(int) slot).m_41776_()) {
					{
						// The block entity is looked up anew for the slot 21 write.
						BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_blockEntity != null) {
							// Captured as effectively final locals so the ifPresent lambda can use
							// them.
							int _sltid = (int) slot;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
									.ifPresent(handler -> {
										// A handler that is not IItemHandlerModifiable leaves slot
										// 21 untouched.
										if (handler instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_sltid)
													.m_41777_();
											// m_220157_ decides, with amount 1 and a new
											// RandomSource, whether the slot 21 stack gets
											// m_41774_(1) and m_41721_(0).
											if (_setstack.m_220157_(_amount,
													RandomSource.m_216327_(), null)) {
												_setstack.m_41774_(_amount);
												_setstack.m_41721_(0);
											}
											// Writes slot 21 back whether or not m_220157_ passed.
											_modHandlerEntSlot.setStackInSlot(_sltid, _setstack);
										}
									});
						}
					}
					// Reread of slot 21 after the write. The break sound needs m_41773_ to be
					// exactly m_41776_ minus 1, for example 15 with an m_41776_ of 16.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
										.ifPresent(capability -> {
											_retval.set(capability.getStackInSlot(sltid).m_41777_());
										});
							return _retval.get();
						}
					}.getItemStack(world,
							BlockPos.m_274561_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
							(int) slot).m_41773_() == new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
												.ifPresent(capability -> {
													_retval.set(capability.getStackInSlot(sltid).m_41777_());
												});
									return _retval.get();
								}
							}.getItemStack(world,
									BlockPos.m_274561_(
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionX,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionY,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionZ),
									(int) slot).m_41776_() - 1
											&& !world.m_5776_() && world instanceof Level) {
						// Break sound at the centre of the camera block for slot 21, in
						// SoundSource.BLOCKS at volume 1 and pitch 1.
						if (!((Level) world).m_5776_())
							((Level) world).m_5594_(null,
									BlockPos.m_274561_(
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX
													+ 0.5,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY
													+ 0.5,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ
													+ 0.5),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.item.break")),
									SoundSource.BLOCKS, 1, 1);
						else
							((Level) world).m_7785_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5,
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.item.break")),
									SoundSource.BLOCKS, 1, 1, false);
					}
				} else {
					{
						// Else path for slot 21, reached when m_41773_ is not below m_41776_.
						BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_blockEntity != null) {
							int _sltid = (int) slot;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
									.ifPresent(handler -> {
										if (handler instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_sltid)
													.m_41777_();
											// Only m_41774_(1) is applied here, with no m_220157_
											// test.
											_setstack.m_41774_(_amount);
											_modHandlerEntSlot.setStackInSlot(_sltid, _setstack);
										}
									});
						}
					}
				}
				// The shot is marked after either slot 21 path.
				shoot = true;
			} else if (new Object() {
				// Fifth candidate, reached only when slots 18 to 21 all failed the poison ammo tag
				// test.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(sltid).m_41777_());
						});
					return _retval.get();
				}
			}.getItemStack(world, BlockPos
					.m_274561_(
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
					22).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/poison")))) {
				// Slot 22 becomes the index for this branch's reads and writes.
				slot = 22;
				// Same split on slot 22: m_41773_ 2 against m_41776_ 4 takes the m_220157_ path,
				// and 4 against 4 takes the else path.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world,
						BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
						(int) slot).m_41773_() < new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
											.ifPresent(capability -> {
												_retval.set(capability.getStackInSlot(sltid).m_41777_());
											});
								return _retval.get();
							}
						}.getItemStack(world,
								BlockPos.m_274561_(
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
								(int) slot).m_41776_()) {
					{
						// The block entity is fetched again for the slot 22 write; if it is null,
						// the write is skipped.
						BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_blockEntity != null) {
							// Slot 22 and amount 1 are frozen into locals for the lambda.
							int _sltid = (int) slot;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
									.ifPresent(handler -> {
										// Only a modifiable handler gets the slot 22 write.
										if (handler instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_sltid)
													.m_41777_();
											// When m_220157_ returns true, m_41774_(1) and
											// m_41721_(0) are both applied to the slot 22 stack
											// before it is stored.
											if (_setstack.m_220157_(_amount,
													RandomSource.m_216327_(), null)) {
												_setstack.m_41774_(_amount);
												_setstack.m_41721_(0);
											}
											// The slot 22 stack is stored through setStackInSlot
											// in every modifiable case.
											_modHandlerEntSlot.setStackInSlot(_sltid, _setstack);
										}
									});
						}
					}
					// Reread of slot 22 after the write. With m_41776_ at 4, the break sound plays
					// only when m_41773_ now reads 3.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
										.ifPresent(capability -> {
											_retval.set(capability.getStackInSlot(sltid).m_41777_());
										});
							return _retval.get();
						}
					}.getItemStack(world,
							BlockPos.m_274561_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
							(int) slot).m_41773_() == new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
												.ifPresent(capability -> {
													_retval.set(capability.getStackInSlot(sltid).m_41777_());
												});
									return _retval.get();
								}
							}.getItemStack(world,
									BlockPos.m_274561_(
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionX,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionY,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionZ),
									(int) slot).m_41776_() - 1
											&& !world.m_5776_() && world instanceof Level) {
						// Break sound for slot 22 at the block centre.
						if (!((Level) world).m_5776_())
							((Level) world).m_5594_(null,
									BlockPos.m_274561_(
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX
													+ 0.5,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY
													+ 0.5,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ
													+ 0.5),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.item.break")),
									SoundSource.BLOCKS, 1, 1);
						else
							((Level) world).m_7785_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5,
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.item.break")),
									SoundSource.BLOCKS, 1, 1, false);
					}
				} else {
					{
						// Else path for slot 22: m_41773_ was equal to or above m_41776_, so
						// m_41774_(1) is applied with no further test.
						BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_blockEntity != null) {
							int _sltid = (int) slot;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
									.ifPresent(handler -> {
										if (handler instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_sltid)
													.m_41777_();
											// Same direct m_41774_ call as on the other else
											// paths.
											_setstack.m_41774_(_amount);
											_modHandlerEntSlot.setStackInSlot(_sltid, _setstack);
										}
									});
						}
					}
				}
				// The shot is marked after either slot 22 path.
				shoot = true;
			} else if (new Object() {
				// Sixth and last candidate: slot 23 is tested only when every lower slot from 18
				// to 22 failed the tag test.
				public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
					AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
					BlockEntity _ent = world.m_7702_(pos);
					if (_ent != null)
						_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
							_retval.set(capability.getStackInSlot(sltid).m_41777_());
						});
					return _retval.get();
				}
			}.getItemStack(world, BlockPos
					.m_274561_(
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
					23).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/poison")))) {
				// Slot 23 drives the rest of this branch.
				slot = 23;
				// Same strict less-than split on slot 23: 1 against 2 takes the m_220157_ path,
				// and 2 against 2 the else path.
				if (new Object() {
					public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
						AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
						BlockEntity _ent = world.m_7702_(pos);
						if (_ent != null)
							_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
								_retval.set(capability.getStackInSlot(sltid).m_41777_());
							});
						return _retval.get();
					}
				}.getItemStack(world,
						BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
						(int) slot).m_41773_() < new Object() {
							public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
								AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
								BlockEntity _ent = world.m_7702_(pos);
								if (_ent != null)
									_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
											.ifPresent(capability -> {
												_retval.set(capability.getStackInSlot(sltid).m_41777_());
											});
								return _retval.get();
							}
						}.getItemStack(world,
								BlockPos.m_274561_(
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
								(int) slot).m_41776_()) {
					{
						// The block entity is looked up again for the slot 23 write.
						BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_blockEntity != null) {
							// Locals for the lambda: index 23 and amount 1.
							int _sltid = (int) slot;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
									.ifPresent(handler -> {
										// A handler that is not IItemHandlerModifiable leaves slot
										// 23 unchanged.
										if (handler instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_sltid)
													.m_41777_();
											// Same m_220157_ test as for the other slots, with
											// amount 1 and a new RandomSource.
											if (_setstack.m_220157_(_amount,
													RandomSource.m_216327_(), null)) {
												_setstack.m_41774_(_amount);
												_setstack.m_41721_(0);
											}
											// Writes slot 23 back in every modifiable case.
											_modHandlerEntSlot.setStackInSlot(_sltid, _setstack);
										}
									});
						}
					}
					// Reread of slot 23 after the write. With m_41776_ at 2, the break sound plays
					// only when m_41773_ now reads 1.
					if (new Object() {
						public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
							AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
							BlockEntity _ent = world.m_7702_(pos);
							if (_ent != null)
								_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
										.ifPresent(capability -> {
											_retval.set(capability.getStackInSlot(sltid).m_41777_());
										});
							return _retval.get();
						}
					}.getItemStack(world,
							BlockPos.m_274561_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
							(int) slot).m_41773_() == new Object() {
								public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int sltid) {
									AtomicReference<ItemStack> _retval = new AtomicReference<>(ItemStack.f_41583_);
									BlockEntity _ent = world.m_7702_(pos);
									if (_ent != null)
										_ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
												.ifPresent(capability -> {
													_retval.set(capability.getStackInSlot(sltid).m_41777_());
												});
									return _retval.get();
								}
							}.getItemStack(world,
									BlockPos.m_274561_(
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionX,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionY,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables())
													.cameraPositionZ),
									(int) slot).m_41776_() - 1
											&& !world.m_5776_() && world instanceof Level) {
						// Break sound for slot 23 at the block centre, with the same settings as
						// the other slots.
						if (!((Level) world).m_5776_())
							((Level) world).m_5594_(null,
									BlockPos.m_274561_(
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX
													+ 0.5,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY
													+ 0.5,
											entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
													null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ
													+ 0.5),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.item.break")),
									SoundSource.BLOCKS, 1, 1);
						else
							((Level) world).m_7785_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5,
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.item.break")),
									SoundSource.BLOCKS, 1, 1, false);
					}
				} else {
					{
						// Else path for slot 23, where m_41773_ is not below m_41776_.
						BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
						if (_blockEntity != null) {
							int _sltid = (int) slot;
							int _amount = (int) 1;
							_blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
									.ifPresent(handler -> {
										if (handler instanceof IItemHandlerModifiable _modHandlerEntSlot) {
											ItemStack _setstack = _modHandlerEntSlot.getStackInSlot(_sltid)
													.m_41777_();
											// m_41774_(1) is applied with no m_220157_ test.
											_setstack.m_41774_(_amount);
											_modHandlerEntSlot.setStackInSlot(_sltid, _setstack);
										}
									});
						}
					}
				}
				// Last of the six candidates. If slot 23 also fails the tag test, shoot stays
				// false and the call ends with no write, sound or bullet.
				shoot = true;
			}
			// Everything below runs at most once per call, and only when a slot was chosen; the
			// slot number is not used again.
			if (shoot) {
				// The firing sound needs !world.m_5776_() and a Level. The bullet spawn below has
				// its own ServerLevel check, so neither effect depends on the other having
				// happened.
				if (!world.m_5776_() && world instanceof Level) {
					// Plays "entity.arrow.shoot" at the block centre (+0.5 on each axis) in
					// SoundSource.BLOCKS at volume 1, with a pitch drawn fresh for each shot.
					if (!((Level) world).m_5776_())
						((Level) world).m_5594_(null,
								BlockPos.m_274561_(
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.arrow.shoot")),
								SoundSource.BLOCKS, 1, (float) new Object() {
									// Converts the formatted pitch text back into a double.
									// DecimalFormat("#.#") keeps at most one decimal place, so a
									// drawn 0.87 becomes "0.9" and then 0.9, and 0.97 becomes "1"
									// and then 1.0. Any exception thrown by parseDouble falls
									// through to the return of 0 below.
									double convert(String s) {
										try {
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										// Used whenever the text does not parse, which makes the
										// pitch argument 0 for that shot.
										return 0;
									}
								}.convert(new DecimalFormat("#.#").format(
										Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1))));
					else
						((Level) world).m_7785_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5,
								ForgeRegistries.SOUND_EVENTS
										.getValue(new ResourceLocation("entity.arrow.shoot")),
								SoundSource.BLOCKS, 1, (float) new Object() {
									// Same conversion as the branch above. The pitch comes from
									// Mth.m_216263_ with a new RandomSource and the bounds 0.8 and
									// 1.1, formatted with the default locale's DecimalFormat
									// symbols, so text that parseDouble rejects ends up as 0.
									double convert(String s) {
										try {
											return Double.parseDouble(s.trim());
										} catch (Exception e) {
										}
										return 0;
									}
								}.convert(new DecimalFormat("#.#").format(
										Mth.m_216263_(RandomSource.m_216327_(), 0.8, 1.1))),
								false);
				}
				// Fire the bullet out of the side the camera block is facing
				if (new Object() {
					// Works out which way the camera block faces from its current block state. A
					// property named "facing" is used first, if its value is a Direction.
					// Otherwise, whichever of the two axis properties f_61365_ and f_61364_ is
					// present is passed with AxisDirection.POSITIVE to Direction.m_122387_. A
					// block with none of these gives NORTH.
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						// Looked up by name through the block's state definition, so any block
						// whose "facing" property holds a Direction is handled, whatever its
						// class.
						Property<?> _dp = _bs.m_60734_().m_49965_()
								.m_61081_("facing");
						// The instanceof pattern both checks and casts the value. A "facing"
						// property whose value is not a Direction falls through to the axis
						// checks.
						if (_dp != null && _bs.m_61143_(_dp) instanceof Direction _dir)
							return _dir;
						else if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_),
									Direction.AxisDirection.POSITIVE);
						else if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_),
									Direction.AxisDirection.POSITIVE);
						// Fallback when no direction property applies, so such a block fires north
						// through the first branch below.
						return Direction.NORTH;
					}
				}.getDirection(
						BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ)) == Direction.NORTH) {
					// The bullet is built and added only on a ServerLevel. On any other
					// LevelAccessor, the slot write and sound already done still stand, but no
					// projectile appears.
					if (world instanceof ServerLevel _level) {
						Projectile entityToSpawn = new Object() {
							// Builds the bullet as a PoisonGunBulletEntity of the
							// POISON_GUN_BULLET entity type, held as an AbstractArrow. It passes
							// damage to m_36781_, knockback to m_36735_ and true to m_20225_, then
							// returns it. Here it is called with damage 1 and knockback 1.
							public Projectile getArrow(Level level, float damage, int knockback) {
								// The registry get() result is cast to
								// EntityType<PoisonGunBulletEntity>, an unchecked cast that
								// depends on POISON_GUN_BULLET being registered for that class.
								AbstractArrow entityToSpawn = new PoisonGunBulletEntity(
										(EntityType<PoisonGunBulletEntity>) CctvcraftModEntities.POISON_GUN_BULLET.get(),
										level);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(_level, 1, 1);
						// Starts the bullet in the north half of the block: X at the centre
						// (+0.5), Y at +0.25, and Z at +0.25, a quarter block toward the north
						// face from the centre at 0.5. For a camera at (10, 64, -5), that gives
						// (10.5, 64.25, -4.75).
						entityToSpawn.m_6034_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.25,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.25);
						// The vector (0, 0, -1) points along negative Z, which is north in
						// Minecraft, matching the facing tested above; 2 and 0 are the remaining
						// arguments to m_6686_.
						entityToSpawn.m_6686_(0, 0, -1, 2, 0);
						// Passed to _level.m_7967_ only after position and m_6686_ are set, so the
						// entity is placed and aimed before it is handed over.
						_level.m_7967_(entityToSpawn);
					}
				} else if (new Object() {
					// Second evaluation of the same facing logic, reached when the first result
					// was not NORTH. The block state is read again here instead of being reused.
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> _dp = _bs.m_60734_().m_49965_()
								.m_61081_("facing");
						if (_dp != null && _bs.m_61143_(_dp) instanceof Direction _dir)
							return _dir;
						else if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_),
									Direction.AxisDirection.POSITIVE);
						else if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_),
									Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(
						BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ)) == Direction.EAST) {
					// Same ServerLevel requirement for the east-facing bullet.
					if (world instanceof ServerLevel _level) {
						Projectile entityToSpawn = new Object() {
							public Projectile getArrow(Level level, float damage, int knockback) {
								AbstractArrow entityToSpawn = new PoisonGunBulletEntity(
										(EntityType<PoisonGunBulletEntity>) CctvcraftModEntities.POISON_GUN_BULLET.get(),
										level);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(_level, 1, 1);
						// East spawn point: X at +0.75, a quarter block toward the positive-X
						// face, Y at +0.25, and Z centred at +0.5. For a camera at (10, 64, -5),
						// that gives (10.75, 64.25, -4.5).
						entityToSpawn.m_6034_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.75,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.25,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5);
						// (1, 0, 0) aims along positive X, which is east, with the same 2 and 0 as
						// the north branch.
						entityToSpawn.m_6686_(1, 0, 0, 2, 0);
						_level.m_7967_(entityToSpawn);
					}
				} else if (new Object() {
					// Third evaluation of the facing, reached when it was neither NORTH nor EAST.
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> _dp = _bs.m_60734_().m_49965_()
								.m_61081_("facing");
						if (_dp != null && _bs.m_61143_(_dp) instanceof Direction _dir)
							return _dir;
						else if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_),
									Direction.AxisDirection.POSITIVE);
						else if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_),
									Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(
						BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ)) == Direction.SOUTH) {
					if (world instanceof ServerLevel _level) {
						Projectile entityToSpawn = new Object() {
							public Projectile getArrow(Level level, float damage, int knockback) {
								AbstractArrow entityToSpawn = new PoisonGunBulletEntity(
										(EntityType<PoisonGunBulletEntity>) CctvcraftModEntities.POISON_GUN_BULLET.get(),
										level);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(_level, 1, 1);
						// South spawn point: X centred at +0.5, Y at +0.25, and Z at +0.75 toward
						// the positive-Z face. For a camera at (10, 64, -5), that gives (10.5,
						// 64.25, -4.25).
						entityToSpawn.m_6034_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.25,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.75);
						// (0, 0, 1) aims along positive Z, which is south.
						entityToSpawn.m_6686_(0, 0, 1, 2, 0);
						_level.m_7967_(entityToSpawn);
					}
				} else if (new Object() {
					// Final facing check. Any result other than the four horizontal directions,
					// such as UP or DOWN, matches none of the branches. The call then ends with
					// the slot already written and the firing sound played, but no bullet.
					public Direction getDirection(BlockPos pos) {
						BlockState _bs = world.m_8055_(pos);
						Property<?> _dp = _bs.m_60734_().m_49965_()
								.m_61081_("facing");
						if (_dp != null && _bs.m_61143_(_dp) instanceof Direction _dir)
							return _dir;
						else if (_bs.m_61138_(BlockStateProperties.f_61365_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61365_),
									Direction.AxisDirection.POSITIVE);
						else if (_bs.m_61138_(BlockStateProperties.f_61364_))
							return Direction.m_122387_(_bs.m_61143_(BlockStateProperties.f_61364_),
									Direction.AxisDirection.POSITIVE);
						return Direction.NORTH;
					}
				}.getDirection(
						BlockPos.m_274561_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ)) == Direction.WEST) {
					if (world instanceof ServerLevel _level) {
						Projectile entityToSpawn = new Object() {
							public Projectile getArrow(Level level, float damage, int knockback) {
								AbstractArrow entityToSpawn = new PoisonGunBulletEntity(
										(EntityType<PoisonGunBulletEntity>) CctvcraftModEntities.POISON_GUN_BULLET.get(),
										level);
								entityToSpawn.m_36781_(damage);
								entityToSpawn.m_36735_(knockback);
								entityToSpawn.m_20225_(true);
								return entityToSpawn;
							}
						}.getArrow(_level, 1, 1);
						// West spawn point: X at +0.25 toward the negative-X face, Y at +0.25, and
						// Z centred at +0.5. For a camera at (10, 64, -5), that gives (10.25,
						// 64.25, -4.5).
						entityToSpawn.m_6034_(
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.25,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.25,
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5);
						// (-1, 0, 0) aims along negative X, which is west, completing the four
						// horizontal directions with the same 2 and 0 arguments.
						entityToSpawn.m_6686_(-1, 0, 0, 2, 0);
						_level.m_7967_(entityToSpawn);
					}
				}
			}
		}
	}
}
