/*
 * Reacts to a projectile striking a block face by writing one block state into a neighbouring
 * cell. The incoming direction is turned into a facing with m_122424_, and each of the six facings
 * maps to a cell one step from the hit coordinates along a single axis. For that cell the code
 * tries states of Blocks.f_50083_ in a fixed order, each built from m_49966_ with a named boolean
 * property set to true when one exists, and keeps the first that m_60710_ accepts at the cell. The
 * kept state, or a fallback when none passes, is then stored with m_7731_, and nothing is kept
 * between calls.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Holds no fields; the single static method is the whole behaviour, so calls are independent and
 * need no instance.
 */
public class FlameGunBulletProjectileHitsBlockProcedure {
	/**
	 * A null immediatesourceentity returns early. The facing is the way the bullet went into the
	 * face it hit (direction), so the target cell is the one in front of that face.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Direction direction, Entity immediatesourceentity) {
		// The entity is consulted only for this null check; where and what gets placed depends
		// solely on world, coordinates and direction.
		if (immediatesourceentity == null)
			return;
		// All six branches key off this value rather than direction itself, giving these target
		// offsets: NORTH z+1, EAST x-1, SOUTH z-1, WEST x+1, UP y-1, DOWN y+1.
		Direction facing = direction.m_122424_();
		// Fallback for the whole method: if no candidate passes its m_60710_ test, this
		// Blocks.f_50016_ state is what gets written, so the target cell is overwritten either
		// way.
		BlockState block = Blocks.f_50016_.m_49966_();
		// Example: hit coordinates (10, 64, 5) with facing NORTH give the target (10, 64, 6);
		// every test and the final write in this branch use that same position.
		if (facing == Direction.NORTH) {
			// Candidates are tried north, east, south, west, then up, and the else-if chain stops
			// at the first accepted one, so a cell where both north and up pass gets the north
			// variant; no down variant is ever tried. When the state definition has no boolean
			// property by the given name, the pattern match fails and the plain m_49966_ state is
			// tested, so several candidates can turn out to be the same state.
			if ((Blocks.f_50083_.m_49965_().m_61081_("north") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z + 1))) {
				// The accepted state is rebuilt with the same expression used in the test instead
				// of being reused, so the two expressions must stay identical or the stored state
				// could differ from the one that was checked.
				block = Blocks.f_50083_.m_49965_().m_61081_("north") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("east") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z + 1))) {
				// Reached only after the north variant has failed at the same cell.
				block = Blocks.f_50083_.m_49965_().m_61081_("east") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("south") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z + 1))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("south") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("west") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z + 1))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("west") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("up") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z + 1))) {
				// Last candidate; if it also fails, block keeps the Blocks.f_50016_ state assigned
				// before the chain.
				block = Blocks.f_50083_.m_49965_().m_61081_("up") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			}
			// Runs whether or not a candidate passed, with the same position as the tests above;
			// changing one without the other would store a state checked against a different cell.
			world.m_7731_(BlockPos.m_274561_(x, y, z + 1), block, 3);
		} else if (facing == Direction.EAST) {
			// EAST facing: same chain and order, target one step toward negative x, e.g. x 10
			// becomes 9.
			if ((Blocks.f_50083_.m_49965_().m_61081_("north") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x - 1, y, z))) {
				// The same five-step search as the NORTH branch with only the BlockPos changed, so
				// an edit to the candidate list has to be repeated in all six branches to keep the
				// facings consistent.
				block = Blocks.f_50083_.m_49965_().m_61081_("north") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("east") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x - 1, y, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("east") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("south") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x - 1, y, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("south") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("west") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x - 1, y, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("west") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("up") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x - 1, y, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("up") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			}
			// Same unconditional write as in the NORTH branch, at the x-1 cell.
			world.m_7731_(BlockPos.m_274561_(x - 1, y, z), block, 3);
		} else if (facing == Direction.SOUTH) {
			// SOUTH facing: target one step toward negative z, e.g. z 5 becomes 4; candidate order
			// is unchanged.
			if ((Blocks.f_50083_.m_49965_().m_61081_("north") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z - 1))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("north") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("east") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z - 1))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("east") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("south") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z - 1))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("south") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("west") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z - 1))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("west") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("up") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y, z - 1))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("up") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			}
			// Stores at the z-1 cell even when every candidate failed.
			world.m_7731_(BlockPos.m_274561_(x, y, z - 1), block, 3);
		} else if (facing == Direction.WEST) {
			// WEST facing: target one step toward positive x, e.g. x 10 becomes 11.
			if ((Blocks.f_50083_.m_49965_().m_61081_("north") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x + 1, y, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("north") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("east") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x + 1, y, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("east") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("south") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x + 1, y, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("south") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("west") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x + 1, y, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("west") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("up") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x + 1, y, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("up") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			}
			// Stores at the x+1 cell, fallback included.
			world.m_7731_(BlockPos.m_274561_(x + 1, y, z), block, 3);
		} else if (facing == Direction.UP) {
			// UP facing: target one step down in y, e.g. y 64 becomes 63, so the write lands below
			// the hit coordinates.
			if ((Blocks.f_50083_.m_49965_().m_61081_("north") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y - 1, z))) {
				// As in every branch, m_60710_ is asked about the target cell (y-1 here), not
				// about the hit coordinates.
				block = Blocks.f_50083_.m_49965_().m_61081_("north") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("east") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y - 1, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("east") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("south") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y - 1, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("south") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("west") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y - 1, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("west") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("up") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y - 1, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("up") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			}
			// Stores at the y-1 cell, fallback included.
			world.m_7731_(BlockPos.m_274561_(x, y - 1, z), block, 3);
		} else if (facing == Direction.DOWN) {
			// DOWN facing: target one step up in y, e.g. y 64 becomes 65.
			if ((Blocks.f_50083_.m_49965_().m_61081_("north") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y + 1, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("north") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("east") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y + 1, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("east") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("south") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y + 1, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("south") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("west") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y + 1, z))) {
				block = Blocks.f_50083_.m_49965_().m_61081_("west") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			} else if ((Blocks.f_50083_.m_49965_().m_61081_("up") instanceof BooleanProperty _bp
					? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
					: Blocks.f_50083_.m_49966_()).m_60710_(world, BlockPos.m_274561_(x, y + 1, z))) {
				// Final candidate of the DOWN chain; failing it leaves the fallback state in
				// block.
				block = Blocks.f_50083_.m_49965_().m_61081_("up") instanceof BooleanProperty _bp
						? Blocks.f_50083_.m_49966_().m_61124_(_bp, true)
						: Blocks.f_50083_.m_49966_();
			}
			// With all six facings covered, each call that reaches a branch stores exactly one
			// state.
			world.m_7731_(BlockPos.m_274561_(x, y + 1, z), block, 3);
		}
	}
}
