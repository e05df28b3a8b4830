package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Starts the countdown of each newly placed flashlight light block, on the server only.
 */
public class DroneFlashlightLightBlockAddedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (!world.m_5776_()) {
			BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
			// A new light lasts 5 ticks unless the drone flashlight tops its Delay up again.
			if (_blockEntity != null)
				_blockEntity.getPersistentData().m_128347_("Delay", 5);
		}
	}
}
