/*
 * Draws a range icon beside the camera-number icon on the in-game HUD on every pre-GUI render
 * event. A display check on the local player gates the group. Five range checks, each given the
 * player's level and the player, then choose which range image is drawn. Render state is set
 * before drawing and restored afterwards within the one handler.
 */
package net.rensavo.cctvcraft.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayRangeCondition0Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayRangeCondition1Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayRangeCondition2Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayRangeCondition3Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayRangeCondition4Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayRangeDisplayConditionProcedure;

@Mod.EventBusSubscriber({Dist.CLIENT})
public class CameraViewOverlayRangeOverlay {
    // Running at lowest priority puts this draw after higher-priority handlers of the same event.
    @SubscribeEvent(
        priority = EventPriority.LOWEST
    )
    public static void eventHandler(RenderGuiEvent.Pre event) {
        int w = event.getWindow().m_85445_();
        int h = event.getWindow().m_85446_();
        int posX = w / 2;
        int posY = h / 2;
        Level world = null;
        double x = 0.0D;
        double y = 0.0D;
        double z = 0.0D;
        // world stays null when there is no player, and both values are passed to every range
        // check below as they are.
        Player entity = Minecraft.m_91087_().f_91074_;
        if (entity != null) {
            world = entity.f_19853_;
            x = entity.m_20185_();
            y = entity.m_20186_();
            z = entity.m_20189_();
        }

        // Same setup as the number overlay: alpha blending, opaque white colour, and one flag
        // turned off until the reset at the end.
        RenderSystem.m_69465_();
        RenderSystem.m_69458_(false);
        RenderSystem.m_69478_();
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        // When this check fails, no range icon is drawn, but the reset after the block still runs.
        if (CameraViewOverlayRangeDisplayConditionProcedure.execute(entity)) {
            // Each of the five checks is tested on its own, so several passing stack their images
            // at one spot, with the highest index drawn last and on top.
            if (CameraViewOverlayRangeCondition0Procedure.execute(world, entity)) {
                RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_range_0.png"));
                // posY - 120 + 2 is posY - 118, the same row as the number icon. posX + 196 lies
                // 18 to its right, so a 16-wide number icon leaves a 2-pixel gap. With an 854 by
                // 480 size this gives 623, 122.
                Gui.m_93133_(event.getPoseStack(), posX + 196, posY - 120 + 2, 0.0F, 0.0F, 16, 16, 16, 16);
            }

            if (CameraViewOverlayRangeCondition1Procedure.execute(world, entity)) {
                RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_range_1.png"));
                Gui.m_93133_(event.getPoseStack(), posX + 196, posY - 120 + 2, 0.0F, 0.0F, 16, 16, 16, 16);
            }

            if (CameraViewOverlayRangeCondition2Procedure.execute(world, entity)) {
                RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_range_2.png"));
                Gui.m_93133_(event.getPoseStack(), posX + 196, posY - 120 + 2, 0.0F, 0.0F, 16, 16, 16, 16);
            }

            if (CameraViewOverlayRangeCondition3Procedure.execute(world, entity)) {
                RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_range_3.png"));
                Gui.m_93133_(event.getPoseStack(), posX + 196, posY - 120 + 2, 0.0F, 0.0F, 16, 16, 16, 16);
            }

            if (CameraViewOverlayRangeCondition4Procedure.execute(world, entity)) {
                RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_range_4.png"));
                Gui.m_93133_(event.getPoseStack(), posX + 196, posY - 120 + 2, 0.0F, 0.0F, 16, 16, 16, 16);
            }
        }

        // Reverses the setup above after all five checks, whether or not anything was drawn.
        RenderSystem.m_69458_(true);
        RenderSystem.m_69453_();
        RenderSystem.m_69482_();
        RenderSystem.m_69461_();
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
