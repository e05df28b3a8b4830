/*
 * Fills a fixed pattern of cells around the projectile with calls to
 * WaterBombshellProjectileHitsEffectProcedure, one call per cell. Three stages run in order, and
 * each one recomputes its start positions from the projectile. The first stage places six 3x3
 * patches six blocks out along each axis, and the second places six 7x7 patches five blocks out.
 * The third fills a solid 9x9x9 cube centred on the projectile. The first stage makes 54 calls,
 * the second 294 and the third 729, so each hit makes 1077 calls in all.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class WaterBombshellProjectileHitsProcedure {
    /**
     * Returns before any work when there is no projectile. Every cell position comes from the
     * projectile's m_20185_, m_20186_ and m_20189_ values.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
        if (immediatesourceentity == null)
            return;
		// spoiler is set to true before the three guards are checked, so all three stages run on
		// every call.
		boolean spoiler = false;
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		// cubeSizeA is the edge length of a patch, offsetSizeA is its half-width, and offsetSizeB
		// is how far the patch sits from the projectile; each stage sets these before its loops.
		double cubeSizeA = 0;
		double offsetSizeB = 0;
		double offsetSizeA = 0;
		spoiler = true;
		// 3x3 patches six blocks out on each side
		if (spoiler) {
		cubeSizeA = 3;
		offsetSizeA = 1;
		offsetSizeB = 6;
		// With bases of (10.5, 64, 20.5), this bottom patch sits at y 58 and covers x 9.5 to 11.5
		// and z 19.5 to 21.5. The fractional parts are passed on unchanged, because only the loop
		// counts are cast to int.
		posX = immediatesourceentity.m_20185_() - offsetSizeA;
		posY = immediatesourceentity.m_20186_() - offsetSizeB;
		posZ = immediatesourceentity.m_20189_() - offsetSizeA;
		for(int index0 = 0; index0 < (int) cubeSizeA; index0++) {
			for(int index1 = 0; index1 < (int) cubeSizeA; index1++) {
				WaterBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
				posZ = posZ + 1;
			}
			// Z is reset to the start of the row before X advances; without this, each row would
			// start where the previous row ended and the patch would become a diagonal strip.
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;
			posX = posX + 1;
		}
		posX = immediatesourceentity.m_20185_() - offsetSizeA;
		posY = immediatesourceentity.m_20186_() + offsetSizeB;
		posZ = immediatesourceentity.m_20189_() - offsetSizeA;
		for(int index2 = 0; index2 < (int) cubeSizeA; index2++) {
			for(int index3 = 0; index3 < (int) cubeSizeA; index3++) {
				WaterBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
				posZ = posZ + 1;
			}
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;
			posX = posX + 1;
		}
		// The two X-facing patches hold X fixed at minus or plus offsetSizeB and vary Z in the
		// inner loop and Y in the outer loop.
		posX = immediatesourceentity.m_20185_() - offsetSizeB;
		posY = immediatesourceentity.m_20186_() - offsetSizeA;
		posZ = immediatesourceentity.m_20189_() - offsetSizeA;
		for(int index4 = 0; index4 < (int) cubeSizeA; index4++) {
			for(int index5 = 0; index5 < (int) cubeSizeA; index5++) {
				WaterBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
				posZ = posZ + 1;
			}
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;
			posY = posY + 1;
		}
		posX = immediatesourceentity.m_20185_() + offsetSizeB;
		posY = immediatesourceentity.m_20186_() - offsetSizeA;
		posZ = immediatesourceentity.m_20189_() - offsetSizeA;
		for(int index6 = 0; index6 < (int) cubeSizeA; index6++) {
			for(int index7 = 0; index7 < (int) cubeSizeA; index7++) {
				WaterBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
				posZ = posZ + 1;
			}
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;
			posY = posY + 1;
		}
		// The two Z-facing patches hold Z fixed and step X in the inner loop, so X is the value
		// reset after each row.
		posX = immediatesourceentity.m_20185_() - offsetSizeA;
		posY = immediatesourceentity.m_20186_() - offsetSizeA;
		posZ = immediatesourceentity.m_20189_() - offsetSizeB;
		for(int index8 = 0; index8 < (int) cubeSizeA; index8++) {
			for(int index9 = 0; index9 < (int) cubeSizeA; index9++) {
				WaterBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
				posX = posX + 1;
			}
			posX = immediatesourceentity.m_20185_() - offsetSizeA;
			posY = posY + 1;
		}
		posX = immediatesourceentity.m_20185_() - offsetSizeA;
		posY = immediatesourceentity.m_20186_() - offsetSizeA;
		posZ = immediatesourceentity.m_20189_() + offsetSizeB;
		for(int index10 = 0; index10 < (int) cubeSizeA; index10++) {
			for(int index11 = 0; index11 < (int) cubeSizeA; index11++) {
				WaterBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
				posX = posX + 1;
			}
			posX = immediatesourceentity.m_20185_() - offsetSizeA;
			posY = posY + 1;
		}
		}
		// 7x7 patches five blocks out on each side
		if (spoiler) {
		// With a half-width of 3, each patch spans 7 cells, from minus 3 to plus 3, which gives 49
		// calls per patch and 294 calls for the six faces.
		cubeSizeA = 7;
		offsetSizeA = 3;
		offsetSizeB = 5;
		posX = immediatesourceentity.m_20185_() - offsetSizeA;
		posY = immediatesourceentity.m_20186_() - offsetSizeB;
		posZ = immediatesourceentity.m_20189_() - offsetSizeA;
		for(int index12 = 0; index12 < (int) cubeSizeA; index12++) {
			for(int index13 = 0; index13 < (int) cubeSizeA; index13++) {
				WaterBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
				posZ = posZ + 1;
			}
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;
			posX = posX + 1;
		}
		posX = immediatesourceentity.m_20185_() - offsetSizeA;
		posY = immediatesourceentity.m_20186_() + offsetSizeB;
		posZ = immediatesourceentity.m_20189_() - offsetSizeA;
		for(int index14 = 0; index14 < (int) cubeSizeA; index14++) {
			for(int index15 = 0; index15 < (int) cubeSizeA; index15++) {
				WaterBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
				posZ = posZ + 1;
			}
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;
			posX = posX + 1;
		}
		posX = immediatesourceentity.m_20185_() - offsetSizeB;
		posY = immediatesourceentity.m_20186_() - offsetSizeA;
		posZ = immediatesourceentity.m_20189_() - offsetSizeA;
		for(int index16 = 0; index16 < (int) cubeSizeA; index16++) {
			for(int index17 = 0; index17 < (int) cubeSizeA; index17++) {
				WaterBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
				posZ = posZ + 1;
			}
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;
			posY = posY + 1;
		}
		posX = immediatesourceentity.m_20185_() + offsetSizeB;
		posY = immediatesourceentity.m_20186_() - offsetSizeA;
		posZ = immediatesourceentity.m_20189_() - offsetSizeA;
		for(int index18 = 0; index18 < (int) cubeSizeA; index18++) {
			for(int index19 = 0; index19 < (int) cubeSizeA; index19++) {
				WaterBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
				posZ = posZ + 1;
			}
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;
			posY = posY + 1;
		}
		posX = immediatesourceentity.m_20185_() - offsetSizeA;
		posY = immediatesourceentity.m_20186_() - offsetSizeA;
		posZ = immediatesourceentity.m_20189_() - offsetSizeB;
		for(int index20 = 0; index20 < (int) cubeSizeA; index20++) {
			for(int index21 = 0; index21 < (int) cubeSizeA; index21++) {
				WaterBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
				posX = posX + 1;
			}
			posX = immediatesourceentity.m_20185_() - offsetSizeA;
			posY = posY + 1;
		}
		posX = immediatesourceentity.m_20185_() - offsetSizeA;
		posY = immediatesourceentity.m_20186_() - offsetSizeA;
		posZ = immediatesourceentity.m_20189_() + offsetSizeB;
		for(int index22 = 0; index22 < (int) cubeSizeA; index22++) {
			for(int index23 = 0; index23 < (int) cubeSizeA; index23++) {
				WaterBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
				posX = posX + 1;
			}
			posX = immediatesourceentity.m_20185_() - offsetSizeA;
			posY = posY + 1;
		}
		}
		// solid 9x9x9 cube around the impact
		if (spoiler) {
		// A half-width of 4 spans minus 4 to plus 4 on every axis, which makes 729 calls. The
		// patches at distances 5 and 6 lie just outside this cube.
		cubeSizeA = 9;
		offsetSizeA = 4;
		posX = immediatesourceentity.m_20185_() - offsetSizeA;
		posY = immediatesourceentity.m_20186_() - offsetSizeA;
		posZ = immediatesourceentity.m_20189_() - offsetSizeA;
		// Y is the outer loop, X the middle loop and Z the inner loop.
		for(int index24 = 0; index24 < (int) cubeSizeA; index24++) {
			for(int index25 = 0; index25 < (int) cubeSizeA; index25++) {
				for(int index26 = 0; index26 < (int) cubeSizeA; index26++) {
					WaterBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
					posZ = posZ + 1;
				}
				posZ = immediatesourceentity.m_20189_() - offsetSizeA;
				posX = posX + 1;
			}
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;
			// X and Z both return to their starting corner at the end of each layer, before Y
			// steps up; otherwise the next layer would be shifted sideways by 9 cells.
			posX = immediatesourceentity.m_20185_() - offsetSizeA;
			posY = posY + 1;
		}
		}
	}
}
