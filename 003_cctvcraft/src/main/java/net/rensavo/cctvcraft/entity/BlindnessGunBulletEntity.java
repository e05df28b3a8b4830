/*
 * Projectile that, on striking an entity, lets AbstractArrow handle the hit and then passes the
 * level and the struck entity to BlindnessGunBulletProjectileHitsEntityProcedure; block hits get
 * no extra handling.
 */
package net.rensavo.cctvcraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.rensavo.cctvcraft.procedures.BlindnessGunBulletProjectileHitsEntityProcedure;

public class BlindnessGunBulletEntity extends AbstractArrow {
	public BlindnessGunBulletEntity(EntityType<? extends BlindnessGunBulletEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		super.m_5790_(entityHitResult);
		BlindnessGunBulletProjectileHitsEntityProcedure.execute(this.f_19853_, entityHitResult.m_82443_());
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Checked after the superclass step so f_36703_ reflects this tick; once it is set, the
		// projectile calls m_146870_ on itself.
		if (this.f_36703_)
			this.m_146870_();
	}
}
