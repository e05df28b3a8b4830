/*
 * Prepares a player for a camera view from a monitor. It clears the drone-viewing flag, copies the
 * monitor block's LastCamera number, and stores the values read from the entity in the saved yaw,
 * pitch and position fields. It then stores a game-mode name in the player-variables capability
 * and passes control to WhenTheMonitorViewButtonIsPressedGoToCameraProcedure. Each write is synced
 * on its own, and the hand-off happens only after all of them.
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
	/**
	 * A null entity returns at once, so nothing is saved or synced and the camera procedure is not
	 * reached.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double monitorposx = 0;
		double monitorposy = 0;
		double monitorposz = 0;
		if (entity instanceof Player _player)
			_player.m_6915_();
		{
			boolean _setval = false;
			// Every capability write in this method runs inside ifPresent. An entity without the
			// capability keeps no values, but the method still continues to the camera hand-off.
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.playerViewingDrone = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// The monitor position comes from the player's stored monitorPositionX/Y/Z. If the
			// capability is absent, orElse supplies a fresh PlayerVariables, so its default
			// coordinates are used instead.
			double _setval = (new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					// If no block entity is at that position, the value is -1, and -1 is what gets
					// stored as monitorLastCamera. A block entity that exists but lacks the
					// LastCamera tag yields whatever m_128459_ returns for a missing key.
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128459_(tag);
					return -1;
				}
			}.getValue(world,
					BlockPos.m_274561_(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ),
					"LastCamera"));
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.monitorLastCamera = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Yaw and pitch are taken from the entity before the hand-off, so the stored values
			// reflect its state at the moment the button was pressed.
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
		// The game-mode checks run in this order: Creative, Adventure, Spectator, otherwise
		// Survival. A non-player entity fails all three checks, so it ends up recorded as
		// "Survival".
		if (new Object() {
			public boolean checkGamemode(Entity _ent) {
				// A ServerPlayer is judged by the game mode read from its f_8941_ field. Any other
				// Player is checked through calls on the Minecraft class, and only when m_5776_ on
				// its level is true. If the lookup by profile id gives null, the check returns
				// false.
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
				String _setval = "Survival";
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.savedGamemode = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// This is called last, after every saved field and the game-mode string have been written
		// and synced.
		WhenTheMonitorViewButtonIsPressedGoToCameraProcedure.execute(world, entity);
	}
}
