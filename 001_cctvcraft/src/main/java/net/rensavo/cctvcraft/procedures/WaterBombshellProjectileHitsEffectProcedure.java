/*
 * Ignores the level and coordinates, calling one method on a Blocks field and discarding its
 * result.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class WaterBombshellProjectileHitsEffectProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		Blocks.f_50016_.m_49966_();
	}
}
