/*
 * When the player's capability marks them as viewing a camera, this puts them back: it runs a tp
 * command built from the saved position and rotation, restores the gamemode from its saved name,
 * removes the MobEffects.f_19611_ effect, then clears and syncs the viewing flag. A one-shot
 * listener then waits ten server ticks and writes the capability's camera number into the block
 * entity at the saved monitor position, under the tag "LastCamera". Every value is read from the
 * per-player capability.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class ExitCameraOnKeyPressedProcedure {
	/**
	 * Nothing happens for a null entity or while IsPlayerViewingCammer is false. When the
	 * capability is absent, each read falls back to a fresh PlayerVariables instance, so the
	 * values then come from its defaults.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer) {
			Entity _ent = entity;
			// Teleport the player back to where they stood before entering the camera
			if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
				_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
						("tp @p "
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
										.orElse(new CctvcraftModVariables.PlayerVariables())).savedPtichRotation));
			// Gamemode is restored by an exact, case-sensitive match against "Survival",
			// "Creative", "Adventure" or "Spectator". Any other saved string leaves the current
			// mode unchanged, and entities that are not a ServerPlayer are skipped.
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).savedGamemode.equals("Survival")) {
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.m_143403_(GameType.SURVIVAL);
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).savedGamemode.equals("Creative")) {
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.m_143403_(GameType.CREATIVE);
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).savedGamemode.equals("Adventure")) {
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.m_143403_(GameType.ADVENTURE);
			} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).savedGamemode.equals("Spectator")) {
				if (entity instanceof ServerPlayer _serverPlayer)
					_serverPlayer.m_143403_(GameType.SPECTATOR);
			}
			// The effect is removed only when the entity already has it.
			if (entity instanceof LivingEntity _livingEntity && _livingEntity.m_21023_(MobEffects.f_19611_)) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19611_);
			}
			{
				// The flag is cleared and synced before the delayed task runs. A second key press
				// in the meantime fails the outer check and does nothing.
				boolean _setval = false;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.IsPlayerViewingCammer = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// After a short delay, store the last viewed camera on the monitor block
				class WaitTickRunnable {
					/**
					 * ticks counts END-phase server ticks since start, and waitTicks holds the
					 * threshold as a float.
					 */
					private int ticks = 0;
					private float waitTicks;
					private LevelAccessor world;
					/**
					 * Registering this instance makes tick receive every server tick event until
					 * run unregisters it.
					 */
					public void start(LevelAccessor world, int waitTicks) {
						this.waitTicks = waitTicks;
						MinecraftForge.EVENT_BUS.register(this);
						this.world = world;
					}

					@SubscribeEvent
					public void tick(TickEvent.ServerTickEvent event) {
						// Only the END phase counts, so each server tick adds one. With waitTicks
						// 10, run fires at the end of the tenth tick.
						if (event.phase == TickEvent.Phase.END) {
							this.ticks += 1;
							if (this.ticks >= this.waitTicks)
								run();
						}
					}

					/**
					 * Monitor position and camera number are read from the capability now, ten
					 * ticks after the key press, so they reflect its state at this later time.
					 */
					private void run() {
						if (!world.m_5776_()) {
							BlockPos _bp = new BlockPos(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ);
							BlockEntity _blockEntity = world.m_7702_(_bp);
							BlockState _bs = world.m_8055_(_bp);
							// If there is no block entity at the saved monitor position, the tag
							// is not written, but m_7260_ is still called when world is a Level.
							if (_blockEntity != null)
								_blockEntity.getTileData()
										.m_128347_(
												"LastCamera", (entity
														.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cameraNumber);
							if (world instanceof Level _level)
								_level.m_7260_(_bp, _bs, _bs, 3);
						}
						// Unregistering after the first run makes the task one-shot. It
						// unregisters even when the world check above skips the write.
						MinecraftForge.EVENT_BUS.unregister(this);
					}
				}
				new WaitTickRunnable().start(world, (int) 10);
			}
		}
	}
}
