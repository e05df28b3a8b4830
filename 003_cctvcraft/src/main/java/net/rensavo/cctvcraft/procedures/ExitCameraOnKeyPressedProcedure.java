/*
 * Ends a camera or drone viewing session for a player, using the per-player variables held in the
 * CctvcraftModVariables capability. When the viewing flag is set, it teleports the player back to
 * the saved position and rotation and restores the saved gamemode. It then resets the session
 * fields, syncing after each change, and records the drone's last position on a held drone
 * controller. A delayed task afterwards writes the last viewed camera number into the monitor
 * block entity's persistent data. Every read goes through orElse with a fresh PlayerVariables, so
 * an entity without the capability reads default values instead of failing.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.init.CctvcraftModItems;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class ExitCameraOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens unless IsPlayerViewingCammer is set, and that flag is cleared further
		// down, so a second call after a finished exit does nothing.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer) {
			// The return trip is a "tp @p x y z yaw pitch" command run as the entity, at its own
			// position, with permission level 4. For example, saved values 10.5, 64.0, -3.0, 90.0
			// and 0.0 produce "tp @p 10.5 64.0 -3.0 90.0 0.0". The command is skipped when
			// m_20194_() returns null or the m_5776_ check is true.
			if (!entity.f_19853_.m_5776_() && entity.m_20194_() != null)
				entity.m_20194_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, entity.m_20182_(), entity.m_20155_(),
								entity.f_19853_ instanceof ServerLevel _sLevel ? _sLevel : null, 4,
								entity.m_7755_().getString(), entity.m_5446_(), entity.f_19853_.m_7654_(), entity),
						"tp @p "
								+ (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).savedPositionX
								+ " "
								+ (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).savedPositionY
								+ " "
								+ (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).savedPositionZ
								+ " "
								+ (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).savedYawRotation
								+ " "
								+ (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).savedPtichRotation);
			// savedGamemode is compared case-sensitively against four exact names, so a string
			// such as "creative" in lower case leaves the current gamemode unchanged, and only a
			// ServerPlayer has its mode set.
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).savedGamemode.equals("Survival")) {
				if (entity instanceof ServerPlayer _player)
					_player.m_143403_(GameType.SURVIVAL);
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).savedGamemode.equals("Creative")) {
				if (entity instanceof ServerPlayer _player)
					_player.m_143403_(GameType.CREATIVE);
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).savedGamemode.equals("Adventure")) {
				if (entity instanceof ServerPlayer _player)
					_player.m_143403_(GameType.ADVENTURE);
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).savedGamemode.equals("Spectator")) {
				if (entity instanceof ServerPlayer _player)
					_player.m_143403_(GameType.SPECTATOR);
			}
			// The MobEffects.f_19611_ call is only made on a living entity that passes the
			// m_21023_ check for it.
			if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19611_))
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19611_);
			// A drone session resets the direction and action lock and clears the drone flag,
			// while a camera session only resets the zoom level to 0.
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone) {
				{
					// Each field is set in its own block because the lambda needs an effectively
					// final value, and syncPlayerVariables runs once per changed field; without
					// the capability nothing is written.
					double _setval = 0;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.droneDirection = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					boolean _setval = false;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.droneActionLocked = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					boolean _setval = false;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.playerViewingDrone = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				// The camera position is stored as doubles under LastDronePosX, LastDronePosY and
				// LastDronePosZ in the held item's tag, but only when that item is the drone
				// controller. With anything else in hand, nothing is recorded.
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
						.m_41720_() == CctvcraftModItems.DRONE_CONTROLLER.get()) {
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128347_("LastDronePosX", (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128347_("LastDronePosY", (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY);
					(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_()
							.m_128347_("LastDronePosZ", (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
				}
			} else {
				{
					double _setval = 0;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cameraZoomLevel = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
			{
				// The viewing flag is cleared after the session fields that depend on it.
				boolean _setval = false;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.IsPlayerViewingCammer = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			// After a short delay, store the last viewed camera on the monitor block
			CctvcraftMod.queueServerWork(10, () -> {
				// The task runs after the queued delay of 10 and reads the monitor position and
				// cameraNumber at that point rather than at queue time, so values changed in the
				// meantime are the ones stored.
				if (!world.m_5776_()) {
					BlockPos _bp = BlockPos
							.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ);
					// If no block entity sits at the monitor position the number is not stored,
					// but m_7260_ is still called there with the unchanged state and flag 3.
					BlockEntity _blockEntity = world.m_7702_(_bp);
					BlockState _bs = world.m_8055_(_bp);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128347_("LastCamera",
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber);
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
			});
		}
	}
}
