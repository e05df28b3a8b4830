package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

/**
 * Poisons every living entity standing in the block cell at x, y, z, as the poison round does.
 */
public class PoisonBombshellProjectileHitsEffectProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// The box is the whole one-block cell holding x, y, z. Every living entity found there is
		// poisoned for 300 ticks (15 seconds at 20 ticks a second), at amplifier 0 with no
		// particles.
		for (LivingEntity entityiterator : world.m_6443_(LivingEntity.class, new AABB(BlockPos.m_274561_(x, y, z)), e -> true)) {
			if (!entityiterator.f_19853_.m_5776_())
				entityiterator.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 300, 0, false, false));
		}
	}
}
