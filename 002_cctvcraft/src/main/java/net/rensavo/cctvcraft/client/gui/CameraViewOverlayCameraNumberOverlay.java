/*
 * Shows a 16 by 16 camera number badge near the top-right of the window. When the display
 * condition procedure returns true, six numbered procedures are asked in turn. Each one that
 * returns true binds its camera_number texture and draws it at the same spot. Render state is
 * changed before the checks and changed back after them, whether or not anything was drawn.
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
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNumber1Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNumber2Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNumber3Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNumber4Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNumber5Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNumber6Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNumberDisplayConditionProcedure;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CameraViewOverlayCameraNumberOverlay {
	/**
	 * LOWEST priority runs this after the NORMAL and LOW overlay handlers, so the full-screen
	 * vignette and frame textures never cover the badge.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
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
			// This may be null outside a world, and every procedure below receives it unchanged.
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
			// Alpha blending lets the badge's transparent pixels show the game behind it.
			RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
					GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			RenderSystem.m_157429_(1, 1, 1, 1);
			// When this outer check fails, all six number checks are skipped and no badge appears.
			if (CameraViewOverlayCameraNumberDisplayConditionProcedure.execute(entity)) {
				// The checks are independent, not else-if. If two return true, both textures are
				// drawn at the same spot, and the higher number, drawn later, covers the lower.
				if (CameraViewOverlayCameraNumber1Procedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_number_1.png"));
					Gui gui = Minecraft.m_91087_().f_91065_;
					// With w=427, posX=213, so the badge spans x 391 to 407. With h=240, posY=120,
					// so it starts at y=2. The range icon at posX + 196 sits 2 pixels to its
					// right.
					Gui.m_93133_(event.getMatrixStack(), posX + 178, posY - 118, (float) 0, (float) 0, 16, 16, 16, 16);
				}
				if (CameraViewOverlayCameraNumber2Procedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_number_2.png"));
					Gui gui = Minecraft.m_91087_().f_91065_;
					Gui.m_93133_(event.getMatrixStack(), posX + 178, posY - 118, (float) 0, (float) 0, 16, 16, 16, 16);
				}
				if (CameraViewOverlayCameraNumber3Procedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_number_3.png"));
					Gui gui = Minecraft.m_91087_().f_91065_;
					Gui.m_93133_(event.getMatrixStack(), posX + 178, posY - 118, (float) 0, (float) 0, 16, 16, 16, 16);
				}
				if (CameraViewOverlayCameraNumber4Procedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_number_4.png"));
					Gui gui = Minecraft.m_91087_().f_91065_;
					Gui.m_93133_(event.getMatrixStack(), posX + 178, posY - 118, (float) 0, (float) 0, 16, 16, 16, 16);
				}
				if (CameraViewOverlayCameraNumber5Procedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_number_5.png"));
					Gui gui = Minecraft.m_91087_().f_91065_;
					Gui.m_93133_(event.getMatrixStack(), posX + 178, posY - 118, (float) 0, (float) 0, 16, 16, 16, 16);
				}
				if (CameraViewOverlayCameraNumber6Procedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_number_6.png"));
					Gui gui = Minecraft.m_91087_().f_91065_;
					Gui.m_93133_(event.getMatrixStack(), posX + 178, posY - 118, (float) 0, (float) 0, 16, 16, 16, 16);
				}
			}
			// This reset runs on every ALL frame, drawn or not, so the state is handed back the
			// same way each time.
			RenderSystem.m_69458_(true);
			RenderSystem.m_69453_();
			RenderSystem.m_69482_();
			RenderSystem.m_69461_();
			RenderSystem.m_157429_(1, 1, 1, 1);
		}
	}
}
