/*
 * Slows and hurts an entity touching barbed wire, but only when its values from m_20185_, m_20186_
 * and m_20189_ differ from those saved under PosX, PosY and PosZ in its persistent data. On a
 * change it saves the new values and clamps every component of the m_20184_ vector to the range
 * from -0.003 to 0.003. A living entity also takes 2 damage from a source whose death message key
 * is death.attack.cctvcraft.barbed_wire. An entity whose three values match the saved ones is left
 * untouched.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class BarbedWireEntityCollidesInTheBlockProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double Speed = 0;
		double SpeedNegative = 0;
		// Any one differing value is enough to trigger the effect, and the values are saved before
		// anything else runs, so a later call with the same values does nothing.
		if (entity.getPersistentData().m_128459_("PosX") != entity.m_20185_()
				|| entity.getPersistentData().m_128459_("PosY") != entity.m_20186_()
				|| entity.getPersistentData().m_128459_("PosZ") != entity.m_20189_()) {
			entity.getPersistentData().m_128347_("PosX", entity.m_20185_());
			entity.getPersistentData().m_128347_("PosY", entity.m_20186_());
			entity.getPersistentData().m_128347_("PosZ", entity.m_20189_());
			Speed = 0.003D;
			SpeedNegative = -0.003D;
			// The vector is clamped one component at a time: the third, then the second, then the
			// first. Each step reads m_20184_ again, so earlier clamps are kept. For example, a
			// component of 0.05 becomes 0.003, one of -0.01 becomes -0.003, and one of 0.001 is
			// left as it is.
			if (entity.m_20184_().m_7094_() > Speed) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_(), Speed));
			} else if (entity.m_20184_().m_7094_() < SpeedNegative) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_(), SpeedNegative));
			}
			if (entity.m_20184_().m_7098_() > Speed) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), Speed, entity.m_20184_().m_7094_()));
			} else if (entity.m_20184_().m_7098_() < SpeedNegative) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), SpeedNegative, entity.m_20184_().m_7094_()));
			}
			if (entity.m_20184_().m_7096_() > Speed) {
				entity.m_20256_(new Vec3(Speed, entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_()));
			} else if (entity.m_20184_().m_7096_() < SpeedNegative) {
				entity.m_20256_(new Vec3(SpeedNegative, entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_()));
			}
			// Entities that are not LivingEntity instances are only slowed and take no damage.
			if (entity instanceof LivingEntity _entity) {
				_entity.m_6469_(new DamageSource((Holder) _entity.f_19853_.m_9598_().m_175515_(Registries.f_268580_)
						.m_246971_(DamageTypes.f_268433_)) {
					public Component m_6157_(LivingEntity _msgEntity) {
						return Component.m_237115_("death.attack." + "cctvcraft" + "." + "barbed_wire");
					}
				}, (float) 2);
			}
		}
	}
}
