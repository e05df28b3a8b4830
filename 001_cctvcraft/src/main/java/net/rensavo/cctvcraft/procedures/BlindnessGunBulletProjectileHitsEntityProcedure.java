/*
 * Gives a hit living entity a MobEffects.f_19610_ effect, then queues a MobEffects.f_19597_ effect
 * through CctvcraftMod.queueServerWork with the count 300.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.CctvcraftMod;

public class BlindnessGunBulletProjectileHitsEntityProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Both effects last 300 ticks at amplifier 0, with the ambient and visible flags false.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 300, 0, false, false));
		{
			{
				final Entity finalentity = entity;
				// The queued lambda re-runs the LivingEntity and m_5776_ tests itself.
				CctvcraftMod.queueServerWork(300, () -> {
					if (finalentity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 300, 0, false, false));
				});
			}
		}
	}
}
