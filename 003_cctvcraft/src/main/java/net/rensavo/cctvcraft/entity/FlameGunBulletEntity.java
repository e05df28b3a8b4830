/*
 * Projectile with separate procedures for the two hit kinds, each called after AbstractArrow's own
 * handling. An entity hit passes only the struck entity, with no level or position. A block hit
 * passes the level, the struck block's coordinates, blockHitResult.m_82434_() and the projectile.
 */
package net.rensavo.cctvcraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.rensavo.cctvcraft.procedures.FlameGunBulletProjectileHitsBlockProcedure;
import net.rensavo.cctvcraft.procedures.FlameGunBulletProjectileHitsEntityProcedure;

public class FlameGunBulletEntity extends AbstractArrow {
	public FlameGunBulletEntity(EntityType<? extends FlameGunBulletEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		super.m_5790_(entityHitResult);
		// The procedure receives no level, so anything it does has to work from the entity alone.
		FlameGunBulletProjectileHitsEntityProcedure.execute(entityHitResult.m_82443_());
	}

	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		FlameGunBulletProjectileHitsBlockProcedure.execute(this.f_19853_, blockHitResult.m_82425_().m_123341_(), blockHitResult.m_82425_().m_123342_(), blockHitResult.m_82425_().m_123343_(), blockHitResult.m_82434_(), this);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.f_36703_)
			this.m_146870_();
	}
}
