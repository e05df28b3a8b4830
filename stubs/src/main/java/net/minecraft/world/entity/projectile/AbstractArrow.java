// Stand-in for the game: an arrow-like projectile: flies by its motion (with gravity), sticks in the first solid block,
// damages the first living entity it reaches.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class AbstractArrow extends Projectile {
	/** The largest step a flight is cut into, so blocks and entities are not skipped. */
	private static final double STEP = 0.25;
	protected boolean f_36703_;
	protected int f_36704_;
	private double baseDamage = 2;
	private int knockback;
	private int life;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	public void m_36781_(double baseDamage) {
		this.baseDamage = baseDamage;
	}

	public void setBaseDamage(double baseDamage) {
		m_36781_(baseDamage);
	}

	public void m_36735_(int knockback) {
		this.knockback = knockback;
	}

	public void setKnockback(int knockback) {
		m_36735_(knockback);
	}

	protected ItemStack m_7941_() {
		return ItemStack.f_41583_;
	}

	/**
	 * One tick of flight: the motion is walked in short steps; a step into a block's collision shape hits that block,
	 * a step within 0.5 of a living entity hits it. Otherwise the arrow moves on and its motion loses 1% and falls by
	 * 0.05. Stuck arrows stay 1200 ticks.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		Level level = m_9236_();
		// Stays stuck even if the block goes; Minecraft's arrow starts falling again.
		if (f_36703_) {
			if (++life >= 1200)
				m_146870_();
			return;
		}
		if (f_36704_ > 0)
			f_36704_--;
		Vec3 motion = m_20184_();
		double length = motion.m_82553_();
		int steps = Math.max(1, (int) Math.ceil(length / STEP));
		Vec3 start = m_20182_();
		for (int i = 1; i <= steps && level != null; i++) {
			Vec3 at = start.m_82549_(motion.m_82490_((double) i / steps));
			BlockPos pos = BlockPos.m_274561_(at.x, at.y, at.z);
			if (solidAt(level, pos, at)) {
				m_6034_(at.x, at.y, at.z);
				Vec3 before = start.m_82549_(motion.m_82490_((double) (i - 1) / steps));
				m_6532_(new BlockHitResult(at, faceHit(BlockPos.m_274561_(before.x, before.y, before.z), pos, motion), pos, false));
				return;
			}
			List<Entity> near = level.m_6443_(Entity.class, new AABB(at.x - 0.5, at.y - 0.5, at.z - 0.5, at.x + 0.5, at.y + 0.5, at.z + 0.5), this::m_5603_);
			if (!near.isEmpty()) {
				m_6034_(at.x, at.y, at.z);
				m_6532_(new EntityHitResult(near.get(0), at));
				if (m_213877_())
					return;
			}
		}
		move(motion);
		// Drag is always 0.99 here; Minecraft's arrow slows by 0.6 in water.
		m_20256_(m_20184_().m_82490_(0.99).m_82520_(0, -0.05, 0));
	}

	/** Whether the point is inside the collision shape of the block there (air and blocks without collision let it pass). */
	private static boolean solidAt(Level level, BlockPos pos, Vec3 at) {
		BlockState state = level.m_8055_(pos);
		if (state.m_60795_())
			return false;
		for (AABB box : state.m_60812_(level, pos).m_83299_())
			if (box.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82393_(at.x, at.y, at.z))
				return true;
		return false;
	}

	/**
	 * The face met on entering the block: the side of the cell the arrow came from; across an edge or corner, the
	 * opposite of the motion's strongest axis.
	 */
	private static Direction faceHit(BlockPos from, BlockPos pos, Vec3 motion) {
		int dx = from.m_123341_() - pos.m_123341_(), dy = from.m_123342_() - pos.m_123342_(), dz = from.m_123343_() - pos.m_123343_();
		if (Math.abs(dx) + Math.abs(dy) + Math.abs(dz) == 1)
			return dy != 0 ? (dy > 0 ? Direction.UP : Direction.DOWN) : dx != 0 ? (dx > 0 ? Direction.EAST : Direction.WEST) : (dz > 0 ? Direction.SOUTH : Direction.NORTH);
		double ax = Math.abs(motion.x), ay = Math.abs(motion.y), az = Math.abs(motion.z);
		if (ay >= ax && ay >= az)
			return motion.y < 0 ? Direction.UP : Direction.DOWN;
		if (ax >= az)
			return motion.x < 0 ? Direction.EAST : Direction.WEST;
		return motion.z < 0 ? Direction.SOUTH : Direction.NORTH;
	}

	/** Hurts the entity by speed times base damage (rounded up) and pushes it by the knockback; the arrow is gone. */
	@Override
	protected void m_5790_(EntityHitResult hit) {
		Entity target = hit.m_82443_();
		int damage = (int) Math.ceil(Math.max(0, m_20184_().m_82553_() * baseDamage));
		Entity owner = m_19749_();
		DamageSource source = new DamageSource("arrow", this, owner == null ? this : owner);
		if (target.m_6469_(source, damage) && knockback > 0) {
			Vec3 push = new Vec3(m_20184_().x, 0, m_20184_().z).m_82541_().m_82490_(knockback * 0.6);
			target.m_20256_(target.m_20184_().m_82520_(push.x, 0.1, push.z));
		}
		// The arrow goes even when the hurt fails; Minecraft's bounces back at a tenth of its
		// speed.
		m_146870_();
	}

	/** Sticks in the block. */
	@Override
	protected void m_8060_(BlockHitResult hit) {
		m_20256_(Vec3.ZERO);
		f_36703_ = true;
		f_36704_ = 7;
		life = 0;
	}
}
