// Stand-in for the game: an entity with health, effects and items in its hands.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private float health = 20;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private ItemStack mainHand = ItemStack.f_41583_;
	private ItemStack offHand = ItemStack.f_41583_;
	private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
	@Nullable
	private LivingEntity lastHurtByMob;
	private boolean dead;
	/** The damage of the last hit, while invulnerableTime runs. */
	protected float f_20898_;

	public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	// ---- health and damage ----

	public float m_21223_() {
		return health;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	public float m_21233_() {
		// Fixed at 20 here; Minecraft reads the max-health attribute.
		return 20;
	}

	public boolean m_21224_() {
		return health <= 0;
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0;
	}

	/**
	 * Takes the damage off the health (none on the client); at zero the entity dies. For 10 ticks after a hit only the
	 * part of a new hit above the last one counts (the game's 20-tick invulnerable time).
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_() == null || m_9236_().m_5776_() || m_21224_() || amount <= 0)
			return false;
		float taken = amount;
		if (f_19802_ > 10) {
			if (amount <= f_20898_)
				return false;
			taken = amount - f_20898_;
		} else {
			f_19802_ = 20;
		}
		f_20898_ = amount;
		if (source.m_7639_() instanceof LivingEntity attacker)
			lastHurtByMob = attacker;
		// No armor or resistance lowers the damage here, unlike Minecraft.
		m_21153_(health - taken);
		if (m_21224_())
			m_6667_(source);
		return true;
	}

	/** Death: the entity is removed from the level (players stay until respawn). */
	public void m_6667_(DamageSource source) {
		if (dead)
			return;
		dead = true;
		// Removed at once here; Minecraft removes a dead entity 20 ticks later, after its death
		// animation.
		m_142687_(Entity.RemovalReason.KILLED);
	}

	/** Who gets credit for killing this entity: the last entity that hurt it. */
	@Nullable
	public LivingEntity m_21232_() {
		return lastHurtByMob;
	}

	// ---- effects ----

	public boolean m_7292_(MobEffectInstance effect) {
		MobEffectInstance old = activeEffects.get(effect.m_19544_());
		if (old != null && old.m_19564_() > effect.m_19564_())
			return false;
		if (old != null && old.m_19564_() == effect.m_19564_() && old.m_19557_() >= effect.m_19557_())
			return false;
		activeEffects.put(effect.m_19544_(), effect);
		return true;
	}

	public boolean addEffect(MobEffectInstance effect) {
		return m_7292_(effect);
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	public boolean m_21195_(MobEffect effect) {
		return activeEffects.remove(effect) != null;
	}

	public Collection<MobEffectInstance> m_21220_() {
		return activeEffects.values();
	}

	/** Effects run (on the server) and count down; those run out are removed. */
	protected void m_21217_() {
		if (m_9236_() == null || m_9236_().m_5776_())
			return;
		for (MobEffectInstance effect : activeEffects.values().toArray(new MobEffectInstance[0]))
			if (!effect.m_19552_(this))
				activeEffects.remove(effect.m_19544_(), effect);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		m_21217_();
	}

	// ---- hands ----

	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			mainHand = stack;
		else
			offHand = stack;
	}

	public ItemStack m_21205_() {
		return m_21120_(InteractionHand.MAIN_HAND);
	}

	public ItemStack getMainHandItem() {
		return m_21205_();
	}

	public InteractionHand m_7655_() {
		return usedItemHand;
	}
}
