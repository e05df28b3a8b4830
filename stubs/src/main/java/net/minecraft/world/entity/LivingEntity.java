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

	public float getHealth() {
		return m_21223_();
	}

	public void m_21153_(float health) {
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	public void setHealth(float health) {
		m_21153_(health);
	}

	public float m_21233_() {
		return 20;
	}

	public float getMaxHealth() {
		return m_21233_();
	}

	public void m_5634_(float amount) {
		if (health > 0)
			m_21153_(health + amount);
	}

	public void heal(float amount) {
		m_5634_(amount);
	}

	public boolean m_21224_() {
		return health <= 0;
	}

	public boolean isDeadOrDying() {
		return m_21224_();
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
		m_142687_(Entity.RemovalReason.KILLED);
	}

	public void die(DamageSource source) {
		m_6667_(source);
	}

	@Nullable
	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	@Nullable
	public LivingEntity getLastHurtByMob() {
		return m_21188_();
	}

	/** Who gets credit for killing this entity: the last entity that hurt it. */
	@Nullable
	public LivingEntity m_21232_() {
		return lastHurtByMob;
	}

	@Nullable
	public LivingEntity getKillCredit() {
		return m_21232_();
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

	public boolean hasEffect(MobEffect effect) {
		return m_21023_(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	@Nullable
	public MobEffectInstance getEffect(MobEffect effect) {
		return m_21124_(effect);
	}

	public boolean m_21195_(MobEffect effect) {
		return activeEffects.remove(effect) != null;
	}

	public boolean removeEffect(MobEffect effect) {
		return m_21195_(effect);
	}

	public boolean m_21219_() {
		boolean any = !activeEffects.isEmpty();
		activeEffects.clear();
		return any;
	}

	public boolean removeAllEffects() {
		return m_21219_();
	}

	public Collection<MobEffectInstance> m_21220_() {
		return activeEffects.values();
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return m_21220_();
	}

	public Map<MobEffect, MobEffectInstance> m_21221_() {
		return activeEffects;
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

	public ItemStack getItemInHand(InteractionHand hand) {
		return m_21120_(hand);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			mainHand = stack;
		else
			offHand = stack;
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		m_21008_(hand, stack);
	}

	public ItemStack m_21205_() {
		return m_21120_(InteractionHand.MAIN_HAND);
	}

	public ItemStack getMainHandItem() {
		return m_21205_();
	}

	public ItemStack m_21206_() {
		return m_21120_(InteractionHand.OFF_HAND);
	}

	public ItemStack getOffhandItem() {
		return m_21206_();
	}

	public InteractionHand m_7655_() {
		return usedItemHand;
	}

	public InteractionHand getUsedItemHand() {
		return m_7655_();
	}

	/** The host sets the hand being used before firing use events. */
	public void m_6672_(InteractionHand hand) {
		this.usedItemHand = hand;
	}
}
