/*
 * Switches the player to camera slot 1. It marks slot 1 as selected, copies the slot-1 coordinates
 * into the current camera position fields, and moves the player to that spot. If the block there
 * carries the cctvcraft:cameras/on tag, it loads the view coordinates and name from that block
 * entity's persistent data and sets IsPlayerViewingCammer. Otherwise it hands off to
 * SetPlayerMonitorDisplayForMonitorProcedure. Later steps read cameraPositionX/Y/Z back from the
 * capability rather than cameraPosX1/Y1/Z1, so the copies must run before the move and the block
 * lookup. Each field is written and synced on its own.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class SetPlayerMonitorDisplayForCamera1Procedure {

    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) {
            return;
        }
        double cameraPosX = 0;
        double cameraPosY = 0;
        double cameraPosZ = 0;
        {
            // Slot number 1 is what makes this the camera-1 procedure; the other fields below are
            // taken from the matching cameraPos*1 values.
            double _setval = 1;
            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.cameraNumber = _setval;
                capability.syncPlayerVariables(entity);
            });
        }
        {
            // Copies the stored slot-1 X into cameraPositionX. The teleport and every block lookup
            // below use cameraPositionX, so reordering this after them would use the previous
            // camera's X.
            double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX1;
            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.cameraPositionX = _setval;
                capability.syncPlayerVariables(entity);
            });
        }
        {
            // This is the same copy for Y, from cameraPosY1 into cameraPositionY.
            double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY1;
            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.cameraPositionY = _setval;
                capability.syncPlayerVariables(entity);
            });
        }
        {
            // This is the same copy for Z, from cameraPosZ1 into cameraPositionZ, completing the
            // position used by the rest of the method.
            double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ1;
            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.cameraPositionZ = _setval;
                capability.syncPlayerVariables(entity);
            });
        }
        {
            // m_6021_ is called on every entity with the freshly copied camera coordinates. This
            // happens before the on/off check below, so the player is moved even when the camera
            // turns out to be off.
            Entity _ent = entity;
            _ent.m_6021_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX, (entity
                            .getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
                                    .cameraPositionY,
                    (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                            .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
            // A ServerPlayer additionally gets f_8906_.m_9774_ with the same coordinates plus the
            // entity's own m_146908_() and m_146909_() values.
            if (_ent instanceof ServerPlayer _serverPlayer) {
                _serverPlayer.f_8906_.m_9774_((entity
                        .getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
                        (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
                        (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ, _ent.m_146908_(), _ent.m_146909_());
            }
        }
        // Only switch to the camera view if the camera block is switched on; otherwise show the monitor
        if (world.m_8055_(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
                null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))
                .m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/on")))) {
            {
                // An anonymous helper reads a double under the key "ViewX" from the persistent
                // data of the block entity at the camera position. If no block entity exists
                // there, it returns -1, so cameraViewPositionX becomes -1 even though the tag
                // check passed.
                double _setval = new Object() {
                    public double getValue(LevelAccessor world, BlockPos pos, String tag) {
                        BlockEntity blockEntity = world.m_7702_(pos);
                        if (blockEntity != null)
                            return blockEntity.getPersistentData().m_128459_(tag);
                        return -1;
                    }
                }.getValue(world,
                        BlockPos.m_274561_(
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
                        "ViewX");
                // The value read from the block is stored as cameraViewPositionX and synced
                // immediately.
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.cameraViewPositionX = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            {
                // This is the same lookup for "ViewY", with the same -1 result when the position
                // has no block entity.
                double _setval = new Object() {
                    public double getValue(LevelAccessor world, BlockPos pos, String tag) {
                        BlockEntity blockEntity = world.m_7702_(pos);
                        if (blockEntity != null)
                            return blockEntity.getPersistentData().m_128459_(tag);
                        return -1;
                    }
                }.getValue(world,
                        BlockPos.m_274561_(
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
                        "ViewY");
                // The value is stored as cameraViewPositionY and synced.
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.cameraViewPositionY = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            {
                // This is the same lookup for "ViewZ". All three view coordinates come from the
                // same block position, computed from the current capability fields.
                double _setval = new Object() {
                    public double getValue(LevelAccessor world, BlockPos pos, String tag) {
                        BlockEntity blockEntity = world.m_7702_(pos);
                        if (blockEntity != null)
                            return blockEntity.getPersistentData().m_128459_(tag);
                        return -1;
                    }
                }.getValue(world,
                        BlockPos.m_274561_(
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
                        "ViewZ");
                // The value is stored as cameraViewPositionZ and synced.
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.cameraViewPositionZ = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            {
                // The string variant reads "Name" from the block entity's persistent data and
                // yields an empty string when no block entity is present.
                String _setval = new Object() {
                    public String getValue(LevelAccessor world, BlockPos pos, String tag) {
                        BlockEntity blockEntity = world.m_7702_(pos);
                        if (blockEntity != null)
                            return blockEntity.getPersistentData().m_128461_(tag);
                        return "";
                    }
                }.getValue(world,
                        BlockPos.m_274561_(
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
                                (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
                        "Name");
                // The camera's name is copied into cameraName so it is available alongside the
                // view coordinates.
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.cameraName = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
            {
                // IsPlayerViewingCammer is set only after the view coordinates and name are
                // stored. This flag is one of the conditions the drone action speed procedures
                // check before changing droneWeaponSpeed.
                boolean _setval = true;
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                    capability.IsPlayerViewingCammer = _setval;
                    capability.syncPlayerVariables(entity);
                });
            }
        } else {
            // In the fallback, cameraNumber, the camera position fields and the player's location
            // have already been changed. The monitor procedure receives that updated state.
            SetPlayerMonitorDisplayForMonitorProcedure.execute(world, entity);
        }
    }
}
