/*
 * Draws a 16 by 16 range indicator near the top-right of the window. After the display condition
 * passes, five range procedures numbered 0 to 4 are each asked with the world and player. Each one
 * that returns true binds its camera_range texture and draws it in one shared slot. Render state
 * is set before the checks and set back after them.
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
import net.rensavo.cctvcraft.procedures.CameraViewOverlayRangeCondition0Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayRangeCondition1Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayRangeCondition2Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayRangeCondition3Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayRangeCondition4Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayRangeDisplayConditionProcedure;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CameraViewOverlayRangeOverlay {
	/**
	 * Runs at LOWEST, after the NORMAL vignette and LOW frame handlers, so the icon stays above
	 * those full-screen images.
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
			Player entity = Minecraft.m_91087_().f_91074_;
			if (entity != null) {
				// The level comes from the player. When no player exists, world stays null and is
				// passed as null to the range procedures.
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
			// This gates all five range checks. When it is false nothing is drawn, but the state
			// reset below still runs.
			if (CameraViewOverlayRangeDisplayConditionProcedure.execute(entity)) {
				// Every branch is tested even after one succeeds. Overlapping conditions therefore
				// draw several icons in the same place, with the last drawn on top.
				if (CameraViewOverlayRangeCondition0Procedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_range_0.png"));
					Gui gui = Minecraft.m_91087_().f_91065_;
					// With w=427 and h=240, posX=213 and posY=120, giving a top-left of (409, 2).
					// That is 18 pixels right of the camera number badge at posX + 178, which
					// leaves a 2 pixel gap between the two 16 pixel icons.
					Gui.m_93133_(event.getMatrixStack(), posX + 196, posY - 118, (float) 0, (float) 0, 16, 16, 16, 16);
				}
				if (CameraViewOverlayRangeCondition1Procedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_range_1.png"));
					Gui gui = Minecraft.m_91087_().f_91065_;
					Gui.m_93133_(event.getMatrixStack(), posX + 196, posY - 118, (float) 0, (float) 0, 16, 16, 16, 16);
				}
				if (CameraViewOverlayRangeCondition2Procedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_range_2.png"));
					Gui gui = Minecraft.m_91087_().f_91065_;
					Gui.m_93133_(event.getMatrixStack(), posX + 196, posY - 118, (float) 0, (float) 0, 16, 16, 16, 16);
				}
				if (CameraViewOverlayRangeCondition3Procedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_range_3.png"));
					Gui gui = Minecraft.m_91087_().f_91065_;
					Gui.m_93133_(event.getMatrixStack(), posX + 196, posY - 118, (float) 0, (float) 0, 16, 16, 16, 16);
				}
				if (CameraViewOverlayRangeCondition4Procedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_range_4.png"));
					Gui gui = Minecraft.m_91087_().f_91065_;
					Gui.m_93133_(event.getMatrixStack(), posX + 196, posY - 118, (float) 0, (float) 0, 16, 16, 16, 16);
				}
			}
			// This reset sits outside the display check, so the handler leaves render state the
			// same whether or not an icon was drawn.
			RenderSystem.m_69458_(true);
			RenderSystem.m_69453_();
			RenderSystem.m_69482_();
			RenderSystem.m_69461_();
			RenderSystem.m_157429_(1, 1, 1, 1);
		}
	}
}
