/*
 * Draws the camera_view_frame_4 screen texture over the whole game window once per frame on the
 * client, whenever CameraOverlayFrame4DisplayOverlayIngameProcedure accepts the local player. The
 * handler first sets render state, then binds and draws the texture if the check passes.
 * Afterwards it puts the toggled state back, so later overlay handlers start from the same state.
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
import net.rensavo.cctvcraft.procedures.CameraOverlayFrame4DisplayOverlayIngameProcedure;

/**
 * Forge finds the static handler through this annotation and registers it only on the client dist.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class CameraViewLinesOverlayFrame4Overlay {
	/**
	 * LOW runs after NORMAL handlers such as the vignette overlay, so this frame is drawn over
	 * them. It runs before LOWEST handlers, which then draw over it.
	 */
	@SubscribeEvent(priority = EventPriority.LOW)
	public static void eventHandler(RenderGameOverlayEvent.Pre event) {
		// The Pre event fires once per element type, so filtering to ALL draws the frame once per
		// frame instead of once per element.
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
			RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
					GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			RenderSystem.m_157429_(1, 1, 1, 1);
			if (CameraOverlayFrame4DisplayOverlayIngameProcedure.execute(entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_view_frame_4.png"));
				Gui gui = Minecraft.m_91087_().f_91065_;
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
