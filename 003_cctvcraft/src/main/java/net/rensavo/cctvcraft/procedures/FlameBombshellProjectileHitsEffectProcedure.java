/*
 * When the block at the hit position has Material.f_76296_, tries to place a Blocks.f_50083_ state
 * facing north, east, south, west and up, in that order. For each direction it sets that boolean
 * property to true when the block's state definition has one, and tests the state with m_60710_ at
 * the position. The first state that passes is placed with flag 3, and if none passes the world is
 * left unchanged.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.Material;

public class FlameBombshellProjectileHitsEffectProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockState ehh = (Blocks.f_50016_.m_49966_());
		if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60767_() == Material.f_76296_) {
			// Each branch builds the same candidate state twice, once for the test and once for
			// placement, and falls back to the plain default state when the property lookup is not
			// a BooleanProperty. For example, if north fails and east passes, the block is placed
			// with east set to true and no later direction is tried.
			if (((Blocks.f_50083_.m_49965_().m_61081_("north") instanceof BooleanProperty _getbp90
					? Blocks.f_50083_.m_49966_().m_61124_(_getbp90, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z)) == true)) {
				ehh = (Blocks.f_50083_.m_49965_().m_61081_("north") instanceof BooleanProperty _getbp95
						? Blocks.f_50083_.m_49966_().m_61124_(_getbp95, true)
						: Blocks.f_50083_.m_49966_());
				world.m_7731_(BlockPos.m_274561_(x, y, z), ehh, 3);
			} else if (((Blocks.f_50083_.m_49965_().m_61081_("east") instanceof BooleanProperty _getbp97
					? Blocks.f_50083_.m_49966_().m_61124_(_getbp97, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z)) == true)) {
				ehh = (Blocks.f_50083_.m_49965_().m_61081_("east") instanceof BooleanProperty _getbp102
						? Blocks.f_50083_.m_49966_().m_61124_(_getbp102, true)
						: Blocks.f_50083_.m_49966_());
				world.m_7731_(BlockPos.m_274561_(x, y, z), ehh, 3);
			} else if (((Blocks.f_50083_.m_49965_().m_61081_("south") instanceof BooleanProperty _getbp104
					? Blocks.f_50083_.m_49966_().m_61124_(_getbp104, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z)) == true)) {
				ehh = (Blocks.f_50083_.m_49965_().m_61081_("south") instanceof BooleanProperty _getbp109
						? Blocks.f_50083_.m_49966_().m_61124_(_getbp109, true)
						: Blocks.f_50083_.m_49966_());
				world.m_7731_(BlockPos.m_274561_(x, y, z), ehh, 3);
			} else if (((Blocks.f_50083_.m_49965_().m_61081_("west") instanceof BooleanProperty _getbp111
					? Blocks.f_50083_.m_49966_().m_61124_(_getbp111, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z)) == true)) {
				ehh = (Blocks.f_50083_.m_49965_().m_61081_("west") instanceof BooleanProperty _getbp116
						? Blocks.f_50083_.m_49966_().m_61124_(_getbp116, true)
						: Blocks.f_50083_.m_49966_());
				world.m_7731_(BlockPos.m_274561_(x, y, z), ehh, 3);
			} else if (((Blocks.f_50083_.m_49965_().m_61081_("up") instanceof BooleanProperty _getbp118
					? Blocks.f_50083_.m_49966_().m_61124_(_getbp118, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z)) == true)) {
				// Up is the last option tried, and no downward direction is checked.
				ehh = (Blocks.f_50083_.m_49965_().m_61081_("up") instanceof BooleanProperty _getbp123
						? Blocks.f_50083_.m_49966_().m_61124_(_getbp123, true)
						: Blocks.f_50083_.m_49966_());
				world.m_7731_(BlockPos.m_274561_(x, y, z), ehh, 3);
			}
		}
	}
}
