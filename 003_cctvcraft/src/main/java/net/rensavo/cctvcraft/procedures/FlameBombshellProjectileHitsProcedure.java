/*
 * Runs FlameBombshellProjectileHitsEffectProcedure.execute once at each position in a rough ball
 * around the entity passed in. Three blocks run in turn: six 3x3 faces at distance 6, then six 7x7
 * faces at distance 5, then a solid 9x9x9 cube reaching to distance 4. That comes to 54 + 294 +
 * 729 = 1077 calls. Every position is an offset from the values m_20185_, m_20186_ and m_20189_
 * return on the entity, used for set_x, set_y and set_z. The blocks' offsets are disjoint, so no
 * position is visited twice.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class FlameBombshellProjectileHitsProcedure {
    /**
     * Offsets are added to the entity's coordinates without rounding, so a fractional entity
     * position yields fractional coordinates for every effect call.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
        // A null entity gives no reference point, so the method returns before any effect call.
        if (immediatesourceentity == null) return;
        boolean setDic = false;
        double set_x = 0;
        double set_y = 0;
        double set_z = 0;
        double sizeLength = 0;
        double justmajor = 0;
        double justminor = 0;
        setDic = true;
        // six 3x3 planes, 6 blocks out from the entity on each axis
        if (setDic) {
            // sizeLength is the face width, justminor the half-width (offsets -1..+1) and
            // justmajor the distance of the face from the entity.
            sizeLength = 3;
            justminor = 1;
            justmajor = 6;
            // Example: with the entity at (10, 64, 20) this first face starts at (9, 58, 19) and
            // covers x 9..11 and z 19..21 at y 58, which is nine calls.
            set_x = immediatesourceentity.m_20185_() - justminor;
            set_y = immediatesourceentity.m_20186_() - justmajor;
            set_z = immediatesourceentity.m_20189_() - justminor;
            for (int index0 = 0; index0 < (int) sizeLength; index0++) {
                for (int index1 = 0; index1 < (int) sizeLength; index1++) {
                    FlameBombshellProjectileHitsEffectProcedure.execute(world, set_x, set_y, set_z);
                    set_z += 1;
                }
                // Putting set_z back to the face's start before stepping set_x keeps each row on
                // the same 3-wide strip; without it z would run on to 22, 23 and beyond.
                set_z = immediatesourceentity.m_20189_() - justminor;
                set_x += 1;
            }
            set_x = immediatesourceentity.m_20185_() - justminor;
            set_y = immediatesourceentity.m_20186_() + justmajor;
            set_z = immediatesourceentity.m_20189_() - justminor;
            for (int index2 = 0; index2 < (int) sizeLength; index2++) {
                for (int index3 = 0; index3 < (int) sizeLength; index3++) {
                    FlameBombshellProjectileHitsEffectProcedure.execute(world, set_x, set_y, set_z);
                    set_z += 1;
                }
                set_z = immediatesourceentity.m_20189_() - justminor;
                set_x += 1;
            }
            // The two faces across the m_20185_ axis hold set_x fixed at -6 or +6, sweep z in the
            // inner loop and y in the outer loop.
            set_x = immediatesourceentity.m_20185_() - justmajor;
            set_y = immediatesourceentity.m_20186_() - justminor;
            set_z = immediatesourceentity.m_20189_() - justminor;
            for (int index4 = 0; index4 < (int) sizeLength; index4++) {
                for (int index5 = 0; index5 < (int) sizeLength; index5++) {
                    FlameBombshellProjectileHitsEffectProcedure.execute(world, set_x, set_y, set_z);
                    set_z += 1;
                }
                set_z = immediatesourceentity.m_20189_() - justminor;
                set_y += 1;
            }
            set_x = immediatesourceentity.m_20185_() + justmajor;
            set_y = immediatesourceentity.m_20186_() - justminor;
            set_z = immediatesourceentity.m_20189_() - justminor;
            for (int index6 = 0; index6 < (int) sizeLength; index6++) {
                for (int index7 = 0; index7 < (int) sizeLength; index7++) {
                    FlameBombshellProjectileHitsEffectProcedure.execute(world, set_x, set_y, set_z);
                    set_z += 1;
                }
                set_z = immediatesourceentity.m_20189_() - justminor;
                set_y += 1;
            }
            // The two faces across the m_20189_ axis hold set_z fixed and sweep x inner, y outer,
            // so here x is the value reset after each row.
            set_x = immediatesourceentity.m_20185_() - justminor;
            set_y = immediatesourceentity.m_20186_() - justminor;
            set_z = immediatesourceentity.m_20189_() - justmajor;
            for (int index8 = 0; index8 < (int) sizeLength; index8++) {
                for (int index9 = 0; index9 < (int) sizeLength; index9++) {
                    FlameBombshellProjectileHitsEffectProcedure.execute(world, set_x, set_y, set_z);
                    set_x += 1;
                }
                set_x = immediatesourceentity.m_20185_() - justminor;
                set_y += 1;
            }
            set_x = immediatesourceentity.m_20185_() - justminor;
            set_y = immediatesourceentity.m_20186_() - justminor;
            set_z = immediatesourceentity.m_20189_() + justmajor;
            for (int index10 = 0; index10 < (int) sizeLength; index10++) {
                for (int index11 = 0; index11 < (int) sizeLength; index11++) {
                    FlameBombshellProjectileHitsEffectProcedure.execute(world, set_x, set_y, set_z);
                    set_x += 1;
                }
                set_x = immediatesourceentity.m_20185_() - justminor;
                set_y += 1;
            }
        }
        // six 7x7 planes, 5 blocks out from the entity on each axis
        if (setDic) {
            // The same six faces are widened to 7 (offsets -3..+3) and pulled in to distance 5;
            // they meet neither the 3x3 faces nor each other, because every other axis stays
            // within ±3.
            sizeLength = 7;
            justminor = 3;
            justmajor = 5;
            // Example: an entity at (10, 64, 20) gives a bottom face at y 59 covering x 7..13 and
            // z 17..23, which is 49 calls.
            set_x = immediatesourceentity.m_20185_() - justminor;
            set_y = immediatesourceentity.m_20186_() - justmajor;
            set_z = immediatesourceentity.m_20189_() - justminor;
            for (int index12 = 0; index12 < (int) sizeLength; index12++) {
                for (int index13 = 0; index13 < (int) sizeLength; index13++) {
                    FlameBombshellProjectileHitsEffectProcedure.execute(world, set_x, set_y, set_z);
                    set_z += 1;
                }
                set_z = immediatesourceentity.m_20189_() - justminor;
                set_x += 1;
            }
            set_x = immediatesourceentity.m_20185_() - justminor;
            set_y = immediatesourceentity.m_20186_() + justmajor;
            set_z = immediatesourceentity.m_20189_() - justminor;
            for (int index14 = 0; index14 < (int) sizeLength; index14++) {
                for (int index15 = 0; index15 < (int) sizeLength; index15++) {
                    FlameBombshellProjectileHitsEffectProcedure.execute(world, set_x, set_y, set_z);
                    set_z += 1;
                }
                set_z = immediatesourceentity.m_20189_() - justminor;
                set_x += 1;
            }
            // As in the first block, these faces keep set_x at ±5 and step y in the outer loop, so
            // z is the value reset per row.
            set_x = immediatesourceentity.m_20185_() - justmajor;
            set_y = immediatesourceentity.m_20186_() - justminor;
            set_z = immediatesourceentity.m_20189_() - justminor;
            for (int index16 = 0; index16 < (int) sizeLength; index16++) {
                for (int index17 = 0; index17 < (int) sizeLength; index17++) {
                    FlameBombshellProjectileHitsEffectProcedure.execute(world, set_x, set_y, set_z);
                    set_z += 1;
                }
                set_z = immediatesourceentity.m_20189_() - justminor;
                set_y += 1;
            }
            set_x = immediatesourceentity.m_20185_() + justmajor;
            set_y = immediatesourceentity.m_20186_() - justminor;
            set_z = immediatesourceentity.m_20189_() - justminor;
            for (int index18 = 0; index18 < (int) sizeLength; index18++) {
                for (int index19 = 0; index19 < (int) sizeLength; index19++) {
                    FlameBombshellProjectileHitsEffectProcedure.execute(world, set_x, set_y, set_z);
                    set_z += 1;
                }
                set_z = immediatesourceentity.m_20189_() - justminor;
                set_y += 1;
            }
            set_x = immediatesourceentity.m_20185_() - justminor;
            set_y = immediatesourceentity.m_20186_() - justminor;
            set_z = immediatesourceentity.m_20189_() - justmajor;
            for (int index20 = 0; index20 < (int) sizeLength; index20++) {
                for (int index21 = 0; index21 < (int) sizeLength; index21++) {
                    FlameBombshellProjectileHitsEffectProcedure.execute(world, set_x, set_y, set_z);
                    set_x += 1;
                }
                set_x = immediatesourceentity.m_20185_() - justminor;
                set_y += 1;
            }
            set_x = immediatesourceentity.m_20185_() - justminor;
            set_y = immediatesourceentity.m_20186_() - justminor;
            set_z = immediatesourceentity.m_20189_() + justmajor;
            for (int index22 = 0; index22 < (int) sizeLength; index22++) {
                for (int index23 = 0; index23 < (int) sizeLength; index23++) {
                    FlameBombshellProjectileHitsEffectProcedure.execute(world, set_x, set_y, set_z);
                    set_x += 1;
                }
                set_x = immediatesourceentity.m_20185_() - justminor;
                set_y += 1;
            }
        }
        // solid 9x9x9 cube centred on the entity
        if (setDic) {
            // The cube spans offsets -4..+4 on every axis, which stops just inside the distance-5
            // faces, so the three blocks never overlap.
            sizeLength = 9;
            justminor = 4;
            set_x = immediatesourceentity.m_20185_() - justminor;
            set_y = immediatesourceentity.m_20186_() - justminor;
            set_z = immediatesourceentity.m_20189_() - justminor;
            // Nesting is y outermost, then x, then z, which gives 9 * 9 * 9 = 729 effect calls.
            for (int index24 = 0; index24 < (int) sizeLength; index24++) {
                for (int index25 = 0; index25 < (int) sizeLength; index25++) {
                    for (int index26 = 0; index26 < (int) sizeLength; index26++) {
                        FlameBombshellProjectileHitsEffectProcedure.execute(world, set_x, set_y, set_z);
                        set_z += 1;
                    }
                    // After each run of nine z steps, z returns to its start while x advances one.
                    set_z = immediatesourceentity.m_20189_() - justminor;
                    set_x += 1;
                }
                set_z = immediatesourceentity.m_20189_() - justminor;
                // After each full x-z layer, x goes back to the corner before y moves up one;
                // without this reset x would sit at offset +5 and the next layer would start
                // outside the cube.
                set_x = immediatesourceentity.m_20185_() - justminor;
                set_y += 1;
            }
        }
    }
}
