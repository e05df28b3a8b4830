/*
 * Prepares a player to leave a monitor for a camera view. It reads the LastCamera value from the
 * block entity at the monitor position kept in the player's capability. It then saves that camera
 * id, the player's yaw, pitch and coordinates, and a game-mode label into the same capability.
 * Each saved field is written in its own ifPresent block that syncs the whole capability straight
 * after the write, so one call syncs up to seven times. Only after all of these writes does it
 * call WhenTheMonitorViewButtonIsPressedGoToCameraProcedure, so the stored values are in place
 * before that procedure runs.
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

public class WhenTheMonitorViewButtonIsPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double ID = 0;
		double monitorPosX = 0;
		double monitorPosY = 0;
		double monitorPosZ = 0;
		// Non-player entities skip this call but still go through every step below.
		if (entity instanceof Player _player)
			_player.m_6915_();
		// The block entity is looked up at the monitor coordinates stored in the capability. If
		// the capability is absent, a fresh PlayerVariables supplies those coordinates. If no
		// block entity exists there, ID becomes -1, and that -1 is stored as the last camera.
		ID = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}
				.getValue(
						world, new BlockPos(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ),
						"LastCamera");
		{
			// Copied into a final local because the lambda can capture only effectively final
			// values, and ID is reassigned after its declaration.
			final double _value = ID;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.monitorLastCamera = _value;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Rotation and coordinates are taken from the entity as they are when the button is
			// pressed, before the camera procedure runs.
			final double _value = entity.m_146908_();
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.savedYawRotation = _value;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			final double _value = entity.m_146909_();
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// The capability field is spelled savedPtichRotation, and the name must match it
				// exactly.
				capability.savedPtichRotation = _value;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			final double _value = entity.m_20185_();
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.savedPositionX = _value;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			final double _value = entity.m_20186_();
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.savedPositionY = _value;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			final double _value = entity.m_20189_();
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.savedPositionZ = _value;
				capability.syncPlayerVariables(entity);
			});
		}
		// Game mode is tested as Creative, then Adventure, then Spectator, and only the first
		// match is stored.
		if (new Object() {
			public boolean checkGamemode(Entity _ent) {
				// A ServerPlayer is read from its own game-mode field. Otherwise, when the level
				// check passes and the entity is a Player, the mode comes from the client's entry
				// for the player's profile id. A missing entry, or any other entity, yields false.
				if (_ent instanceof ServerPlayer _serverPlayer)
					return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
				else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
				return false;
			}
		}.checkGamemode(entity)) {
			{
				final String _value = "Creative";
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.savedGamemode = _value;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			if (new Object() {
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
					final String _value = "Adventure";
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.savedGamemode = _value;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				if (new Object() {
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
						final String _value = "Spectator";
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.savedGamemode = _value;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					{
						// Fallback label. Non-player entities and players whose mode cannot be
						// resolved are also recorded as Survival.
						final String _value = "Survival";
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.savedGamemode = _value;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
		}
		// Runs last, after every field above has been written and synced.
		WhenTheMonitorViewButtonIsPressedGoToCameraProcedure.execute(world, entity);
	}
}
