/*
 * Runs LavaBombshellProjectileHitsEffectProcedure.execute at a fixed 3D pattern of points centred
 * on the values that m_20185_, m_20186_ and m_20189_ return for the source entity, and passes the
 * world straight through. A solid 9×9×9 core is surrounded by two shells of square plates, one
 * plate on each of the six axis directions: 7×7 plates five units out and 3×3 plates six units
 * out. Every region sets its size and offsets and resets the three position variables from the
 * entity before each plate, so no region depends on values another left behind. In total there are
 * 54 + 294 + 729 = 1077 calls.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class LavaBombshellProjectileHitsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		// Without a source entity there is no centre to measure from, so no effect calls are made.
		if (immediatesourceentity == null)
			return;
		// spoiler is set to true below and never changed, so all three regions run, with Ring 1
		// first and the core last.
		boolean spoiler = false;
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		// cubeSizeA is the edge length of a plate or cube in points. offsetSizeA is how far the
		// plate starts below the centre on its two in-plane axes. offsetSizeB is the plate's
		// distance from the centre along its normal axis.
		double cubeSizeA = 0;
		double offsetSizeB = 0;
		double offsetSizeA = 0;
		//#region Ring 1
		spoiler = true;
		if (spoiler) {
			// Ring 1 plates span centre−1 to centre+1 and sit six units out, giving 6 × 9 = 54
			// calls.
			cubeSizeA = 3;
			offsetSizeA = 1;
			offsetSizeB = 6;
			//Side 1: Minus Y
			posX = immediatesourceentity.m_20185_() - offsetSizeA;
			posY = immediatesourceentity.m_20186_() - offsetSizeB;
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;

			for (int i0 = 0; i0 < (int) cubeSizeA; i0++) {
				for (int index1 = 0; index1 < (int) cubeSizeA; index1++) {
					LavaBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
					posZ += 1;
				}
				// Z returns to its start before X advances, so each outer step begins a fresh row.
				// Without this, Z would keep climbing past the plate.
				posZ = immediatesourceentity.m_20189_() - offsetSizeA;
				posX += 1;
			}
			//Side 2: Plus Y
			posX = immediatesourceentity.m_20185_() - offsetSizeA;
			posY = immediatesourceentity.m_20186_() + offsetSizeB;
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;

			for (int i3 = 0; i3 < (int) cubeSizeA; i3++) {
				for (int index4 = 0; index4 < (int) cubeSizeA; index4++) {
					LavaBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
					posZ += 1;
				}
				posZ = immediatesourceentity.m_20189_() - offsetSizeA;
				posX += 1;
			}
			//Side 3: Minus X
			posX = immediatesourceentity.m_20185_() - offsetSizeB;
			posY = immediatesourceentity.m_20186_() - offsetSizeA;
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;

			for (int i6 = 0; i6 < (int) cubeSizeA; i6++) {
				for (int index7 = 0; index7 < (int) cubeSizeA; index7++) {
					LavaBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
					posZ += 1;
				}
				posZ = immediatesourceentity.m_20189_() - offsetSizeA;
				posY += 1;
			}
			//Side 4: Plus X
			posX = immediatesourceentity.m_20185_() + offsetSizeB;
			posY = immediatesourceentity.m_20186_() - offsetSizeA;
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;

			for (int i9 = 0; i9 < (int) cubeSizeA; i9++) {
				for (int index10 = 0; index10 < (int) cubeSizeA; index10++) {
					LavaBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
					posZ += 1;
				}
				posZ = immediatesourceentity.m_20189_() - offsetSizeA;
				posY += 1;
			}
			//Side 5: Minus Z
			posX = immediatesourceentity.m_20185_() - offsetSizeA;
			posY = immediatesourceentity.m_20186_() - offsetSizeA;
			posZ = immediatesourceentity.m_20189_() - offsetSizeB;

			for (int i12 = 0; i12 < (int) cubeSizeA; i12++) {
				for (int index13 = 0; index13 < (int) cubeSizeA; index13++) {
					LavaBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
					posX += 1;
				}
				posX = immediatesourceentity.m_20185_() - offsetSizeA;
				posY += 1;
			}
			//Side 6: Plus Z
			posX = immediatesourceentity.m_20185_() - offsetSizeA;
			posY = immediatesourceentity.m_20186_() - offsetSizeA;
			posZ = immediatesourceentity.m_20189_() + offsetSizeB;

			for (int i15 = 0; i15 < (int) cubeSizeA; i15++) {
				for (int index16 = 0; index16 < (int) cubeSizeA; index16++) {
					LavaBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
					posX += 1;
				}
				posX = immediatesourceentity.m_20185_() - offsetSizeA;
				posY += 1;
			}
		}
		//#endregion
		//#region Ring 2
		if (spoiler) {
			// An edge of 7 starting 3 below the centre spans centre−3 to centre+3, five units out,
			// giving 6 × 49 = 294 calls. Because 5 exceeds the core's reach of 4, these plates sit
			// just outside the core. Each plate's fixed coordinate of ±5 also lies outside the ±3
			// span of the other plates, so the plates do not share points.
			cubeSizeA = 7;
			offsetSizeA = 3;
			offsetSizeB = 5;
			//Side 1: Minus Y
			posX = immediatesourceentity.m_20185_() - offsetSizeA;
			posY = immediatesourceentity.m_20186_() - offsetSizeB;
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;

			for (int i18 = 0; i18 < (int) cubeSizeA; i18++) {
				for (int index19 = 0; index19 < (int) cubeSizeA; index19++) {
					LavaBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
					posZ += 1;
				}
				posZ = immediatesourceentity.m_20189_() - offsetSizeA;
				posX += 1;
			}
			//Side 2: Plus Y
			posX = immediatesourceentity.m_20185_() - offsetSizeA;
			posY = immediatesourceentity.m_20186_() + offsetSizeB;
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;

			for (int i21 = 0; i21 < (int) cubeSizeA; i21++) {
				for (int index22 = 0; index22 < (int) cubeSizeA; index22++) {
					LavaBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
					posZ += 1;
				}
				posZ = immediatesourceentity.m_20189_() - offsetSizeA;
				posX += 1;
			}
			//Side 3: Minus X
			posX = immediatesourceentity.m_20185_() - offsetSizeB;
			posY = immediatesourceentity.m_20186_() - offsetSizeA;
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;

			for (int i24 = 0; i24 < (int) cubeSizeA; i24++) {
				for (int index25 = 0; index25 < (int) cubeSizeA; index25++) {
					LavaBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
					posZ += 1;
				}
				posZ = immediatesourceentity.m_20189_() - offsetSizeA;
				posY += 1;
			}
			//Side 4: Plus X
			posX = immediatesourceentity.m_20185_() + offsetSizeB;
			posY = immediatesourceentity.m_20186_() - offsetSizeA;
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;

			for (int i27 = 0; i27 < (int) cubeSizeA; i27++) {
				for (int index28 = 0; index28 < (int) cubeSizeA; index28++) {
					LavaBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
					posZ += 1;
				}
				posZ = immediatesourceentity.m_20189_() - offsetSizeA;
				posY += 1;
			}
			//Side 5: Minus Z
			posX = immediatesourceentity.m_20185_() - offsetSizeA;
			posY = immediatesourceentity.m_20186_() - offsetSizeA;
			posZ = immediatesourceentity.m_20189_() - offsetSizeB;

			for (int i30 = 0; i30 < (int) cubeSizeA; i30++) {
				for (int index31 = 0; index31 < (int) cubeSizeA; index31++) {
					LavaBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
					posX += 1;
				}
				posX = immediatesourceentity.m_20185_() - offsetSizeA;
				posY += 1;
			}
			//Side 6: Plus Z
			posX = immediatesourceentity.m_20185_() - offsetSizeA;
			posY = immediatesourceentity.m_20186_() - offsetSizeA;
			posZ = immediatesourceentity.m_20189_() + offsetSizeB;

			for (int i33 = 0; i33 < (int) cubeSizeA; i33++) {
				for (int index34 = 0; index34 < (int) cubeSizeA; index34++) {
					LavaBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
					posX += 1;
				}
				posX = immediatesourceentity.m_20185_() - offsetSizeA;
				posY += 1;
			}
		}
		//#endregion
		//#region Core Cube
		if (spoiler) {
			// Nine points per axis starting 4 below each centre value cover centre−4 to centre+4
			// inclusive, giving 729 calls. offsetSizeB keeps its Ring 2 value and is not read
			// here.
			cubeSizeA = 9;
			offsetSizeA = 4;

			posX = immediatesourceentity.m_20185_() - offsetSizeA;
			posY = immediatesourceentity.m_20186_() - offsetSizeA;
			posZ = immediatesourceentity.m_20189_() - offsetSizeA;

			// The loops nest Y outermost, then X, then Z, so Z varies fastest. With centre (cx,
			// cy, cz), the first calls are at (cx−4, cy−4, cz−4), then (cx−4, cy−4, cz−3), and so
			// on.
			for (int i36 = 0; i36 < (int) cubeSizeA; i36++) {
				for (int index37 = 0; index37 < (int) cubeSizeA; index37++) {
					for (int index38 = 0; index38 < (int) cubeSizeA; index38++) {
						LavaBombshellProjectileHitsEffectProcedure.execute(world, posX, posY, posZ);
						posZ += 1;
					}
					posZ = immediatesourceentity.m_20189_() - offsetSizeA;
					posX += 1;
				}
				posZ = immediatesourceentity.m_20189_() - offsetSizeA;
				// X is reset along with Z before Y steps up, so each new layer starts again at the
				// same corner.
				posX = immediatesourceentity.m_20185_() - offsetSizeA;
				posY += 1;
			}
		}
		//#endregion
	}
}
