package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Runs every tick. The drone flashlight keeps the Delay of the lights in its beam at 5; once a
 * light is no longer refreshed its Delay runs down and the light goes out.
 */
public class DroneFlashlightLightUpdateTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double varDelay = 0;
		if (world.m_5776_())
			return;
		BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
		if (_blockEntity == null)
			return;
		// A missing Delay reads as 0, so a light without one becomes air on its first tick.
		varDelay = _blockEntity.getPersistentData().m_128459_("Delay") - 1;
		// With the Delay of 5 set on placement, the stored values are 4, 3, 2 and 1, and the fifth
		// tick removes the light.
		if (varDelay <= 0) {
			world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_50016_.m_49966_(), 3);
		} else {
			_blockEntity.getPersistentData().m_128347_("Delay", varDelay);
		}
	}
}
