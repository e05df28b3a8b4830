// Stand-in for the game: what hurt an entity (1.18 by message id, 1.20 by damage type), and who.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
	/** 1.18: the generic damage source. */
	public static final DamageSource f_19318_ = new DamageSource("generic");
	private final String msgId;
	@Nullable
	private final Entity causingEntity;
	@Nullable
	private final Entity directEntity;

	/** 1.18: a damage source named by its message id. */
	public DamageSource(String msgId) {
		this.msgId = msgId;
		this.causingEntity = null;
		this.directEntity = null;
	}

	/** A source named by its message id, with the entity that did it and the one responsible. */
	public DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.msgId = msgId;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	/** 1.20: a damage source of a registered damage type. */
	public DamageSource(Holder<DamageType> type) {
		this(type, null, null);
	}

	public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this.msgId = msgIdOf(type);
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	private static String msgIdOf(Holder<DamageType> type) {
		DamageType value = type.m_203334_();
		if (value != null)
			return value.msgId();
		return type instanceof Holder.Reference<DamageType> ref ? ref.m_205785_().m_135782_().m_135815_() : "generic";
	}

	/** The entity responsible (the shooter for a projectile). */
	@Nullable
	public Entity m_7639_() {
		return causingEntity;
	}

	@Nullable
	public Entity m_7640_() {
		return directEntity;
	}

	/** The death message: death.attack.<msgId>, with the killer when there is one. */
	public Component m_6157_(LivingEntity killed) {
		String key = "death.attack." + msgId;
		Entity killer = m_7639_();
		// The game gives a causing entity the plain key and uses .player only for the last
		// attacker when no entity caused the damage.
		return killer != null ? Component.m_237110_(key + ".player", killed.m_5446_(), killer.m_5446_()) : Component.m_237110_(key, killed.m_5446_());
	}

	@Override
	public String toString() {
		return "DamageSource (" + msgId + ")";
	}
}
