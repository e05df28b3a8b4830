/*
 * Covers the window with the camera_view_vignette_level_1 texture when
 * CameraViewVignetteLevel1DisplayOverlayIngameProcedure accepts the local player. The draw sits
 * between render-state setup and reset calls. It is one of several handlers on the same overlay
 * event, and priority decides which images land over it.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.cctvcraft.procedures.CameraViewVignetteLevel1DisplayOverlayIngameProcedure;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CameraViewVignetteLevel1Overlay {
	/**
	 * NORMAL is the highest priority among these camera overlays, so the vignette is drawn first.
	 * The LOW frame and the LOWEST night vision, name, number and range overlays are drawn over
	 * it.
	 */
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGameOverlayEvent.Pre event) {
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			int w = event.getWindow().m_85445_();
			int h = event.getWindow().m_85446_();
			int posX = w / 2;
			int posY = h / 2;
			Level _world = null;
			double _x = 0;
			double _y = 0;
			double _z = 0;
			Player entity = Minecraft.m_91087_().f_91074_;
			if (entity != null) {
				_world = entity.f_19853_;
				_x = entity.m_20185_();
				_y = entity.m_20186_();
				_z = entity.m_20189_();
			}
			Level world = _world;
			double x = _x;
			double y = _y;
			double z = _z;
			RenderSystem.m_69465_();
			RenderSystem.m_69458_(false);
			RenderSystem.m_69478_();
			RenderSystem.m_157427_(GameRenderer::m_172817_);
			// Standard alpha blending lets transparent texture pixels keep the world behind them
			// visible.
			RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
					GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			RenderSystem.m_157429_(1, 1, 1, 1);
			if (CameraViewVignetteLevel1DisplayOverlayIngameProcedure.execute(entity)) {
				RenderSystem
						.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_view_vignette_level_1.png"));
				Gui gui = Minecraft.m_91087_().f_91065_;
				// Both the drawn size and the texture size are w by h, so the image is scaled to
				// fill the whole window from (0, 0).
				Gui.m_93133_(event.getMatrixStack(), 0, 0, (float) 0, (float) 0, w, h, w, h);
			}
			RenderSystem.m_69458_(true);
			RenderSystem.m_69453_();
			RenderSystem.m_69482_();
			RenderSystem.m_69461_();
			RenderSystem.m_157429_(1, 1, 1, 1);
		}
	}
}
