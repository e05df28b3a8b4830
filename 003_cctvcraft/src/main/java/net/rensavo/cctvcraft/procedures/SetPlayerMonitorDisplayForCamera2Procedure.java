/*
 * Points a player at their second stored camera. It records camera number 2 and copies the player
 * variables cameraPosX2, cameraPosY2 and cameraPosZ2 into the cameraPosition fields. It then
 * passes that position to m_6021_ and, for a ServerPlayer, to f_8906_.m_9774_. If the block there
 * carries the "cctvcraft:cameras/on" tag, the view offsets and name are loaded from that block
 * entity's persistent data and the player is flagged as viewing. Otherwise control passes to the
 * camera 1 procedure. Every write goes through the player-variables capability and is synced
 * straight after.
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

public class SetPlayerMonitorDisplayForCamera2Procedure {
	/**
	 * A null entity returns at once, so nothing is written or synced. When the entity lacks the
	 * capability, each ifPresent write is skipped and each orElse read yields a fresh default
	 * PlayerVariables, so all later reads see default values.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double cameraPosX = 0;
		double cameraPosY = 0;
		double cameraPosZ = 0;
		// Held in a separate local because a value captured by the lambda below must be
		// effectively final; the same applies to each new* local further down.
		double newCameraNumber = 2;
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraNumber = newCameraNumber;
			capability.syncPlayerVariables(entity);
		});
		// The slot-2 coordinates are copied into the shared cameraPosition fields, which the rest
		// of this method reads. For example, with cameraPosX2 = 10.5, cameraPosY2 = 64 and
		// cameraPosZ2 = -3, cameraPosition becomes (10.5, 64, -3).
		double newCameraPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosX2;
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPositionX = newCameraPosX;
			capability.syncPlayerVariables(entity);
		});
		double newCameraPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosY2;
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPositionY = newCameraPosY;
			capability.syncPlayerVariables(entity);
		});
		double newCameraPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPosZ2;
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPositionZ = newCameraPosZ;
			capability.syncPlayerVariables(entity);
		});
		// The position is read back from the capability rather than from the locals, so these
		// copies must come first; moving them below this line would use the previous camera's
		// position.
		entity.m_6021_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
		// Only a ServerPlayer gets this second call; it also passes the entity's current m_146908_
		// and m_146909_ values, so those are kept unchanged.
		if (entity instanceof ServerPlayer _serverPlayer)
			_serverPlayer.f_8906_
					.m_9774_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
							null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ,
							(entity.m_146908_()), (entity.m_146909_()));
		// The block at the stored position is tested against the "cctvcraft:cameras/on" block tag.
		// Only a tagged block leads to the camera data being loaded.
		if (world.m_8055_(BlockPos
				.m_274561_(
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))
				.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/on")))) {
			// Reads a double from the block entity's persistent data under the given key. It
			// returns -1 when no block entity exists at the position, so -1 can reach
			// cameraViewPositionX.
			double newViewX = new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ), "ViewX");
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraViewPositionX = newViewX;
				capability.syncPlayerVariables(entity);
			});
			// Same lookup as for ViewX, here under the key "ViewY", again with -1 when there is no
			// block entity.
			double newViewY = new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ), "ViewY");
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraViewPositionY = newViewY;
				capability.syncPlayerVariables(entity);
			});
			// Same lookup under "ViewZ"; the three view values are read and synced one at a time
			// in X, Y, Z order.
			double newViewZ = new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ), "ViewZ");
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraViewPositionZ = newViewZ;
				capability.syncPlayerVariables(entity);
			});
			// The string variant uses m_128461_ and falls back to an empty string when no block
			// entity exists, so cameraName can end up blank.
			String newCameraName = new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
					(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ), "Name");
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cameraName = newCameraName;
				capability.syncPlayerVariables(entity);
			});
			// Set only after the view offsets and name are stored, so the viewing flag is raised
			// once the camera data is in place.
			boolean isViewing = true;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsPlayerViewingCammer = isViewing;
				capability.syncPlayerVariables(entity);
			});
		} else {
			// An untagged block at the camera-2 position hands the player to the camera 1
			// procedure. This leaves cameraNumber and cameraPosition as whatever that procedure
			// writes.
			SetPlayerMonitorDisplayForCamera1Procedure.execute(world, entity);
		}
	}
}
