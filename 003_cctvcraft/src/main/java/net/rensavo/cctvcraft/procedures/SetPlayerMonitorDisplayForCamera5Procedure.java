/*
 * Points a player at the fifth saved camera by copying that camera's stored coordinates from the
 * player's capability into the shared current-camera fields, then moving the entity there. Every
 * later step reads those current-camera fields back from the capability, so they must be written
 * first. If the block at that position carries the cctvcraft:cameras/on tag, the camera block
 * entity's persistent ViewX, ViewY, ViewZ and Name values are copied into the capability and the
 * viewing flag is raised. Otherwise control passes to the camera 4 procedure. Each single field
 * write is followed by its own syncPlayerVariables call.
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

/**
 * Stateless holder for one static procedure; it keeps no fields and can be called from any thread
 * that already owns the world and entity.
 */
public class SetPlayerMonitorDisplayForCamera5Procedure {

	// Switches the player's view to camera 5; if that camera is not on, falls back to camera 4.
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no capability to read or write, so nothing is changed.
		if (entity == null)
			return;
		double teamX = 0;
		double teamY = 0;
		double teamZ = 0;
		{
			// cameraNumber is set to 5 before the check below, so it stays 5 even when the block
			// is not on and the camera 4 procedure takes over.
			double _setval = 5;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraNumber = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// When the capability is absent, orElse yields a fresh default PlayerVariables, so the
			// read gives its default value while the following ifPresent writes nothing.
			double _setval = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX5);
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraPositionX = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY5);
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraPositionY = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ5);
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraPositionZ = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// The teleport reads the cameraPosition fields just written rather than cameraPos*5,
			// so those three writes must stay ahead of this block.
			Entity _ent = entity;
			_ent.m_6021_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX), ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
					((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
			// Only a server player also receives the move through its connection, sent with its
			// current yaw and pitch so the view direction is kept.
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX), ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
						((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ), _ent.m_146908_(), _ent.m_146909_());
		}
		// BlockPos.m_274561_ floors each coordinate: a stored position of 10.7, 64.0, -3.2 checks
		// the block at 10, 64, -4. Only a block in the cctvcraft:cameras/on tag counts as a live
		// camera here.
		if (world.m_8055_(
				BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX), ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
						((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/on")))) {
			{
				// Anonymous helper that reads a double from the persistent data of the block
				// entity at pos and returns -1 when there is no block entity, so -1 in the view
				// fields means the tagged block had none.
				double _setval = (double) (new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world,
						BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX), ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
								((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
						"ViewX"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionX = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Same lookup as for ViewX at the same floored position, giving the Y part of the
				// camera's view target.
				double _setval = (double) (new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world,
						BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX), ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
								((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
						"ViewY"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionY = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Same lookup for the Z part of the view target. All three view parts come from
				// the same block entity.
				double _setval = (double) (new Object() {
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world,
						BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX), ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
								((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
						"ViewZ"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraViewPositionZ = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// String variant of the lookup that reads the camera's Name. When there is no
				// block entity, its own fallback string is returned instead.
				String _setval = (new Object() {
					public String getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128461_(tag);
						return "";
					}
				}.getValue(world,
						BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX), ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
								((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)),
						"Name"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.cameraName = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The viewing flag is raised only after the view target and name are stored, so a
				// synced client that sees it set already has the camera data.
				boolean _setval = true;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.IsPlayerViewingCammer = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			// Reached when the block at the camera position lacks the on tag. cameraNumber and
			// cameraPosition already hold camera 5's values, and the entity has already been moved
			// there.
			SetPlayerMonitorDisplayForCamera4Procedure.execute(world, entity);
		}
	}
}
