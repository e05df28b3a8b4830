/*
 * Puts a player into a remote view of the camera block at (x, y, z) by writing fields into the
 * entity's PLAYER_VARIABLES_CAPABILITY and then moving it there. It first stores the entity's
 * current readings and game mode, then the camera coordinates and the ViewX, ViewY, ViewZ and Name
 * data held on the block entity. After that it switches to spectator, moves the entity and raises
 * the viewing flags. Each field is written through its own ifPresent call followed by
 * syncPlayerVariables, and later steps read earlier fields back from the capability, so the order
 * of the blocks matters.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneSetViewPositionProcedure {
	/**
	 * A null entity returns at once with nothing written. If the entity has no capability, every
	 * ifPresent skips its write and every orElse read returns the values of a freshly built
	 * PlayerVariables. The move below then goes to that object's values rather than to (x, y, z).
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// The monitorPosition fields take the readings from m_20185_, m_20186_ and m_20189_.
			// Each write is synced on its own, so one call sends many syncs.
			double _setval = entity.m_20185_();
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.monitorPositionX = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = entity.m_20186_();
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.monitorPositionY = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = entity.m_20189_();
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.monitorPositionZ = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// The same three readings are stored a second time in the savedPosition fields, kept
			// apart from the monitorPosition copies.
			double _setval = entity.m_20185_();
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.savedPositionX = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = entity.m_20186_();
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.savedPositionY = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = entity.m_20189_();
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.savedPositionZ = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// The readings from m_146908_ and m_146909_ go into savedYawRotation and
			// savedPtichRotation. The server move below passes these same two calls again.
			double _setval = entity.m_146908_();
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.savedYawRotation = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = entity.m_146909_();
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.savedPtichRotation = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// The camera coordinates are written first into the slot-one fields cameraPosX1,
			// cameraPosY1 and cameraPosZ1.
			double _setval = x;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraPosX1 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = y;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraPosY1 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = z;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraPosZ1 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// The cameraPosition fields are read back from the capability, not taken from x, y, z,
			// so they match the arguments only when the writes above took effect. For example, x =
			// 12.5 gives cameraPosX1 = 12.5 and then cameraPositionX = 12.5.
			double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX1;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraPositionX = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY1;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraPositionY = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ1;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraPositionZ = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Reads the ViewX double from the persistent data of the block entity at the camera
			// block, falling back to -1 when no block entity is there. ViewY and ViewZ below
			// follow the same pattern.
			double _setval = new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "ViewX");
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraViewPositionX = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "ViewY");
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraViewPositionY = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "ViewZ");
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraViewPositionZ = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Marks slot one as the last camera used and as filled, matching the fields ending in
			// 1 written above.
			double _setval = 1;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.monitorLastCamera = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = true;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.monitorHasCamera1 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Name is looked up at a BlockPos built from the cameraPosition fields just written.
			// When the capability is present, this is the same block as the ViewX lookup. With no
			// block entity there, the name is an empty string.
			String _setval = new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}
					.getValue(
							world, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
							"Name");
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraName = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The saved game mode has to be recorded before the switch to spectator below, or it would
		// read Spectator. A ServerPlayer is tested through its own game mode. On the client, a
		// Player is tested through the local connection's player info, and a null info counts as a
		// mismatch. Any other entity fails each test.
		if (new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer)
					return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
				else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
				return false;
			}
		}.checkGamemode(entity)) {
			{
				String _setval = "Creative";
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.savedGamemode = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer)
					return _serverPlayer.f_8941_.m_9290_() == GameType.ADVENTURE;
				else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.ADVENTURE;
				return false;
			}
		}.checkGamemode(entity)) {
			{
				String _setval = "Adventure";
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.savedGamemode = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer)
					return _serverPlayer.f_8941_.m_9290_() == GameType.SPECTATOR;
				else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.SPECTATOR;
				return false;
			}
		}.checkGamemode(entity)) {
			{
				String _setval = "Spectator";
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.savedGamemode = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				// Reached when no earlier test matched. A non-player entity, or a client player
				// without player info, is therefore also saved as Survival.
				String _setval = "Survival";
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.savedGamemode = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// The viewer looks on as a spectator, as from a monitor; the exit key restores the saved mode.
		if (entity instanceof ServerPlayer _player)
			_player.m_143403_(GameType.SPECTATOR);
		{
			// Moves the entity to the cameraPosition values through m_6021_. For a ServerPlayer,
			// the move is also sent through f_8906_ along with the same two readings that were
			// saved as savedYawRotation and savedPtichRotation.
			Entity _ent = entity;
			_ent.m_6021_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ, _ent.m_146908_(),
						_ent.m_146909_());
		}
		{
			// The viewing flags are set only after the mode change and the move, as the last
			// writes of the call.
			boolean _setval = true;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.playerViewingDrone = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// IsPlayerViewingCammer is raised alongside playerViewingDrone, so both flags are true
			// once the call ends with the capability present.
			boolean _setval = true;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsPlayerViewingCammer = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
