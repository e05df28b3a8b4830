/*
 * Switches a player's monitor to camera slot 3 by copying the slot-3 coordinates (cameraPosX3,
 * cameraPosY3, cameraPosZ3) into the active camera position fields of the player variables
 * capability. It then moves the entity to that position. If the block there carries the
 * cctvcraft:cameras/on tag, it loads the block entity's ViewX, ViewY, ViewZ and Name data into the
 * capability and sets the viewing flag. Otherwise it hands off to the camera 2 procedure. All
 * state travels through the capability, and every field write is followed by its own
 * syncPlayerVariables call.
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

public class SetPlayerMonitorDisplayForCamera3Procedure {
	/**
	 * Returns early with no change when the entity is null; every later step reads and writes the
	 * entity's capability.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double cameraPosX = 0;
		double cameraPosY = 0;
		double cameraPosZ = 0;
		{
			double _setval = 3;
			// The slot number is written before the tag check, so it is set to 3 on both branches,
			// including when control passes to the camera 2 procedure.
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraNumber = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// If the entity has no capability, orElse supplies a fresh default PlayerVariables to
			// read from, and the ifPresent write below does nothing, so no player state is stored.
			double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX3;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraPositionX = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY3;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraPositionY = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ3;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraPositionZ = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The target coordinates are read back from the capability, not from a local value, so the
		// three copies above must run first or the entity would move to the previous camera's
		// position.
		entity.m_6021_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
		// Only a ServerPlayer takes this extra step: m_9774_ on f_8906_ receives the same three
		// coordinates plus the entity's current m_146908_ and m_146909_ values, so those two
		// values pass through unchanged.
		if (entity instanceof ServerPlayer _ent) {
			_ent.f_8906_.m_9774_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ, entity.m_146908_(),
					entity.m_146909_());
		}
		// The block at the stored camera position is tested against the cctvcraft:cameras/on tag;
		// only a tagged block leads to loading view data, and any other block falls through to the
		// camera 2 procedure.
		if (world.m_8055_(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))
				.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/on"))))) {
			{
				// The inline helper reads the ViewX entry from the block entity's persistent data;
				// with no block entity at the position it returns -1, so cameraViewPositionX
				// becomes -1.
				double _setval = new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}
						.getValue(world,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
								"ViewX");
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionX = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Same lookup as above for the ViewY entry, again giving -1 when the position
				// holds no block entity.
				double _setval = new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}
						.getValue(world,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
								"ViewY");
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionY = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Same lookup for the ViewZ entry; the three view lookups rebuild the block
				// position from the capability each time, so they all hit the camera block.
				double _setval = new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}
						.getValue(world,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
								"ViewZ");
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The name lookup uses m_128461_ and falls back to an empty string, not -1, when
				// no block entity is present.
				String _setval = new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}
						.getValue(world,
								BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
								"Name");
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraName = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The viewing flag is set only on the tagged branch, after the view coordinates
				// and name have been stored and synced.
				boolean _setval = true;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.IsPlayerViewingCammer = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			// By this point cameraNumber is 3 and the slot-3 coordinates are already stored and
			// the entity already moved; the camera 2 procedure runs on top of that state.
			SetPlayerMonitorDisplayForCamera2Procedure.execute(world, entity);
		}
	}
}
