/*
 * Defines a harmful MobEffect that hands each affected entity to
 * ElectricChainFenceDamageOnEffectActiveTickProcedure from its per-tick hook. Its boolean hook
 * returns true for every duration and amplifier. The client renderer it registers hides the effect
 * from every display check and draws nothing.
 */
package net.rensavo.cctvcraft.potion;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.EffectRenderer;
import net.rensavo.cctvcraft.procedures.ElectricChainFenceDamageOnEffectActiveTickProcedure;

public class ElectricChainFenceDamageMobEffect extends MobEffect {
	public ElectricChainFenceDamageMobEffect() {
		// The integer -3355648 is passed unchanged as the second constructor argument, next to the
		// HARMFUL category.
		super(MobEffectCategory.HARMFUL, -3355648);
	}

	@Override
	public String m_19481_() {
		// Returns a fixed key string under the effect.cctvcraft prefix.
		return "effect.cctvcraft.electric_chain_fence_damage";
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		// The amplifier is ignored, so every strength level does exactly the same work in the
		// procedure.
		ElectricChainFenceDamageOnEffectActiveTickProcedure.execute(entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		// Returns true for all inputs, so the decision never depends on the remaining duration or
		// the amplifier.
		return true;
	}

	@Override
	public void initializeClient(Consumer<EffectRenderer> consumer) {
		// All three shouldRender checks return false and both render methods have empty bodies, so
		// the effect shows neither in the inventory nor on the HUD.
		consumer.accept(new EffectRenderer() {
			@Override
			public boolean shouldRender(MobEffectInstance effect) {
				return false;
			}

			@Override
			public boolean shouldRenderInvText(MobEffectInstance effect) {
				return false;
			}

			@Override
			public boolean shouldRenderHUD(MobEffectInstance effect) {
				return false;
			}

			@Override
			public void renderInventoryEffect(MobEffectInstance effect, EffectRenderingInventoryScreen<?> gui, PoseStack mStack, int x, int y, float z) {
			}

			@Override
			public void renderHUDEffect(MobEffectInstance effect, GuiComponent gui, PoseStack mStack, int x, int y, float z, float alpha) {
			}
		});
	}
}
