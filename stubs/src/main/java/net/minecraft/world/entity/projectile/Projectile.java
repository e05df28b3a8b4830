// Stand-in for the game: a thrown or shot entity with an owner; hits go to onHitEntity / onHitBlock.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Projectile extends Entity {
	@Nullable
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	@Nullable
	public Entity m_19749_() {
		return owner;
	}

	/** Sends it along (x, y, z) at the velocity; the stand-in leaves out the random spread. */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 motion = new Vec3(x, y, z).m_82541_().m_82490_(velocity);
		m_20256_(motion);
		double horizontal = Math.sqrt(motion.x * motion.x + motion.z * motion.z);
		m_146922_((float) (Math.atan2(motion.x, motion.z) * 180 / Math.PI));
		m_146926_((float) (Math.atan2(motion.y, horizontal) * 180 / Math.PI));
	}

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		m_6686_(x, y, z, velocity, inaccuracy);
	}

	protected void m_6532_(HitResult hit) {
		if (hit instanceof EntityHitResult entityHit)
			m_5790_(entityHit);
		else if (hit instanceof BlockHitResult blockHit)
			m_8060_(blockHit);
	}

	protected void m_5790_(EntityHitResult hit) {
	}

	protected void m_8060_(BlockHitResult hit) {
	}

	/** Whether the projectile may hit the entity: a living one other than itself and its owner, not a spectator. */
	protected boolean m_5603_(Entity target) {
		// Living entities only, and never the owner; Minecraft's projectiles hit any pickable
		// entity, the owner too once clear of it.
		return target != this && target != owner && target.m_6084_() && target instanceof net.minecraft.world.entity.LivingEntity
				&& !(target instanceof net.minecraft.world.entity.player.Player player && player.m_5833_());
	}
}
