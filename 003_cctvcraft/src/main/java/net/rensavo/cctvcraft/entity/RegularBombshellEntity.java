/*
 * Projectile whose entity and block hits both call RegularBombshellProjectileHitsProcedure with
 * just the level and the projectile, after the superclass has handled the hit.
 */
package net.rensavo.cctvcraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.rensavo.cctvcraft.procedures.RegularBombshellProjectileHitsProcedure;

public class RegularBombshellEntity extends AbstractArrow {
	public RegularBombshellEntity(EntityType<? extends RegularBombshellEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		super.m_5790_(entityHitResult);
		// No hit data is passed, so the procedure cannot tell entity hits from block hits, and any
		// position it uses has to come from the projectile.
		RegularBombshellProjectileHitsProcedure.execute(this.f_19853_, this);
	}

	@Override
	public void m_8060_(BlockHitResult blockHitResult) {
		super.m_8060_(blockHitResult);
		RegularBombshellProjectileHitsProcedure.execute(this.f_19853_, this);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.f_36703_)
			this.m_146870_();
	}
}
