/*
 * Handles an entity touching barbed wire. It slows any entity except item entities by clamping
 * each velocity component to the range -0.003 to 0.003, and living entities also take 2 damage.
 * The entity's last seen coordinates are kept in its persistent data under PosX, PosY and PosZ.
 * The effect fires only when the current position differs from those stored values, so an entity
 * that has not moved since the last call is left alone. The custom death message chooses a
 * translation key from the damage source and the attacker's held item.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class BarbedWireEntityCollidesInTheBlockProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double speed = 0;
		double speed2 = 0;
		// Item entities are skipped entirely. The position test makes the slowdown and damage
		// depend on movement since the last stored coordinates.
		if (!(entity instanceof ItemEntity) && (entity.getPersistentData().m_128459_("PosX") != entity.m_20185_() || entity.getPersistentData().m_128459_("PosY") != entity.m_20186_() || entity.getPersistentData().m_128459_("PosZ") != entity.m_20189_())) {
			{
				// The stored coordinates are refreshed before damage is applied, so the next call
				// compares against this position.
				entity.getPersistentData().m_128347_("PosX", entity.m_20185_());
				entity.getPersistentData().m_128347_("PosY", entity.m_20186_());
				entity.getPersistentData().m_128347_("PosZ", entity.m_20189_());
			}
			// The two bounds form a symmetric clamp: a component of 0.5 becomes 0.003, -0.2
			// becomes -0.003, and 0.001 is left as is.
			speed = 0.003;
			speed2 = -0.003;
			// Each check reads the velocity again, so a clamp applied to one axis is kept when the
			// next axis is rewritten. Each new Vec3 copies the other two components and replaces
			// only one.
			if (entity.m_20184_().m_7094_() > speed) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_(), speed));
			} else if (entity.m_20184_().m_7094_() < speed2) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_(), speed2));
			}
			// The Y component sits in the middle argument of the Vec3.
			if (entity.m_20184_().m_7098_() > speed) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), speed, entity.m_20184_().m_7094_()));
			} else if (entity.m_20184_().m_7098_() < speed2) {
				entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), speed2, entity.m_20184_().m_7094_()));
			}
			// The X component sits in the first argument; it is checked last, after Z and Y have
			// already been clamped.
			if (entity.m_20184_().m_7096_() > speed) {
				entity.m_20256_(new Vec3(speed, entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_()));
			} else if (entity.m_20184_().m_7096_() < speed2) {
				entity.m_20256_(new Vec3(speed2, entity.m_20184_().m_7098_(), entity.m_20184_().m_7094_()));
			}
			if (entity instanceof LivingEntity _entity)
				_entity.m_6469_(new DamageSource(_entity.m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)) {
					@Override
					public Component m_6157_(LivingEntity _msgEntity) {
						String _translatekey = "death.attack.cctvcraft.barbed_wire";
						// With neither source entity set, the key gets a ".player" suffix when
						// _msgEntity.m_21232_() is non-null; otherwise the plain key is used.
						if (this.m_7639_() == null && this.m_7640_() == null) {
							return _msgEntity.m_21232_() != null ? Component.m_237110_(_translatekey + ".player", _msgEntity.m_5446_(), _msgEntity.m_21232_().m_5446_()) : Component.m_237110_(_translatekey, _msgEntity.m_5446_());
						} else {
							// The name shown prefers m_7639_() and falls back to m_7640_() when
							// the former is null.
							Component _component = this.m_7639_() == null ? this.m_7640_().m_5446_() : this.m_7639_().m_5446_();
							ItemStack _itemstack = ItemStack.f_41583_;
							if (this.m_7639_() instanceof LivingEntity _livingentity)
								_itemstack = _livingentity.m_21205_();
							// The ".item" suffix is used only when the attacker is a LivingEntity
							// whose m_21205_() stack is not m_41619_() and passes m_41788_();
							// otherwise the plain key with two arguments is used.
							return !_itemstack.m_41619_() && _itemstack.m_41788_() ? Component.m_237110_(_translatekey + ".item", _msgEntity.m_5446_(), _component, _itemstack.m_41611_()) : Component.m_237110_(_translatekey, _msgEntity.m_5446_(), _component);
						}
					}
				}, 2);
		}
	}
}
