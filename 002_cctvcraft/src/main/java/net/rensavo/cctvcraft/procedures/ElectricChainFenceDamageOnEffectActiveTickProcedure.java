/*
 * Deals 1 damage to a living entity per call, only on the server side; null and non-living
 * entities are left alone.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ElectricChainFenceDamageOnEffectActiveTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_6469_(DamageSource.f_19318_, 1);
	}
}
