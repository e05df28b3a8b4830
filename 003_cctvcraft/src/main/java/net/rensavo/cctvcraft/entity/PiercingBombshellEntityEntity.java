/*
 * An arrow-based projectile that hands each entity hit and each m_8119_ call to two procedures,
 * passing its level field f_19853_ and itself; after the m_8119_ procedure runs, it calls
 * m_146870_ whenever the inherited flag f_36703_ is set.
 */
package net.rensavo.cctvcraft.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.rensavo.cctvcraft.procedures.PiercingBombshellProjectileHitsEntityProcedure;
import net.rensavo.cctvcraft.procedures.PiercingBombshellWhileProjectileFlyingTickProcedure;

public class PiercingBombshellEntityEntity extends AbstractArrow {
	public PiercingBombshellEntityEntity(EntityType<? extends PiercingBombshellEntityEntity> type, Level world) {
		super(type, world);
	}

	@Override
	protected ItemStack m_7941_() {
		// Returns the static constant f_41583_ instead of building a new stack.
		return ItemStack.f_41583_;
	}

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		// Base hit handling runs first, so the procedure sees the entity after super's processing.
		super.m_5790_(entityHitResult);
		PiercingBombshellProjectileHitsEntityProcedure.execute(this.f_19853_, this);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		PiercingBombshellWhileProjectileFlyingTickProcedure.execute(this.f_19853_, this);
		// Checked only after both super and the procedure have run, so either can set the flag
		// before this call acts on it.
		if (this.f_36703_)
			this.m_146870_();
	}
}
