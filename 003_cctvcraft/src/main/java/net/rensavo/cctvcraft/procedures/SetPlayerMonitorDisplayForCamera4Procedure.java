/*
 * Switches a player's monitor to camera slot 4 by copying the slot-4 coordinates stored in the
 * player's capability into the current camera position and passing them to the entity's m_6021_.
 * When the block there carries the cctvcraft:cameras/on tag, it loads view coordinates and a name
 * from that block entity's persistent data and sets the viewing flag; otherwise control passes to
 * the slot-3 procedure. Every write goes through ifPresent followed by syncPlayerVariables, and
 * every read uses orElse with a fresh PlayerVariables, so an entity without the capability is read
 * as defaults and never written.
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

public class SetPlayerMonitorDisplayForCamera4Procedure {
	/**
	 * Returns at once for a null entity; world is used only for the block and block entity lookups
	 * and is passed on unchanged to the fallback.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double NewCameraPosX;
		double NewCameraPosY;
		double NewCameraPosZ;
		double CameraToDisplayNumber;
		// The camera number is written before any check, so the capability names slot 4 even when
		// the tag check later falls through to slot 3.
		CameraToDisplayNumber = 4;
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraNumber = CameraToDisplayNumber;
			capability.syncPlayerVariables(entity);
		});
		// Each axis is read from its slot-4 field and then written to the matching cameraPosition
		// field. Each local is assigned exactly once so the lambda can capture it. With no
		// capability the read yields a new PlayerVariables' default and the write is skipped.
		NewCameraPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX4;
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPositionX = NewCameraPosX;
			capability.syncPlayerVariables(entity);
		});
		NewCameraPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY4;
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPositionY = NewCameraPosY;
			capability.syncPlayerVariables(entity);
		});
		NewCameraPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ4;
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPositionZ = NewCameraPosZ;
			capability.syncPlayerVariables(entity);
		});
		{
			// The just-written cameraPosition fields are read back rather than the locals. A
			// ServerPlayer also has the same coordinates, plus the values of m_146908_ and
			// m_146909_, passed to m_9774_ on its f_8906_ field.
			Entity _ent = entity;
			_ent.m_6021_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ, _ent.m_146908_(), _ent.m_146909_());
		}
		// The three stored coordinates become a BlockPos, and the block state there is tested
		// against the block tag cctvcraft:cameras/on. Only a tagged block leads to loading camera
		// data; any other block hands off to slot 3.
		if (world.m_8055_(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/on")))) {
			// This reads a double under the given key from the block entity's persistent data and
			// returns -1 when no block entity exists at the position. For example, a tagged block
			// with no block entity gives -1 for ViewX, ViewY and ViewZ alike.
			double _setval = new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ), "ViewX");
			// Each loaded value is stored and synced on its own, so the client receives one sync
			// per field.
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraViewPositionX = _setval;
				capability.syncPlayerVariables(entity);
			});
			// This is the same lookup as for ViewX, rebuilding the BlockPos from the capability
			// for the key ViewY.
			double _setval1 = new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ), "ViewY");
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraViewPositionY = _setval1;
				capability.syncPlayerVariables(entity);
			});
			// This is the same lookup for ViewZ, again with -1 when no block entity is present.
			double _setval2 = new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ), "ViewZ");
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraViewPositionZ = _setval2;
				capability.syncPlayerVariables(entity);
			});
			// The text variant reads the key Name and falls back to an empty string rather than -1
			// when no block entity exists.
			String _setval3 = new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ), "Name");
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraName = _setval3;
				capability.syncPlayerVariables(entity);
			});
			{
				// The viewing flag is set last in this method, after the view coordinates and name
				// have been stored and synced.
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.IsPlayerViewingCammer = true;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			// This branch is taken when the block lacks the tag. When the slot-3 call starts,
			// cameraNumber and the cameraPosition fields still hold the slot-4 values written
			// above.
			SetPlayerMonitorDisplayForCamera3Procedure.execute(world, entity);
		}
	}
}
