package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Runs once a second. In daylight under open sky the panel stores Energy (up to 10000) for a
 * neighbouring drone charger to draw.
 */
public class SolarPanelUpdateTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double varEnergy = 0;
		if (world.m_5776_())
			return;
		// Charging stops at night or when the block above the panel has no open sky.
		if (world instanceof Level _lvl && _lvl.m_46461_() && world.m_45527_(BlockPos.m_274561_(x, y + 1, z))) {
			BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y, z));
			if (_blockEntity != null) {
				varEnergy = _blockEntity.getPersistentData().m_128459_("Energy");
				// Each run adds 100, capped at 10000: 9950 becomes 10000. A full panel is left
				// unwritten, and an empty one fills after 100 runs.
				if (varEnergy < 10000)
					_blockEntity.getPersistentData().m_128347_("Energy", Math.min(varEnergy + 100, 10000));
			}
		}
	}
}
