/*
 * Draws a camera-number icon near the top right of the in-game HUD on every pre-GUI render event.
 * One display check decides whether any number is drawn at all. Six separate checks, each given
 * the local player, then decide which icons appear, all at the same spot. Render state is set
 * before drawing and put back afterwards, and nothing is kept between frames.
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
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNumber1Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNumber2Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNumber3Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNumber4Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNumber5Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNumber6Procedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNumberDisplayConditionProcedure;

@Mod.EventBusSubscriber({Dist.CLIENT})
public class CameraViewOverlayCameraNumberOverlay {
    // Lowest priority runs this after any higher-priority subscribers to the same event, so it
    // starts from whatever render state they leave.
    @SubscribeEvent(
        priority = EventPriority.LOWEST
    )
    public static void eventHandler(RenderGuiEvent.Pre event) {
        int w = event.getWindow().m_85445_();
        int h = event.getWindow().m_85446_();
        // Integer halving floors odd sizes: a width of 855 gives posX 427.
        int posX = w / 2;
        int posY = h / 2;
        Level world = null;
        double x = 0.0D;
        double y = 0.0D;
        double z = 0.0D;
        // The null check guards only the position reads; the procedures below still get entity as
        // it is, null included.
        Player entity = Minecraft.m_91087_().f_91074_;
        if (entity != null) {
            world = entity.f_19853_;
            x = entity.m_20185_();
            y = entity.m_20186_();
            z = entity.m_20189_();
        }
        RenderSystem.m_69465_();
        RenderSystem.m_69458_(false);
        RenderSystem.m_69478_();
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        // Colour is blended by source alpha, so the icon's transparent pixels let what is behind
        // show through, while the stored alpha becomes the source alpha times one.
        RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        if (CameraViewOverlayCameraNumberDisplayConditionProcedure.execute(entity)) {
            // These are independent ifs, not else-ifs: if two checks pass, both icons are drawn at
            // one spot and the later number covers the earlier one; if none pass, nothing is
            // drawn.
            if (CameraViewOverlayCameraNumber1Procedure.execute(entity)) {
                RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_number_1.png"));
                // Texture slot 0 is rebound before each draw, so every draw uses the image bound
                // just above it. With a size of 854 by 480, posX is 427 and posY is 240, which
                // puts the icon at 605, 122.
                Gui.m_93133_(event.getPoseStack(), posX + 178, posY - 118, 0.0F, 0.0F, 16, 16, 16, 16);
            }

            if (CameraViewOverlayCameraNumber2Procedure.execute(entity)) {
                RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_number_2.png"));
                Gui.m_93133_(event.getPoseStack(), posX + 178, posY - 118, 0.0F, 0.0F, 16, 16, 16, 16);
            }

            if (CameraViewOverlayCameraNumber3Procedure.execute(entity)) {
                RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_number_3.png"));
                Gui.m_93133_(event.getPoseStack(), posX + 178, posY - 118, 0.0F, 0.0F, 16, 16, 16, 16);
            }

            if (CameraViewOverlayCameraNumber4Procedure.execute(entity)) {
                RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_number_4.png"));
                Gui.m_93133_(event.getPoseStack(), posX + 178, posY - 118, 0.0F, 0.0F, 16, 16, 16, 16);
            }

            if (CameraViewOverlayCameraNumber5Procedure.execute(entity)) {
                RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_number_5.png"));
                Gui.m_93133_(event.getPoseStack(), posX + 178, posY - 118, 0.0F, 0.0F, 16, 16, 16, 16);
            }

            if (CameraViewOverlayCameraNumber6Procedure.execute(entity)) {
                RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/camera_number_6.png"));
                Gui.m_93133_(event.getPoseStack(), posX + 178, posY - 118, 0.0F, 0.0F, 16, 16, 16, 16);
            }
        }

        // Passes true to the flag that was set false above and leaves the colour at opaque white,
        // so the setup does not carry over to later drawing.
        RenderSystem.m_69458_(true);
        RenderSystem.m_69453_();
        RenderSystem.m_69482_();
        RenderSystem.m_69461_();
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
