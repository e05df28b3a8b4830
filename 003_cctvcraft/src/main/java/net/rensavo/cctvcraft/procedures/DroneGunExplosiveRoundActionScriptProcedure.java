/*
 * Fires one explosive round from the block at a player's stored camera position when that player's
 * drone action is locked to the gun-shoot action. The item handler of the block entity there is
 * searched from slot 18 up to slot 23. The first stack in the explosive drone-gun ammo tag pays
 * for the shot, with one point of durability or with one item. Only a paid slot sets the flag that
 * allows firing, so payment always comes first. Firing then plays a shot sound and spawns a bullet
 * entity that leaves through whichever horizontal side the block faces.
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.cctvcraft.entity.ExplosiveGunBulletEntity;
import net.rensavo.cctvcraft.init.CctvcraftModEntities;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Has no fields, so every call reads its inputs from the world and the player's capability alone.
 * Two players whose camera positions name the same block therefore draw from the same ammo slots
 * of that block.
 */
public class DroneGunExplosiveRoundActionScriptProcedure {
    /**
     * Takes the world that owns the camera block and the player whose capability holds the action
     * flags and the camera coordinates. It returns nothing and works only through side effects.
     * The ammo payment has no side check of its own, while sounds require a non-client Level and
     * the bullet requires a ServerLevel. On a client world, therefore, only the inventory edit can
     * take place.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        // A null entity has no capability to read, so the call ends before any slot is inspected
        // or changed.
        if (entity == null)
            return;
        // Starts false and becomes true only inside one of the six ammo branches. When none of
        // slots 18 to 23 holds tagged ammo, the firing block is skipped and the call ends with
        // nothing changed and no sound played.
        boolean shoot = false;
        // Holds the index of the slot that the matching branch chose. It is a double, so every use
        // casts it with (int), which turns 18.0 into 18. Its starting value of 0 is never used for
        // a read or a write, because every use comes after an assignment in a branch.
        double slot = 0;
        ItemStack myItem = ItemStack.EMPTY;
        // Both flags come from the player-variables capability: the lock must be set, and the
        // action must equal the exact string, case included. The && short-circuits, so the string
        // is compared only when the lock is set. If the capability is absent, orElse supplies a
        // fresh default PlayerVariables at every lookup, so the gate sees that class's defaults
        // rather than failing.
        if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).droneActionLocked
                && entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).droneAction.equals("weapon.gun.shoot")) {
            // Slot 18 is tested first. The camera coordinates pass through BlockPos.containing,
            // which rounds each value down to the enclosing block, so (10.7, 64.2, -3.4) maps to
            // block (10, 64, -4). A missing block entity or handler makes the helper return
            // ItemStack.EMPTY, which belongs to no tag. The test then fails quietly and the next
            // slot is tried.
            if ((new Object() {
                // Anonymous helper that reads one slot of the block entity at pos and returns it
                // without changing the inventory. The same helper is declared again at every read
                // in this method, so each read fetches the block entity and its handler anew.
                public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                    // Lambdas can capture only effectively final locals, so this holder is the
                    // cell that the ifPresent callback writes into. Starting it at EMPTY gives the
                    // no-handler case a valid stack to return.
                    AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                    // getBlockEntity gives null when the block has no block entity, and the check
                    // below turns that case into the EMPTY result.
                    BlockEntity _ent = world.getBlockEntity(pos);
                    if (_ent != null) {
                        // The callback runs only when the block entity exposes the item-handler
                        // capability. The null argument asks for that capability without naming a
                        // side.
                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            IItemHandler itemHandler = capability;
                            // copy() detaches the returned stack from the inventory, so later
                            // calls on it, such as getDamageValue or is, cannot affect the slot.
                            // Real changes to the slot go only through the setStackInSlot writes
                            // further down.
                            result.set(itemHandler.getStackInSlot(slotid).copy());
                        });
                    }
                    // Returns either the copied slot contents or EMPTY, never null, so callers can
                    // chain is, getDamageValue and getMaxDamage on it directly.
                    return result.get();
                }
            }.getItemStack(world,
                    BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                    18)).is(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/explosive")))) {
                // Fixes the slot for the reads and writes that follow. The six slot branches are
                // chained with else-if, so one call pays from at most one slot, and a lower slot
                // always wins. With ammo in slots 18 and 21, slot 18 is used until it is empty,
                // and slot 21 is reached only after that.
                slot = 18;
                // Chooses how the shot is paid. When damage is below max damage, the stack has
                // durability left and loses one point; otherwise one item is removed. Items
                // without durability report 0 for both values, and 0 < 0 is false, so such ammo
                // always pays by count. Example: a stack with max 20 at damage 5 pays by
                // durability.
                if ((new Object() {
                    public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                        AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                        BlockEntity _ent = world.getBlockEntity(pos);
                        if (_ent != null) {
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                IItemHandler itemHandler = capability;
                                result.set(itemHandler.getStackInSlot(slotid).copy());
                            });
                        }
                        return result.get();
                    }
                }.getItemStack(world,
                        BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                        (int) slot)).getDamageValue() < (new Object() {
                    public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                        AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                        BlockEntity _ent = world.getBlockEntity(pos);
                        if (_ent != null) {
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                IItemHandler itemHandler = capability;
                                result.set(itemHandler.getStackInSlot(slotid).copy());
                            });
                        }
                        return result.get();
                    }
                }.getItemStack(world,
                        BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                        (int) slot)).getMaxDamage()) {
                    {
                        // The block entity is fetched again for the write because the reads above
                        // returned only detached copies. The change has to reach the live handler
                        // at the same camera block.
                        BlockEntity _ent = world
                                .getBlockEntity(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
                        if (_ent != null) {
                            // slot is reassigned earlier in the method, so it is not effectively
                            // final and the lambda cannot capture it. The callback uses this final
                            // int copy instead.
                            final int _slotid = (int) slot;
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                // Writes go only through IItemHandlerModifiable.setStackInSlot. A
                                // handler that lacks that interface keeps its slot unchanged.
                                if (capability instanceof IItemHandlerModifiable) {
                                    // The edit is made on a copy and committed by the
                                    // setStackInSlot call at the end of this block. Without that
                                    // call, the damage or count change would be lost.
                                    ItemStack _stk = capability.getStackInSlot(_slotid).copy();
                                    // hurt adds one damage point and returns true once damage
                                    // reaches max damage. An Unbreaking level on the stack can
                                    // cancel the point, decided by the random source. The null
                                    // argument is the optional player, left out here. Example with
                                    // max 4: damage 3 becomes 4, hurt returns true, and the stack
                                    // counts as broken.
                                    if (_stk.hurt(1, RandomSource.create(), null)) {
                                        // A broken item leaves the stack, and the items that
                                        // remain start unworn: a stack of 3 at damage 4 becomes 2
                                        // at damage 0. If only one item was left, shrink empties
                                        // the stack, and the slot is cleared when the stack is
                                        // written back.
                                        _stk.shrink(1);
                                        // Runs after shrink so the remaining items do not inherit
                                        // the broken item's wear. An emptied stack is still stored
                                        // as empty whatever its damage value.
                                        _stk.setDamageValue(0);
                                    }
                                    ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
                                }
                            });
                        }
                    }
                    // The slot is read again after the write to decide on the break sound, which
                    // plays when stored damage equals max damage minus one. Example with max 4: a
                    // shot that takes damage from 2 to 3 plays it. The next shot takes damage to
                    // 4, breaks the item and resets it to 0, so that shot plays no break sound.
                    // The condition also needs a non-client world that is a Level, bound as
                    // _level.
                    if ((new Object() {
                        public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                            AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                            BlockEntity _ent = world.getBlockEntity(pos);
                            if (_ent != null) {
                                _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                    IItemHandler itemHandler = capability;
                                    result.set(itemHandler.getStackInSlot(slotid).copy());
                                });
                            }
                            return result.get();
                        }
                    }.getItemStack(world,
                            BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                            (int) slot)).getDamageValue() == (new Object() {
                        public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                            AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                            BlockEntity _ent = world.getBlockEntity(pos);
                            if (_ent != null) {
                                _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                    IItemHandler itemHandler = capability;
                                    result.set(itemHandler.getStackInSlot(slotid).copy());
                                });
                            }
                            return result.get();
                        }
                    }.getItemStack(world,
                            BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                            (int) slot)).getMaxDamage() - 1 && !world.isClientSide() && world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            // A null player argument excludes nobody, so every listener in range
                            // hears the sound. Adding 0.5 before BlockPos.containing keeps
                            // whole-number camera coordinates on the same block, and playSound
                            // centres the sound in that block. The sound event is looked up by
                            // name in the Forge registry on every call.
                            _level.playSound(null,
                                    BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
                                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
                                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
                        } else {
                            _level.playLocalSound(
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5),
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5),
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
                        }
                    }
                } else {
                    // Count path, taken when damage is not below max damage, which covers all ammo
                    // without durability: each shot removes one item. Example: 16 tagged rounds
                    // become 15. A lone round leaves the slot empty, so the next call searches the
                    // following slots.
                    BlockEntity _ent = world
                            .getBlockEntity(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
                    if (_ent != null) {
                        final int _slotid = (int) slot;
                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            if (capability instanceof IItemHandlerModifiable) {
                                ItemStack _stk = capability.getStackInSlot(_slotid).copy();
                                // Lowering the count to zero makes the copy report as empty, and
                                // storing it frees the slot. In later calls the tag test then
                                // fails on this slot.
                                _stk.shrink(1);
                                ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
                            }
                        });
                    }
                }
                // Set after either payment path, so the firing below depends only on this slot
                // having held tagged ammo.
                shoot = true;
            } else if ((new Object() {
                public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                    AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                    BlockEntity _ent = world.getBlockEntity(pos);
                    if (_ent != null) {
                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            IItemHandler itemHandler = capability;
                            result.set(itemHandler.getStackInSlot(slotid).copy());
                        });
                    }
                    return result.get();
                }
            }.getItemStack(world,
                    BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                    19)).is(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/explosive")))) {
                // Reached only when slot 18 held no explosive-tagged stack. Slot 19 now goes
                // through the same durability-or-count payment. Setting slot here makes every read
                // and write in this branch address slot 19 instead of 18.
                slot = 19;
                // Each side of this comparison calls its own helper, so the slot is fetched and
                // copied twice for one test. Both copies describe the same slot, because nothing
                // writes to it between the two reads.
                if ((new Object() {
                    public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                        AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                        BlockEntity _ent = world.getBlockEntity(pos);
                        if (_ent != null) {
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                IItemHandler itemHandler = capability;
                                result.set(itemHandler.getStackInSlot(slotid).copy());
                            });
                        }
                        return result.get();
                    }
                }.getItemStack(world,
                        BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                        (int) slot)).getDamageValue() < (new Object() {
                    public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                        AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                        BlockEntity _ent = world.getBlockEntity(pos);
                        if (_ent != null) {
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                IItemHandler itemHandler = capability;
                                result.set(itemHandler.getStackInSlot(slotid).copy());
                            });
                        }
                        return result.get();
                    }
                }.getItemStack(world,
                        BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                        (int) slot)).getMaxDamage()) {
                    {
                        BlockEntity _ent = world
                                .getBlockEntity(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
                        if (_ent != null) {
                            final int _slotid = (int) slot;
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                if (capability instanceof IItemHandlerModifiable) {
                                    ItemStack _stk = capability.getStackInSlot(_slotid).copy();
                                    // The stack's own max damage sets how many shots one item
                                    // gives. With max 10 and no Unbreaking, an item fires 10
                                    // times. The tenth hurt returns true, and the next item in the
                                    // stack then starts fresh at damage 0.
                                    if (_stk.hurt(1, RandomSource.create(), null)) {
                                        _stk.shrink(1);
                                        _stk.setDamageValue(0);
                                    }
                                    ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
                                }
                            });
                        }
                    }
                    // The break-sound test for slot 19 compares against max damage minus one from
                    // a fresh read. With max 10, it matches right after the ninth shot on an item,
                    // one shot before that item is removed.
                    if ((new Object() {
                        public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                            AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                            BlockEntity _ent = world.getBlockEntity(pos);
                            if (_ent != null) {
                                _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                    IItemHandler itemHandler = capability;
                                    result.set(itemHandler.getStackInSlot(slotid).copy());
                                });
                            }
                            return result.get();
                        }
                    }.getItemStack(world,
                            BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                            (int) slot)).getDamageValue() == (new Object() {
                        public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                            AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                            BlockEntity _ent = world.getBlockEntity(pos);
                            if (_ent != null) {
                                _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                    IItemHandler itemHandler = capability;
                                    result.set(itemHandler.getStackInSlot(slotid).copy());
                                });
                            }
                            return result.get();
                        }
                    }.getItemStack(world,
                            BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                            (int) slot)).getMaxDamage() - 1 && !world.isClientSide() && world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            // The break sound is placed at the camera block, not at the player
                            // entity, so whether a player hears it depends on their distance from
                            // that block.
                            _level.playSound(null,
                                    BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
                                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
                                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
                        } else {
                            _level.playLocalSound(
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5),
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5),
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
                        }
                    }
                } else {
                    BlockEntity _ent = world
                            .getBlockEntity(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
                    if (_ent != null) {
                        final int _slotid = (int) slot;
                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            if (capability instanceof IItemHandlerModifiable) {
                                ItemStack _stk = capability.getStackInSlot(_slotid).copy();
                                // As in the count path for slot 18, one item leaves per shot. A
                                // stack of 1 becomes empty, so the following call moves the search
                                // on to slot 20.
                                _stk.shrink(1);
                                ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
                            }
                        });
                    }
                }
                shoot = true;
            } else if ((new Object() {
                public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                    AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                    BlockEntity _ent = world.getBlockEntity(pos);
                    if (_ent != null) {
                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            IItemHandler itemHandler = capability;
                            result.set(itemHandler.getStackInSlot(slotid).copy());
                        });
                    }
                    return result.get();
                }
            }.getItemStack(world,
                    BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                    20)).is(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/explosive")))) {
                // Reached only when neither slot 18 nor slot 19 holds tagged ammo, for example
                // when both are empty or hold other items. With ammo in slots 20 and 22, slot 20
                // is drawn from first, and slot 22 stays untouched until slot 20 runs out.
                slot = 20;
                // A stack with durability pays here as long as its damage is below max. A stack
                // whose damage already equals max goes to the count path instead. It then loses a
                // whole item without any hurt call.
                if ((new Object() {
                    public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                        AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                        BlockEntity _ent = world.getBlockEntity(pos);
                        if (_ent != null) {
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                IItemHandler itemHandler = capability;
                                result.set(itemHandler.getStackInSlot(slotid).copy());
                            });
                        }
                        return result.get();
                    }
                }.getItemStack(world,
                        BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                        (int) slot)).getDamageValue() < (new Object() {
                    public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                        AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                        BlockEntity _ent = world.getBlockEntity(pos);
                        if (_ent != null) {
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                IItemHandler itemHandler = capability;
                                result.set(itemHandler.getStackInSlot(slotid).copy());
                            });
                        }
                        return result.get();
                    }
                }.getItemStack(world,
                        BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                        (int) slot)).getMaxDamage()) {
                    {
                        // For slot 20, the write goes through the block at the floored camera
                        // coordinates, as the reads do. A fractional coordinate such as 5.9 still
                        // addresses block 5.
                        BlockEntity _ent = world
                                .getBlockEntity(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
                        if (_ent != null) {
                            final int _slotid = (int) slot;
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                // The copy is written back only when the handler is modifiable.
                                // With such a handler, a hurt that returns false still stores the
                                // stack, so the added damage point persists.
                                if (capability instanceof IItemHandlerModifiable) {
                                    ItemStack _stk = capability.getStackInSlot(_slotid).copy();
                                    if (_stk.hurt(1, RandomSource.create(), null)) {
                                        _stk.shrink(1);
                                        _stk.setDamageValue(0);
                                    }
                                    ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
                                }
                            });
                        }
                    }
                    if ((new Object() {
                        public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                            AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                            BlockEntity _ent = world.getBlockEntity(pos);
                            if (_ent != null) {
                                _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                    IItemHandler itemHandler = capability;
                                    result.set(itemHandler.getStackInSlot(slotid).copy());
                                });
                            }
                            return result.get();
                        }
                    }.getItemStack(world,
                            BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                            (int) slot)).getDamageValue() == (new Object() {
                        public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                            AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                            BlockEntity _ent = world.getBlockEntity(pos);
                            if (_ent != null) {
                                _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                    IItemHandler itemHandler = capability;
                                    result.set(itemHandler.getStackInSlot(slotid).copy());
                                });
                            }
                            return result.get();
                        }
                    }.getItemStack(world,
                            BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                            (int) slot)).getMaxDamage() - 1 && !world.isClientSide() && world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            _level.playSound(null,
                                    BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
                                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
                                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
                        } else {
                            _level.playLocalSound(
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5),
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5),
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
                        }
                    }
                } else {
                    BlockEntity _ent = world
                            .getBlockEntity(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
                    if (_ent != null) {
                        final int _slotid = (int) slot;
                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            if (capability instanceof IItemHandlerModifiable) {
                                ItemStack _stk = capability.getStackInSlot(_slotid).copy();
                                // On this path one item leaves slot 20 per shot, and a last round
                                // clears the slot once the copy is stored.
                                _stk.shrink(1);
                                ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
                            }
                        });
                    }
                }
                shoot = true;
            } else if ((new Object() {
                public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                    AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                    BlockEntity _ent = world.getBlockEntity(pos);
                    if (_ent != null) {
                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            IItemHandler itemHandler = capability;
                            result.set(itemHandler.getStackInSlot(slotid).copy());
                        });
                    }
                    return result.get();
                }
            }.getItemStack(world,
                    BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                    21)).is(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/explosive")))) {
                // Slot 21 is tried only after slots 18, 19 and 20 have all failed the tag test.
                // Its branch repeats the same payment and then sets the shoot flag like the
                // others.
                slot = 21;
                // The order of the steps matters here: hurt and the write come first, then the
                // break-sound test on the stored result. The sound therefore reflects the damage
                // after this shot, not before it.
                if ((new Object() {
                    public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                        AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                        BlockEntity _ent = world.getBlockEntity(pos);
                        if (_ent != null) {
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                IItemHandler itemHandler = capability;
                                result.set(itemHandler.getStackInSlot(slotid).copy());
                            });
                        }
                        return result.get();
                    }
                }.getItemStack(world,
                        BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                        (int) slot)).getDamageValue() < (new Object() {
                    public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                        AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                        BlockEntity _ent = world.getBlockEntity(pos);
                        if (_ent != null) {
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                IItemHandler itemHandler = capability;
                                result.set(itemHandler.getStackInSlot(slotid).copy());
                            });
                        }
                        return result.get();
                    }
                }.getItemStack(world,
                        BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                        (int) slot)).getMaxDamage()) {
                    {
                        BlockEntity _ent = world
                                .getBlockEntity(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
                        if (_ent != null) {
                            final int _slotid = (int) slot;
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                if (capability instanceof IItemHandlerModifiable) {
                                    ItemStack _stk = capability.getStackInSlot(_slotid).copy();
                                    // Example for this slot with max 3: damage 2 before the shot
                                    // becomes 3 and hurt returns true. The count then drops by one
                                    // and the damage is reset to 0 before the write.
                                    if (_stk.hurt(1, RandomSource.create(), null)) {
                                        _stk.shrink(1);
                                        _stk.setDamageValue(0);
                                    }
                                    ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
                                }
                            });
                        }
                    }
                    // With max 3, the break sound needs stored damage 2. That happens on the
                    // second shot of each item, and the third shot removes the item.
                    if ((new Object() {
                        public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                            AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                            BlockEntity _ent = world.getBlockEntity(pos);
                            if (_ent != null) {
                                _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                    IItemHandler itemHandler = capability;
                                    result.set(itemHandler.getStackInSlot(slotid).copy());
                                });
                            }
                            return result.get();
                        }
                    }.getItemStack(world,
                            BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                            (int) slot)).getDamageValue() == (new Object() {
                        public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                            AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                            BlockEntity _ent = world.getBlockEntity(pos);
                            if (_ent != null) {
                                _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                    IItemHandler itemHandler = capability;
                                    result.set(itemHandler.getStackInSlot(slotid).copy());
                                });
                            }
                            return result.get();
                        }
                    }.getItemStack(world,
                            BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                            (int) slot)).getMaxDamage() - 1 && !world.isClientSide() && world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            _level.playSound(null,
                                    BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
                                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
                                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
                        } else {
                            _level.playLocalSound(
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5),
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5),
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
                        }
                    }
                } else {
                    BlockEntity _ent = world
                            .getBlockEntity(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
                    if (_ent != null) {
                        final int _slotid = (int) slot;
                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            if (capability instanceof IItemHandlerModifiable) {
                                ItemStack _stk = capability.getStackInSlot(_slotid).copy();
                                _stk.shrink(1);
                                ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
                            }
                        });
                    }
                }
                shoot = true;
            } else if ((new Object() {
                public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                    AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                    BlockEntity _ent = world.getBlockEntity(pos);
                    if (_ent != null) {
                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            IItemHandler itemHandler = capability;
                            result.set(itemHandler.getStackInSlot(slotid).copy());
                        });
                    }
                    return result.get();
                }
            }.getItemStack(world,
                    BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                    22)).is(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/explosive")))) {
                // Slot 22 is the fifth slot searched. If this tag test fails, only slot 23 remains
                // to be tried.
                slot = 22;
                if ((new Object() {
                    public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                        AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                        BlockEntity _ent = world.getBlockEntity(pos);
                        if (_ent != null) {
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                IItemHandler itemHandler = capability;
                                result.set(itemHandler.getStackInSlot(slotid).copy());
                            });
                        }
                        return result.get();
                    }
                }.getItemStack(world,
                        BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                        (int) slot)).getDamageValue() < (new Object() {
                    public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                        AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                        BlockEntity _ent = world.getBlockEntity(pos);
                        if (_ent != null) {
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                IItemHandler itemHandler = capability;
                                result.set(itemHandler.getStackInSlot(slotid).copy());
                            });
                        }
                        return result.get();
                    }
                }.getItemStack(world,
                        BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                        (int) slot)).getMaxDamage()) {
                    {
                        BlockEntity _ent = world
                                .getBlockEntity(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
                        if (_ent != null) {
                            final int _slotid = (int) slot;
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                if (capability instanceof IItemHandlerModifiable) {
                                    ItemStack _stk = capability.getStackInSlot(_slotid).copy();
                                    // hurt works on the copy taken just above. The inventory still
                                    // holds the old stack until setStackInSlot runs.
                                    if (_stk.hurt(1, RandomSource.create(), null)) {
                                        _stk.shrink(1);
                                        _stk.setDamageValue(0);
                                    }
                                    ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
                                }
                            });
                        }
                    }
                    if ((new Object() {
                        public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                            AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                            BlockEntity _ent = world.getBlockEntity(pos);
                            if (_ent != null) {
                                _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                    IItemHandler itemHandler = capability;
                                    result.set(itemHandler.getStackInSlot(slotid).copy());
                                });
                            }
                            return result.get();
                        }
                    }.getItemStack(world,
                            BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                            (int) slot)).getDamageValue() == (new Object() {
                        public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                            AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                            BlockEntity _ent = world.getBlockEntity(pos);
                            if (_ent != null) {
                                _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                    IItemHandler itemHandler = capability;
                                    result.set(itemHandler.getStackInSlot(slotid).copy());
                                });
                            }
                            return result.get();
                        }
                    }.getItemStack(world,
                            BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                            (int) slot)).getMaxDamage() - 1 && !world.isClientSide() && world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            _level.playSound(null,
                                    BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
                                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
                                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
                        } else {
                            _level.playLocalSound(
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5),
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5),
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
                        }
                    }
                } else {
                    BlockEntity _ent = world
                            .getBlockEntity(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
                    if (_ent != null) {
                        final int _slotid = (int) slot;
                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            if (capability instanceof IItemHandlerModifiable) {
                                ItemStack _stk = capability.getStackInSlot(_slotid).copy();
                                _stk.shrink(1);
                                ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
                            }
                        });
                    }
                }
                shoot = true;
            } else if ((new Object() {
                public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                    AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                    BlockEntity _ent = world.getBlockEntity(pos);
                    if (_ent != null) {
                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            IItemHandler itemHandler = capability;
                            result.set(itemHandler.getStackInSlot(slotid).copy());
                        });
                    }
                    return result.get();
                }
            }.getItemStack(world,
                    BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                    23)).is(ItemTags.create(new ResourceLocation("cctvcraft:drone/gun/ammo/explosive")))) {
                // Slot 23 is the last slot searched. If it also fails the tag test, no branch has
                // run, so shoot is still false. The call then ends without a sound, a bullet or
                // any inventory change.
                slot = 23;
                if ((new Object() {
                    public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                        AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                        BlockEntity _ent = world.getBlockEntity(pos);
                        if (_ent != null) {
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                IItemHandler itemHandler = capability;
                                result.set(itemHandler.getStackInSlot(slotid).copy());
                            });
                        }
                        return result.get();
                    }
                }.getItemStack(world,
                        BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                        (int) slot)).getDamageValue() < (new Object() {
                    public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                        AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                        BlockEntity _ent = world.getBlockEntity(pos);
                        if (_ent != null) {
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                IItemHandler itemHandler = capability;
                                result.set(itemHandler.getStackInSlot(slotid).copy());
                            });
                        }
                        return result.get();
                    }
                }.getItemStack(world,
                        BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                        (int) slot)).getMaxDamage()) {
                    {
                        BlockEntity _ent = world
                                .getBlockEntity(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
                        if (_ent != null) {
                            final int _slotid = (int) slot;
                            _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                if (capability instanceof IItemHandlerModifiable) {
                                    ItemStack _stk = capability.getStackInSlot(_slotid).copy();
                                    // When an Unbreaking level cancels the point, hurt returns
                                    // false and the damage stays as it was. The stack is still
                                    // written back and shoot is still set, so that shot costs
                                    // nothing.
                                    if (_stk.hurt(1, RandomSource.create(), null)) {
                                        _stk.shrink(1);
                                        _stk.setDamageValue(0);
                                    }
                                    ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
                                }
                            });
                        }
                    }
                    if ((new Object() {
                        public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                            AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                            BlockEntity _ent = world.getBlockEntity(pos);
                            if (_ent != null) {
                                _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                    IItemHandler itemHandler = capability;
                                    result.set(itemHandler.getStackInSlot(slotid).copy());
                                });
                            }
                            return result.get();
                        }
                    }.getItemStack(world,
                            BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                            (int) slot)).getDamageValue() == (new Object() {
                        public ItemStack getItemStack(LevelAccessor world, BlockPos pos, int slotid) {
                            AtomicReference<ItemStack> result = new AtomicReference<>(ItemStack.EMPTY);
                            BlockEntity _ent = world.getBlockEntity(pos);
                            if (_ent != null) {
                                _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                                    IItemHandler itemHandler = capability;
                                    result.set(itemHandler.getStackInSlot(slotid).copy());
                                });
                            }
                            return result.get();
                        }
                    }.getItemStack(world,
                            BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ),
                            (int) slot)).getMaxDamage() - 1 && !world.isClientSide() && world instanceof Level _level) {
                        if (!_level.isClientSide()) {
                            _level.playSound(null,
                                    BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
                                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
                                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1);
                        } else {
                            _level.playLocalSound(
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5),
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5),
                                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.BLOCKS, 1, 1, false);
                        }
                    }
                } else {
                    BlockEntity _ent = world
                            .getBlockEntity(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                                    entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ));
                    if (_ent != null) {
                        final int _slotid = (int) slot;
                        _ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> {
                            if (capability instanceof IItemHandlerModifiable) {
                                ItemStack _stk = capability.getStackInSlot(_slotid).copy();
                                // Count path for slot 23, the last place ammo is taken from. After
                                // this write, there may be no tagged stack left in any searched
                                // slot; in that case the next call fires nothing.
                                _stk.shrink(1);
                                ((IItemHandlerModifiable) capability).setStackInSlot(_slotid, _stk);
                            }
                        });
                    }
                }
                shoot = true;
            }
            // Firing runs only after a slot has paid, and it happens in two steps. First the shot
            // sound plays, then a bullet spawns whose start point and heading depend on the camera
            // block's facing.
            if (shoot) {
                // The sound needs a server-side Level, and the pattern variable _level carries the
                // cast into the block.
                if (!world.isClientSide() && world instanceof Level _level) {
                    if (!_level.isClientSide()) {
                        // The pitch is random in [0.8, 1.1), rounded by DecimalFormat to one
                        // decimal and parsed back, so only a few values occur. For example, 0.84
                        // gives 0.8, 0.96 gives 1, and 1.07 gives 1.1. Volume is fixed at 1, and
                        // the sound uses the BLOCKS category.
                        _level.playSound(null,
                                BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
                                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5,
                                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
                                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.BLOCKS, 1, (float) new Object() {
                                    // the formatted pitch may use a locale decimal separator; unparsable text yields 0
                                    double convert(String s) {
                                        try {
                                            // Parses the rounded text back into a number. The
                                            // (float) cast outside then narrows it for playSound,
                                            // so text 0.9 becomes 0.9f.
                                            return Double.parseDouble(s.trim());
                                        } catch (Exception e) {
                                        }
                                        return 0;
                                    }
                                }.convert(new DecimalFormat("#.#").format(Mth.nextDouble(RandomSource.create(), 0.8, 1.1))));
                    } else {
                        _level.playLocalSound(
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5),
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.5),
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5),
                                ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.arrow.shoot")), SoundSource.BLOCKS, 1, (float) new Object() {
                                    double convert(String s) {
                                        try {
                                            return Double.parseDouble(s.trim());
                                        } catch (Exception e) {
                                        }
                                        return 0;
                                    }
                                }.convert(new DecimalFormat("#.#").format(Mth.nextDouble(RandomSource.create(), 0.8, 1.1))), false);
                    }
                }
                // The heading comes from the camera block's state: the helper returns its facing,
                // else the positive end of its axis, else NORTH. The four directions are tested in
                // the order NORTH, EAST, SOUTH, WEST. Each test calls the helper again on the same
                // position.
                if ((new Object() {
                    public Direction getDirection(BlockPos pos) {
                        // The state is read from the live world at fire time. If the block at the
                        // camera position changed after the ammo check, the new block's properties
                        // decide the heading.
                        BlockState _bs = world.getBlockState(pos);
                        // Properties are looked up by name. A block without a property called
                        // facing gets null here and moves on to the axis check.
                        Property<?> _property = _bs.getBlock().getStateDefinition().getProperty("facing");
                        // The instanceof pattern both checks that the facing value is a Direction
                        // and binds it. A facing property holding some other value type falls
                        // through to the axis lookup.
                        if (_property != null && _bs.getValue(_property) instanceof Direction _dir)
                            return _dir;
                        _property = _bs.getBlock().getStateDefinition().getProperty("axis");
                        // An axis value maps to the positive direction on that axis: X gives EAST,
                        // Z gives SOUTH and Y gives UP. UP and DOWN match none of the four tests
                        // below. For such a block, the call ends after the payment and the sound,
                        // with no bullet.
                        if (_property != null && _bs.getValue(_property) instanceof Direction.Axis _axis)
                            return Direction.fromAxisAndDirection(_axis, Direction.AxisDirection.POSITIVE);
                        // Blocks with neither property count as facing north, so the bullet then
                        // heads toward negative Z.
                        return Direction.NORTH;
                    }
                }.getDirection(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ))) == Direction.NORTH) {
                    // Spawning happens only on the server: a client-side world is not a
                    // ServerLevel, so no bullet is created there.
                    if (world instanceof ServerLevel _level) {
                        Projectile _entityToSpawn = new Object() {
                            // Builds the bullet as an ExplosiveGunBulletEntity of the registered
                            // type, with base damage and knockback taken from the arguments, and
                            // marks it silent. The call below passes 1 and 1, giving base damage
                            // 1.0 and knockback 1.
                            public Projectile getArrow(Level level, float damage, int knockback) {
                                AbstractArrow entityToSpawn = new ExplosiveGunBulletEntity((EntityType<? extends ExplosiveGunBulletEntity>) CctvcraftModEntities.EXPLOSIVE_GUN_BULLET.get(),
                                        level);
                                entityToSpawn.setBaseDamage(damage);
                                entityToSpawn.setKnockback(knockback);
                                // setSilent(true) mutes sounds the bullet itself would play. The
                                // only shot sound is the one played above.
                                entityToSpawn.setSilent(true);
                                return entityToSpawn;
                            }
                        }.getArrow(_level, 1, 1);
                        // The start point is offset from the raw camera coordinates: +0.5 on X and
                        // +0.25 on Y and Z. With whole-number coordinates, this puts the bullet at
                        // the block's X centre, a quarter block up, and a quarter block in from
                        // its north face. For example, block (10, 64, -4) gives (10.5, 64.25,
                        // -3.75).
                        _entityToSpawn.setPos(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.25,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.25);
                        // shoot normalises the vector (0, 0, -1), which points north, and scales
                        // it to speed 2. Inaccuracy 0 removes the random spread, so the bullet
                        // leaves exactly along the block's facing.
                        _entityToSpawn.shoot(0, 0, -1, 2, 0);
                        // addFreshEntity adds the bullet to the level; until this call it exists
                        // only as an object here.
                        _level.addFreshEntity(_entityToSpawn);
                    }
                } else if ((new Object() {
                    // Each heading test declares the same resolver again, so the block state can
                    // be read up to four times per call. Nothing writes to the world between these
                    // reads, so all of them see the same state.
                    public Direction getDirection(BlockPos pos) {
                        BlockState _bs = world.getBlockState(pos);
                        Property<?> _property = _bs.getBlock().getStateDefinition().getProperty("facing");
                        if (_property != null && _bs.getValue(_property) instanceof Direction _dir)
                            return _dir;
                        _property = _bs.getBlock().getStateDefinition().getProperty("axis");
                        if (_property != null && _bs.getValue(_property) instanceof Direction.Axis _axis)
                            return Direction.fromAxisAndDirection(_axis, Direction.AxisDirection.POSITIVE);
                        return Direction.NORTH;
                    }
                }.getDirection(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ))) == Direction.EAST) {
                    // East is tested second. A block that reports EAST through its facing
                    // property, or that has an X axis, ends up here.
                    if (world instanceof ServerLevel _level) {
                        Projectile _entityToSpawn = new Object() {
                            public Projectile getArrow(Level level, float damage, int knockback) {
                                AbstractArrow entityToSpawn = new ExplosiveGunBulletEntity((EntityType<? extends ExplosiveGunBulletEntity>) CctvcraftModEntities.EXPLOSIVE_GUN_BULLET.get(),
                                        level);
                                entityToSpawn.setBaseDamage(damage);
                                entityToSpawn.setKnockback(knockback);
                                entityToSpawn.setSilent(true);
                                return entityToSpawn;
                            }
                        }.getArrow(_level, 1, 1);
                        // East start point: +0.75 on X puts the bullet a quarter block in from the
                        // east face, centred on Z at +0.5, at the same +0.25 height. Block (10,
                        // 64, -4) gives (10.75, 64.25, -3.5).
                        _entityToSpawn.setPos(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.75,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.25,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5);
                        // Aims along positive X, which is east, at the same speed 2 and with no
                        // spread.
                        _entityToSpawn.shoot(1, 0, 0, 2, 0);
                        _level.addFreshEntity(_entityToSpawn);
                    }
                } else if ((new Object() {
                    public Direction getDirection(BlockPos pos) {
                        BlockState _bs = world.getBlockState(pos);
                        Property<?> _property = _bs.getBlock().getStateDefinition().getProperty("facing");
                        if (_property != null && _bs.getValue(_property) instanceof Direction _dir)
                            return _dir;
                        _property = _bs.getBlock().getStateDefinition().getProperty("axis");
                        if (_property != null && _bs.getValue(_property) instanceof Direction.Axis _axis)
                            return Direction.fromAxisAndDirection(_axis, Direction.AxisDirection.POSITIVE);
                        return Direction.NORTH;
                    }
                }.getDirection(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ))) == Direction.SOUTH) {
                    // South is tested third. It also receives blocks whose axis is Z, since that
                    // axis maps to SOUTH.
                    if (world instanceof ServerLevel _level) {
                        Projectile _entityToSpawn = new Object() {
                            public Projectile getArrow(Level level, float damage, int knockback) {
                                AbstractArrow entityToSpawn = new ExplosiveGunBulletEntity((EntityType<? extends ExplosiveGunBulletEntity>) CctvcraftModEntities.EXPLOSIVE_GUN_BULLET.get(),
                                        level);
                                entityToSpawn.setBaseDamage(damage);
                                entityToSpawn.setKnockback(knockback);
                                entityToSpawn.setSilent(true);
                                return entityToSpawn;
                            }
                        }.getArrow(_level, 1, 1);
                        // South start point: centred on X, a quarter block up, and +0.75 on Z, a
                        // quarter block in from the south face. Block (10, 64, -4) gives (10.5,
                        // 64.25, -3.25).
                        _entityToSpawn.setPos(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.5,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.25,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.75);
                        // Aims along positive Z, which is south.
                        _entityToSpawn.shoot(0, 0, 1, 2, 0);
                        _level.addFreshEntity(_entityToSpawn);
                    }
                } else {
                    // The last test joins the WEST check and the ServerLevel check in one
                    // condition. A block facing UP or DOWN fails it and leaves the method with
                    // nothing spawned.
                    if ((new Object() {
                        public Direction getDirection(BlockPos pos) {
                            BlockState _bs = world.getBlockState(pos);
                            Property<?> _property = _bs.getBlock().getStateDefinition().getProperty("facing");
                            if (_property != null && _bs.getValue(_property) instanceof Direction _dir)
                                return _dir;
                            _property = _bs.getBlock().getStateDefinition().getProperty("axis");
                            if (_property != null && _bs.getValue(_property) instanceof Direction.Axis _axis)
                                return Direction.fromAxisAndDirection(_axis, Direction.AxisDirection.POSITIVE);
                            return Direction.NORTH;
                        }
                    }.getDirection(BlockPos.containing(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX,
                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY,
                            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ))) == Direction.WEST
                            && world instanceof ServerLevel _level) {
                        // The bullet set-up matches the other three directions. A change to
                        // damage, knockback or silence must therefore be made in all four helpers
                        // to keep the directions alike.
                        Projectile _entityToSpawn = new Object() {
                            public Projectile getArrow(Level level, float damage, int knockback) {
                                AbstractArrow entityToSpawn = new ExplosiveGunBulletEntity((EntityType<? extends ExplosiveGunBulletEntity>) CctvcraftModEntities.EXPLOSIVE_GUN_BULLET.get(),
                                        level);
                                entityToSpawn.setBaseDamage(damage);
                                entityToSpawn.setKnockback(knockback);
                                entityToSpawn.setSilent(true);
                                return entityToSpawn;
                            }
                        }.getArrow(_level, 1, 1);
                        // West start point: +0.25 on X, a quarter block in from the west face,
                        // centred on Z. Block (10, 64, -4) gives (10.25, 64.25, -3.5).
                        _entityToSpawn.setPos(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionX + 0.25,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionY + 0.25,
                                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).cameraPositionZ + 0.5);
                        // Aims along negative X, which is west, at speed 2 with no spread. Every
                        // direction uses the same speed, so the branches differ only in the vector
                        // and the start offsets.
                        _entityToSpawn.shoot(-1, 0, 0, 2, 0);
                        // Nothing runs after the spawn, because the ammo was already paid before
                        // any heading test.
                        _level.addFreshEntity(_entityToSpawn);
                    }
                }
            }
        }
    }
}
