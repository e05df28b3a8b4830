/*
 * Switches a player's monitor display to camera slot 6. It stores camera number 6, copies the
 * saved slot-6 coordinates (cameraPosX6, cameraPosY6, cameraPosZ6) into the cameraPosition fields
 * of the player's capability, and moves the entity there. Only if the block at that spot carries
 * the cctvcraft:cameras/on tag does it load the view position and name from that block entity's
 * persistent data and mark the player as viewing. Otherwise control passes to
 * SetPlayerMonitorDisplayForCamera5Procedure. Every later step reads cameraPosition back from the
 * capability rather than using local copies, so the copy has to happen before the move and the tag
 * test.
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

public class SetPlayerMonitorDisplayForCamera6Procedure {

    /**
     * A null entity returns at once with nothing changed. If the entity lacks
     * PLAYER_VARIABLES_CAPABILITY, every ifPresent write is skipped, while every read falls back
     * to a fresh PlayerVariables, so coordinates and lookups then use whatever a new instance
     * holds.
     */
    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) return;

        double Monitor_X = 0;
        double Monitor_Y = 0;
        double Monitor_Z = 0;
        // The number is written before the tag test, so it is already stored on the player when
        // control falls through to the camera 5 procedure.
        double CameraNumber = 6;

        // 1?? Setze CameraNumber im Capability
        {
            double camera_number_value = CameraNumber;
            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    capability.cameraNumber = camera_number_value;
                    // Each write calls syncPlayerVariables on its own. One run therefore triggers
                    // a separate sync for every field it sets: nine on the tagged path (number,
                    // three positions, three view values, name, viewing flag) and four before the
                    // fallback.
                    capability.syncPlayerVariables(entity);
                });
        }

        // 2?? Positionen aus Capability kopieren
        {
            // cameraPosX6 is only read here. cameraPositionX becomes the working copy that the
            // move, the tag test and every block lookup below use; the Y and Z blocks follow the
            // same read-then-write pattern.
            double position_x_value = ((CctvcraftModVariables.PlayerVariables)
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX6;

            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    capability.cameraPositionX = position_x_value;
                    capability.syncPlayerVariables(entity);
                });
        }

        {
            double position_y_value = ((CctvcraftModVariables.PlayerVariables)
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY6;

            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    capability.cameraPositionY = position_y_value;
                    capability.syncPlayerVariables(entity);
                });
        }

        {
            double position_z_value = ((CctvcraftModVariables.PlayerVariables)
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ6;

            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .ifPresent(capability -> {
                    capability.cameraPositionZ = position_z_value;
                    capability.syncPlayerVariables(entity);
                });
        }

        // 3?? Teleportiere Spieler
        Entity _ent = entity;
        // The entity is moved before the tag test. It therefore ends up at the slot-6 coordinates
        // even when the block there lacks the tag and the camera 5 procedure is called.
        _ent.m_6021_(
            ((CctvcraftModVariables.PlayerVariables)
            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
            ((CctvcraftModVariables.PlayerVariables)
            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
            ((CctvcraftModVariables.PlayerVariables)
            entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
        );

        // A ServerPlayer also gets f_8906_.m_9774_ with the same three coordinates plus its
        // current m_146908_ and m_146909_ values. Other entity types only receive the m_6021_
        // call.
        if (_ent instanceof ServerPlayer _serverPlayer) {
            _serverPlayer.f_8906_.m_9774_(
                ((CctvcraftModVariables.PlayerVariables)
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
                ((CctvcraftModVariables.PlayerVariables)
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
                ((CctvcraftModVariables.PlayerVariables)
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ,
                _ent.m_146908_(),
                _ent.m_146909_()
            );
        }

        // 4?? Kamera-View-Position setzen – NUR wenn Block-Tag passt!
        if (world.m_8055_(
            BlockPos.m_274561_(
                ((CctvcraftModVariables.PlayerVariables)
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
                ((CctvcraftModVariables.PlayerVariables)
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
                ((CctvcraftModVariables.PlayerVariables)
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
            )
        ).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/on")))) {

            // ViewX
            {
                // Looks up the block entity at the camera position and reads the ViewX double from
                // its persistent data through m_128459_. If no block entity exists there, -1 is
                // stored instead. The tag test only looks at the block, so a tagged block without
                // a block entity still takes this branch and yields -1 for all three view values
                // and an empty name.
                double view_x_value = new Object() {
                    public double getValue(LevelAccessor world, BlockPos pos, String tag) {
                        BlockEntity blockEntity = world.m_7702_(pos);
                        return blockEntity != null ? blockEntity.getPersistentData().m_128459_(tag) : -1;
                    }
                }.getValue(world,
                    BlockPos.m_274561_(
                        ((CctvcraftModVariables.PlayerVariables)
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
                        ((CctvcraftModVariables.PlayerVariables)
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
                        ((CctvcraftModVariables.PlayerVariables)
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
                    ), "ViewX"
                );

                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .ifPresent(capability -> {
                        // cameraViewPosition is kept apart from cameraPosition: the player stands
                        // at the camera block, while the view values come from the data stored in
                        // that block.
                        capability.cameraViewPositionX = view_x_value;
                        capability.syncPlayerVariables(entity);
                    });
            }

            // ViewY
            {
                // Same lookup as ViewX, with its own helper and position build, reading the ViewY
                // key and falling back to -1.
                double view_y_value = new Object() {
                    public double getValue(LevelAccessor world, BlockPos pos, String tag) {
                        BlockEntity blockEntity = world.m_7702_(pos);
                        return blockEntity != null ? blockEntity.getPersistentData().m_128459_(tag) : -1;
                    }
                }.getValue(world,
                    BlockPos.m_274561_(
                        ((CctvcraftModVariables.PlayerVariables)
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
                        ((CctvcraftModVariables.PlayerVariables)
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
                        ((CctvcraftModVariables.PlayerVariables)
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
                    ), "ViewY"
                );

                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .ifPresent(capability -> {
                        capability.cameraViewPositionY = view_y_value;
                        capability.syncPlayerVariables(entity);
                    });
            }

            // ViewZ
            {
                // Same lookup again for the ViewZ key. All three view reads rebuild the position
                // from the capability, so they depend on cameraPosition still holding the slot-6
                // values.
                double view_z_value = new Object() {
                    public double getValue(LevelAccessor world, BlockPos pos, String tag) {
                        BlockEntity blockEntity = world.m_7702_(pos);
                        return blockEntity != null ? blockEntity.getPersistentData().m_128459_(tag) : -1;
                    }
                }.getValue(world,
                    BlockPos.m_274561_(
                        ((CctvcraftModVariables.PlayerVariables)
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
                        ((CctvcraftModVariables.PlayerVariables)
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
                        ((CctvcraftModVariables.PlayerVariables)
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
                    ), "ViewZ"
                );

                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .ifPresent(capability -> {
                        capability.cameraViewPositionZ = view_z_value;
                        capability.syncPlayerVariables(entity);
                    });
            }

            // 5?? Kameraname
            {
                // The name uses m_128461_ and falls back to an empty string, not -1, when no block
                // entity sits at the camera position.
                String cameraNameString = new Object() {
                    public String getValue(LevelAccessor world, BlockPos pos, String tag) {
                        BlockEntity blockEntity = world.m_7702_(pos);
                        return blockEntity != null ? blockEntity.getPersistentData().m_128461_(tag) : "";
                    }
                }.getValue(world,
                    BlockPos.m_274561_(
                        ((CctvcraftModVariables.PlayerVariables)
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
                        ((CctvcraftModVariables.PlayerVariables)
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
                        ((CctvcraftModVariables.PlayerVariables)
                        entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                        .orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
                    ), "Name"
                );

                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .ifPresent(capability -> {
                        capability.cameraName = cameraNameString;
                        capability.syncPlayerVariables(entity);
                    });
            }

            // 6?? IsPlayerViewingCammer setzen
            {
                // This flag is set only inside the tagged branch. On the else path this method
                // leaves IsPlayerViewingCammer as it was, and the outcome depends on the camera 5
                // procedure.
                boolean player_is_viewing_cammer = true;
                entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .ifPresent(capability -> {
                        capability.IsPlayerViewingCammer = player_is_viewing_cammer;
                        capability.syncPlayerVariables(entity);
                    });
            }

        } else {
            // Fallback when the block at the slot-6 position lacks the cameras/on tag. By the time
            // of this call, cameraNumber is already 6, cameraPosition already holds the slot-6
            // coordinates, and the entity has already been moved.
            SetPlayerMonitorDisplayForCamera5Procedure.execute(world, entity);
        }
    }
}
