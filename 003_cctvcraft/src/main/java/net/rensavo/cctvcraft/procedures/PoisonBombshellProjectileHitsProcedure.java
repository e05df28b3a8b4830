/*
 * Calls PoisonBombshellProjectileHitsEffectProcedure.execute at 1077 points around the
 * projectile's position. It first visits six 3x3 squares at distance 6, one on each side, then six
 * 7x7 squares at distance 5, then a solid 9x9x9 cube of offsets -4 to +4. The largest offset on
 * any axis is 6, 5 or 4 in those three layers, so no point is visited twice.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class PoisonBombshellProjectileHitsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		// Every position is an offset from the projectile's own coordinates, so a null projectile
		// ends the call before any effect runs.
		if (immediatesourceentity == null)
			return;
		boolean basicCircle = false;
		double ii = 0;
		double jj = 0;
		double kk = 0;
		double range = 0;
		double vertical2 = 0;
		double shape = 0;
		// With basicCircle set true here, all three layers below run.
		basicCircle = true;
		if (basicCircle) {
			// First layer: range 3 is the cells per side, shape 1 is the half-width and vertical2
			// 6 is the distance, giving 6 faces of 9 calls, 54 in all.
			range = 3;
			shape = 1;
			vertical2 = 6;
			// Below face: x and z step from -1 to +1 while y stays 6 under the projectile.
			// Positions are not rounded, so x=10.5 gives columns 9.5, 10.5 and 11.5.
			ii = immediatesourceentity.m_20185_() - shape;
			jj = immediatesourceentity.m_20186_() - vertical2;
			kk = immediatesourceentity.m_20189_() - shape;
			for (int index0 = 0; index0 < (int) (range); index0++) {
				for (int index1 = 0; index1 < (int) (range); index1++) {
					PoisonBombshellProjectileHitsEffectProcedure.execute(world, ii, jj, kk);
					kk = kk + 1;
				}
				// kk is reset after each inner run so that every row restarts at the same z.
				kk = immediatesourceentity.m_20189_() - shape;
				ii = ii + 1;
			}
			ii = immediatesourceentity.m_20185_() - shape;
			// Above face: the same square, at y+6.
			jj = immediatesourceentity.m_20186_() + vertical2;
			kk = immediatesourceentity.m_20189_() - shape;
			for (int index2 = 0; index2 < (int) (range); index2++) {
				for (int index3 = 0; index3 < (int) (range); index3++) {
					PoisonBombshellProjectileHitsEffectProcedure.execute(world, ii, jj, kk);
					kk = kk + 1;
				}
				kk = immediatesourceentity.m_20189_() - shape;
				ii = ii + 1;
			}
			// Side face at x-6: the outer loop steps y and the inner loop steps z.
			ii = immediatesourceentity.m_20185_() - vertical2;
			jj = immediatesourceentity.m_20186_() - shape;
			kk = immediatesourceentity.m_20189_() - shape;
			for (int index4 = 0; index4 < (int) (range); index4++) {
				for (int index5 = 0; index5 < (int) (range); index5++) {
					PoisonBombshellProjectileHitsEffectProcedure.execute(world, ii, jj, kk);
					kk = kk + 1;
				}
				kk = immediatesourceentity.m_20189_() - shape;
				jj = jj + 1;
			}
			// The matching face at x+6, stepped the same way.
			ii = immediatesourceentity.m_20185_() + vertical2;
			jj = immediatesourceentity.m_20186_() - shape;
			kk = immediatesourceentity.m_20189_() - shape;
			for (int index6 = 0; index6 < (int) (range); index6++) {
				for (int index7 = 0; index7 < (int) (range); index7++) {
					PoisonBombshellProjectileHitsEffectProcedure.execute(world, ii, jj, kk);
					kk = kk + 1;
				}
				kk = immediatesourceentity.m_20189_() - shape;
				jj = jj + 1;
			}
			ii = immediatesourceentity.m_20185_() - shape;
			jj = immediatesourceentity.m_20186_() - shape;
			// Face at z-6: the inner loop steps x instead of z, and the outer loop steps y.
			kk = immediatesourceentity.m_20189_() - vertical2;
			for (int index8 = 0; index8 < (int) (range); index8++) {
				for (int index9 = 0; index9 < (int) (range); index9++) {
					PoisonBombshellProjectileHitsEffectProcedure.execute(world, ii, jj, kk);
					ii = ii + 1;
				}
				ii = immediatesourceentity.m_20185_() - shape;
				jj = jj + 1;
			}
			ii = immediatesourceentity.m_20185_() - shape;
			jj = immediatesourceentity.m_20186_() - shape;
			// The matching face at z+6.
			kk = immediatesourceentity.m_20189_() + vertical2;
			for (int index10 = 0; index10 < (int) (range); index10++) {
				for (int index11 = 0; index11 < (int) (range); index11++) {
					PoisonBombshellProjectileHitsEffectProcedure.execute(world, ii, jj, kk);
					ii = ii + 1;
				}
				ii = immediatesourceentity.m_20185_() - shape;
				jj = jj + 1;
			}
		}
		if (basicCircle) {
			// Second layer: 7x7 squares with half-width 3 at distance 5, 49 calls per face and 294
			// in all. The other two coordinates stay within -3..+3, so these squares meet neither
			// the distance-6 squares nor the cube.
			range = 7;
			shape = 3;
			vertical2 = 5;
			// The six faces repeat the first layer's order and stepping with the new sizes.
			ii = immediatesourceentity.m_20185_() - shape;
			jj = immediatesourceentity.m_20186_() - vertical2;
			kk = immediatesourceentity.m_20189_() - shape;
			for (int index12 = 0; index12 < (int) (range); index12++) {
				for (int index13 = 0; index13 < (int) (range); index13++) {
					PoisonBombshellProjectileHitsEffectProcedure.execute(world, ii, jj, kk);
					kk = kk + 1;
				}
				kk = immediatesourceentity.m_20189_() - shape;
				ii = ii + 1;
			}
			ii = immediatesourceentity.m_20185_() - shape;
			jj = immediatesourceentity.m_20186_() + vertical2;
			kk = immediatesourceentity.m_20189_() - shape;
			for (int index14 = 0; index14 < (int) (range); index14++) {
				for (int index15 = 0; index15 < (int) (range); index15++) {
					PoisonBombshellProjectileHitsEffectProcedure.execute(world, ii, jj, kk);
					kk = kk + 1;
				}
				kk = immediatesourceentity.m_20189_() - shape;
				ii = ii + 1;
			}
			ii = immediatesourceentity.m_20185_() - vertical2;
			jj = immediatesourceentity.m_20186_() - shape;
			kk = immediatesourceentity.m_20189_() - shape;
			for (int index16 = 0; index16 < (int) (range); index16++) {
				for (int index17 = 0; index17 < (int) (range); index17++) {
					PoisonBombshellProjectileHitsEffectProcedure.execute(world, ii, jj, kk);
					kk = kk + 1;
				}
				kk = immediatesourceentity.m_20189_() - shape;
				jj = jj + 1;
			}
			ii = immediatesourceentity.m_20185_() + vertical2;
			jj = immediatesourceentity.m_20186_() - shape;
			kk = immediatesourceentity.m_20189_() - shape;
			for (int index18 = 0; index18 < (int) (range); index18++) {
				for (int index19 = 0; index19 < (int) (range); index19++) {
					PoisonBombshellProjectileHitsEffectProcedure.execute(world, ii, jj, kk);
					kk = kk + 1;
				}
				kk = immediatesourceentity.m_20189_() - shape;
				jj = jj + 1;
			}
			ii = immediatesourceentity.m_20185_() - shape;
			jj = immediatesourceentity.m_20186_() - shape;
			kk = immediatesourceentity.m_20189_() - vertical2;
			for (int index20 = 0; index20 < (int) (range); index20++) {
				for (int index21 = 0; index21 < (int) (range); index21++) {
					PoisonBombshellProjectileHitsEffectProcedure.execute(world, ii, jj, kk);
					ii = ii + 1;
				}
				ii = immediatesourceentity.m_20185_() - shape;
				jj = jj + 1;
			}
			ii = immediatesourceentity.m_20185_() - shape;
			jj = immediatesourceentity.m_20186_() - shape;
			kk = immediatesourceentity.m_20189_() + vertical2;
			for (int index22 = 0; index22 < (int) (range); index22++) {
				for (int index23 = 0; index23 < (int) (range); index23++) {
					PoisonBombshellProjectileHitsEffectProcedure.execute(world, ii, jj, kk);
					ii = ii + 1;
				}
				ii = immediatesourceentity.m_20185_() - shape;
				jj = jj + 1;
			}
		}
		if (basicCircle) {
			// Third layer: a solid cube with range 9 and half-width 4, covering offsets -4..+4 on
			// every axis for 9*9*9 = 729 calls.
			range = 9;
			vertical2 = 4;
			ii = immediatesourceentity.m_20185_() - vertical2;
			jj = immediatesourceentity.m_20186_() - vertical2;
			kk = immediatesourceentity.m_20189_() - vertical2;
			// The loop order is y outermost, then x, then z innermost.
			for (int index24 = 0; index24 < (int) (range); index24++) {
				for (int index25 = 0; index25 < (int) (range); index25++) {
					for (int index26 = 0; index26 < (int) (range); index26++) {
						PoisonBombshellProjectileHitsEffectProcedure.execute(world, ii, jj, kk);
						kk = kk + 1;
					}
					kk = immediatesourceentity.m_20189_() - vertical2;
					ii = ii + 1;
				}
				kk = immediatesourceentity.m_20189_() - vertical2;
				// ii must also be reset here so that each new y level starts again at x-4.
				ii = immediatesourceentity.m_20185_() - vertical2;
				jj = jj + 1;
			}
		}
	}
}
