/*
 * Places the m_49966_ state of Blocks.f_49991_ at the impact cell, only when a material check on
 * that cell and the one below it holds.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Material;

public class LavaBombshellProjectileHitsEffectProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Needs Material.f_76296_ at the cell and neither f_76296_ nor f_76307_ one below, e.g. y
		// 70 checks y 69.
		if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60767_() == Material.f_76296_
				&& (world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60767_() != Material.f_76296_
						&& world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60767_() != Material.f_76307_)) {
			world.m_7731_(BlockPos.m_274561_(x, y, z), Blocks.f_49991_.m_49966_(), 3);
		}
	}
}
