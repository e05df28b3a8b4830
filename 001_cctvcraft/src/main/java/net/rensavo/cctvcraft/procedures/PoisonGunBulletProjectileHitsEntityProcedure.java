/*
 * Applies a timed chain of three status effects to a living entity that a projectile hits. The
 * first effect starts at once; two more follow through CctvcraftMod.queueServerWork with delays
 * 100 and 300.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.CctvcraftMod;

public class PoisonGunBulletProjectileHitsEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Duration 300 ticks at amplifier 0; the two false flags turn off the ambient and particle
		// settings of MobEffectInstance.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) 300, (int) 0, (false), (false)));
		// Each queued task rechecks the entity type and side when it runs. An entity that has
		// become client-side by then gets no effect.
		CctvcraftMod.queueServerWork(100, () -> {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19599_, (int) 500, (int) 0, (false), (false)));
		});
		CctvcraftMod.queueServerWork(300, () -> {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, (int) 600, (int) 0, (false), (false)));
		});
	}
}
