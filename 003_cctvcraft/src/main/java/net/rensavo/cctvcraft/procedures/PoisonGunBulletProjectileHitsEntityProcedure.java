/*
 * Applies a staged series of effects to an entity struck by the poison bullet: poison at once,
 * then mining fatigue and weakness through delayed tasks handed to CctvcraftMod.queueServerWork
 * with delays of 100 and 300.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.CctvcraftMod;

public class PoisonGunBulletProjectileHitsEntityProcedure {

	/**
	 * A null entity returns before anything is queued.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Durations are in game ticks, so 300 is 15 seconds; amplifier 0 is level I, and the two
		// false flags mean not ambient and no particles.
		if (entity instanceof LivingEntity _entity)
			_entity.addEffect(new MobEffectInstance(MobEffects.POISON, 300, 0, false, false));
		// The lambda holds the same entity and checks its type again when it runs.
		CctvcraftMod.queueServerWork(100, () -> {
			if (entity instanceof LivingEntity _entity)
				_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 500, 0, false, false));
		});
		CctvcraftMod.queueServerWork(300, () -> {
			if (entity instanceof LivingEntity _entity)
				_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 600, 0, false, false));
		});
	}
}
