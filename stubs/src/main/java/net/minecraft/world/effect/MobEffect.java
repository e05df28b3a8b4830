// Stand-in for the game: a status effect, with its category, colour and per-tick behaviour (poison's, as in the game).
package net.minecraft.world.effect;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.EffectRenderer;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
	private final MobEffectCategory category;
	private final int color;

	public MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	/** Runs on the ticks isDurationEffectTick allows while the effect is active: poison takes 1 health, never the last. */
	public void m_6742_(LivingEntity entity, int amplifier) {
		if (this == MobEffects.f_19614_ && entity.m_21223_() > 1.0F)
			entity.m_6469_(new DamageSource("magic"), 1.0F);
	}

	/** Poison acts every 25 ticks, halved for each amplifier level; the other vanilla effects here have no tick. */
	public boolean m_6584_(int duration, int amplifier) {
		if (this != MobEffects.f_19614_)
			return false;
		int interval = 25 >> amplifier;
		return interval <= 0 || duration % interval == 0;
	}

	/**
	 * An unregistered effect gives effect.unregistered here; the game's text ends in
	 * unregistered_sadface instead.
	 */
	public String m_19481_() {
		ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
		return key == null ? "effect.unregistered" : "effect." + key.m_135827_() + "." + key.m_135815_();
	}

	public void initializeClient(Consumer<EffectRenderer> consumer) {
	}

	@Override
	public String toString() {
		ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(this);
		return key == null ? super.toString() : key.toString();
	}
}
