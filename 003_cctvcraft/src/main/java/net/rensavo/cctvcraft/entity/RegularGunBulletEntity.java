/*
 * Projectile with no hit overrides, leaving hits entirely to AbstractArrow; its only added rule is
 * that after each superclass tick a set f_36703_ makes it call m_146870_ on itself.
 */
package net.rensavo.cctvcraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class RegularGunBulletEntity extends AbstractArrow {
	public RegularGunBulletEntity(EntityType<? extends RegularGunBulletEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.f_36703_)
			this.m_146870_();
	}
}
