// Stand-in for the game: the render state. Nothing is drawn, so only the texture bound to each slot is
// kept: the 1.18/1.19 blit calls draw slot 0's texture into the draw record. Colour, shader, blend and
// depth settings change nothing in a text record.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import com.mojang.blaze3d.platform.GlStateManager;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
	private static final ResourceLocation[] shaderTextures = new ResourceLocation[12];

	/** setShaderTexture(slot, texture) */
	public static void m_157456_(int slot, ResourceLocation texture) {
		if (slot >= 0 && slot < shaderTextures.length)
			shaderTextures[slot] = texture;
	}

	/** The texture bound to the slot, or null. */
	public static ResourceLocation getShaderTexture(int slot) {
		// This gives the texture's ResourceLocation, while the game's getShaderTexture gives a GL
		// texture id.
		return slot >= 0 && slot < shaderTextures.length ? shaderTextures[slot] : null;
	}

	/** setShaderColor */
	public static void m_157429_(float red, float green, float blue, float alpha) {
	}

	public static void setShaderColor(float red, float green, float blue, float alpha) {
		m_157429_(red, green, blue, alpha);
	}

	/** setShader */
	public static void m_157427_(Supplier<ShaderInstance> shader) {
	}

	/** enableBlend */
	public static void m_69478_() {
	}

	public static void enableBlend() {
		m_69478_();
	}

	/** disableBlend */
	public static void m_69461_() {
	}

	public static void disableBlend() {
		m_69461_();
	}

	/** defaultBlendFunc */
	public static void m_69453_() {
		m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
	}

	public static void defaultBlendFunc() {
		m_69453_();
	}

	/** blendFuncSeparate */
	public static void m_69416_(GlStateManager.SourceFactor srcColor, GlStateManager.DestFactor dstColor, GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {
	}

	/** depthMask */
	public static void m_69458_(boolean mask) {
	}

	/** disableDepthTest */
	public static void m_69465_() {
	}

	/** enableDepthTest */
	public static void m_69482_() {
	}
}
