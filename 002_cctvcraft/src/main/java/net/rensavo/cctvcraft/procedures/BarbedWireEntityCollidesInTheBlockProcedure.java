/*
 * Slows and damages an entity that has moved since this procedure last recorded it. It compares
 * the doubles stored under PosX, PosY and PosZ in the entity's persistent data with its current
 * coordinates. Only when one of them differs does it save the new ones, clamp each velocity
 * component into -0.003 to 0.003 and deal 2 damage to living entities.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class BarbedWireEntityCollidesInTheBlockProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double speed = 0;
		double speed2 = 0;
		// If the entity stays at the stored position, the whole block is skipped, so an entity
		// that does not move takes no damage or slowdown here.
		if (entity.getPersistentData().m_128459_("PosX") != entity.m_20185_() || entity.getPersistentData().m_128459_("PosY") != entity.m_20186_()
				|| entity.getPersistentData().m_128459_("PosZ") != entity.m_20189_()) {
			entity.getPersistentData().m_128347_("PosX", entity.m_20185_());
			entity.getPersistentData().m_128347_("PosY", entity.m_20186_());
			entity.getPersistentData().m_128347_("PosZ", entity.m_20189_());
			// The clamp bounds are symmetric. For example, a component of 0.5 becomes 0.003, one
			// of -0.1 becomes -0.003, and 0.001 stays as it is.
			speed = 0.003;
			speed2 = -0.003;
			// The third, second and first components are clamped in turn, and each step rereads
			// the velocity, so an earlier clamp is kept when the next Vec3 is built.
			if ((entity.m_20184_().m_7094_()) > speed) {
				entity.m_20256_(new Vec3((entity.m_20184_().m_7096_()), (entity.m_20184_().m_7098_()), speed));
			} else {
				if ((entity.m_20184_().m_7094_()) < speed2) {
					entity.m_20256_(new Vec3((entity.m_20184_().m_7096_()), (entity.m_20184_().m_7098_()), speed2));
				}
			}
			if ((entity.m_20184_().m_7098_()) > speed) {
				entity.m_20256_(new Vec3((entity.m_20184_().m_7096_()), speed, (entity.m_20184_().m_7094_())));
			} else {
				if ((entity.m_20184_().m_7098_()) < speed2) {
					entity.m_20256_(new Vec3((entity.m_20184_().m_7096_()), speed2, (entity.m_20184_().m_7094_())));
				}
			}
			if ((entity.m_20184_().m_7096_()) > speed) {
				entity.m_20256_(new Vec3(speed, (entity.m_20184_().m_7098_()), (entity.m_20184_().m_7094_())));
			} else {
				if ((entity.m_20184_().m_7096_()) < speed2) {
					entity.m_20256_(new Vec3(speed2, (entity.m_20184_().m_7098_()), (entity.m_20184_().m_7094_())));
				}
			}
			// Only LivingEntity instances take the 2 damage. Other entities still have their
			// position recorded and their velocity clamped.
			if (entity instanceof LivingEntity _entity)
				_entity.m_6469_(new DamageSource("cctvcraft.barbed_wire").m_19380_(), (float) 2);
		}
	}
}
