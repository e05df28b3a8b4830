/*
 * Drives a player's drone once per player tick, at the END phase. The tick is gated on
 * DroneEnergyDisplayOverlayIngameProcedure returning true and on the block at the stored camera
 * position carrying the cctvcraft:cameras/drone tag. A per-player droneMovementDelay counter, kept
 * in the capability and synced after each change, spaces out movement steps, and droneDirection
 * picks which movement procedure runs. Separately, a tick-count test spaces out calls to the gun
 * and bomb action procedures at a rate set by droneWeaponSpeed.
 */
package net.rensavo.cctvcraft.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

@Mod.EventBusSubscriber
public class DroneMovementMainScriptProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so each player tick runs the drone logic once rather than
		// twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player);
		}
	}

	/**
	 * This public entry point lets other code run the same logic without an event; it passes null,
	 * and the private overload never reads the event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double x = 0;
		double y = 0;
		double z = 0;
		// The overlay procedure's boolean return acts as the gate; when it is false, nothing below
		// runs and the delay counter is left untouched.
		if (DroneEnergyDisplayOverlayIngameProcedure.execute(entity) == true) {
			x = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
			y = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
			z = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
			// The camera coordinates are read even if the capability is missing, in which case the
			// defaults of a fresh PlayerVariables decide which block is tested.
			if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))) {
				// While the counter is positive it only counts down and syncs; no movement
				// procedure runs on those ticks.
				if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneMovementDelay > 0) {
					{
						double _setval = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneMovementDelay - 1;
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.droneMovementDelay = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					// When the counter reaches zero it is reloaded with floor(droneSpeed), or 1 if
					// that is below 1, before the move. With droneSpeed 3.7, the counter is set to
					// 3 and then counts 2, 1, 0 on the next ticks, so a move happens every 4
					// ticks. A larger droneSpeed therefore means slower movement, and any speed
					// below 1 moves every 2 ticks.
					if (Math.floor((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneSpeed) >= 1) {
						{
							double _setval = Math.floor((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneSpeed);
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.droneMovementDelay = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					} else {
						{
							double _setval = Math.floor(1);
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.droneMovementDelay = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
					// Directions 1 to 6 map to up, down, forward, backward, left and right; any
					// other value, including 0, runs the None procedure.
					if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneDirection == 1) {
						DroneMovementUpScriptProcedure.execute(world, entity);
					} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneDirection == 2) {
						DroneMovementDownScriptProcedure.execute(world, entity);
					} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneDirection == 3) {
						DroneMovementForwardScriptProcedure.execute(world, entity);
					} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneDirection == 4) {
						DroneMovementBackwardScriptProcedure.execute(world, entity);
					} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneDirection == 5) {
						DroneMovementLeftScriptProcedure.execute(world, entity);
					} else if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneDirection == 6) {
						DroneMovementRightScriptProcedure.execute(world, entity);
					} else {
						DroneMovementNoneScriptProcedure.execute(world, entity);
					}
				}
				// droneWeaponSpeed (1 to 10, set by the action-speed keys) is shots per second.
				if (!world.m_5776_() && entity.f_19797_ % Math.round(20 / (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneWeaponSpeed) == 0) {
					// On a firing tick, all eleven action procedures are called in this fixed
					// order, gun rounds first and then bombshells; each decides for itself whether
					// to act.
					DroneGunRegularRoundActionScriptProcedure.execute(world, entity);
					DroneGunBlindnessRoundActionScriptProcedure.execute(world, entity);
					DroneGunPoisonRoundActionScriptProcedure.execute(world, entity);
					DroneGunFlameRoundActionScriptProcedure.execute(world, entity);
					DroneGunExplosiveRoundActionScriptProcedure.execute(world, entity);
					DroneBombNormalBombshellActionScriptProcedure.execute(world, entity);
					DroneBombPiercingBombshellActionScriptProcedure.execute(world, entity);
					DroneBombPoisonBombshellActionScriptProcedure.execute(world, entity);
					DroneBombFlameBombshellActionScriptProcedure.execute(world, entity);
					DroneBombWaterBombshellActionScriptProcedure.execute(world, entity);
					DroneBombLavaBombshellActionScriptProcedure.execute(world, entity);
				}
			}
		}
	}
}
