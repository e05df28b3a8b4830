/*
 * Draws a drone heads-up display on the client each frame, built from textured squares and two
 * text lines placed at fixed offsets from the screen centre. A single event handler reads the
 * local player and sets blending and colour state. When one gating procedure says the display
 * should show, it draws a crosshair, a five-slot energy strip and several columns of status icons.
 * Each icon is chosen by its own condition procedure, so the procedures decide what appears and
 * this class only decides where it goes and in which order. The render state set at the start is
 * reset after the gated block, whether or not anything was drawn.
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
import net.rensavo.cctvcraft.procedures.DronOverlayGunAmmoBlindnessImageConditionProcedure;
import net.rensavo.cctvcraft.procedures.DronOverlayGunAmmoExplosiveImageConditionProcedure;
import net.rensavo.cctvcraft.procedures.DronOverlayGunAmmoFlameImageConditionProcedure;
import net.rensavo.cctvcraft.procedures.DronOverlayGunAmmoPoisonImageConditionProcedure;
import net.rensavo.cctvcraft.procedures.DronOverlayGunAmmoRegularImageConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneEnergyDisplayOverlayIngameProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayBombActionImageConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayBombAmmoFlameConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayBombAmmoLavaConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayBombAmmoNormalConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayBombAmmoPiercingConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayBombAmmoPoisonConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayBombAmmoWaterConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayBreakActionImageConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayEnergyBar10ConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayEnergyBar1ConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayEnergyBar2ConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayEnergyBar3ConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayEnergyBar4ConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayEnergyBar5ConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayEnergyBar6ConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayEnergyBar7ConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayEnergyBar8ConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayEnergyBar9ConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayGunActionImageConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayInventorySlotNameTextProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayInventorySlotNumberTextProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayModeFlashlightConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayModeNightVisionConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayMoveActionImageConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayPlaceActionImageConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayStateOffConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayStateOnConditionProcedure;

/**
 * Registered on the Forge event bus for the client side only, so the static handler below is found
 * without manual registration and never runs on a dedicated server.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class DroneOverlayOverlay {
	/**
	 * Runs in the Pre phase of the GUI render event, so it is called once per frame before the
	 * standard in-game GUI is drawn; it keeps no state between frames and rebuilds every decision
	 * from the player each time.
	 */
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// The window size is read fresh from the event on every call, so the layout follows a
		// resize without any cached values.
		int w = event.getWindow().m_85445_();
		int h = event.getWindow().m_85446_();
		// All draw positions are offsets from this centre point; with w = 427 and h = 240, posX =
		// 213 and posY = 120, and integer division drops the half pixel on odd sizes.
		int posX = w / 2;
		int posY = h / 2;
		// world and the coordinates keep these defaults when there is no local player, so the
		// condition procedures below can receive a null world together with a null entity.
		Level world = null;
		double x = 0;
		double y = 0;
		double z = 0;
		// The player is looked up each frame rather than stored, since it can be absent, for
		// example before a world is joined.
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
		// Colour uses standard alpha blending, weighting the source by its alpha and the
		// destination by one minus it, while the alpha channel takes the source value as is; the
		// partly transparent parts of the icon images therefore show what lies beneath them.
		RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		// The colour multiplier is set to full white and opaque so textures draw in their own
		// colours; it is set again at the end so later rendering does not inherit a tint from this
		// handler.
		RenderSystem.m_157429_(1, 1, 1, 1);
		// This is the gate for the whole display: when it returns false nothing is drawn, but the
		// state reset after the block still runs.
		if (DroneEnergyDisplayOverlayIngameProcedure.execute(entity)) {
			// Every draw here follows the same two-step pattern: name the texture for the next
			// draw, then draw it at an offset from the centre with 0, 0 and a size given twice,
			// the size matching the whole image.
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/crosshair.png"));
			// The crosshair is drawn at offset -15 with size 31, so it is centred: with posX = 213
			// it spans 198 to 228, whose middle pixel is 213.
			Gui.m_93133_(event.getPoseStack(), posX - 15, posY - 15, 0, 0, 31, 31, 31, 31);
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_empty.png"));
			// This is the background strip for the energy bar, 80 wide and 16 high; the five
			// 16-pixel slots that follow at x offsets -207, -191, -175, -159 and -143 fill exactly
			// this width.
			Gui.m_93133_(event.getPoseStack(), posX - 207, posY - 103, 0, 0, 80, 16, 80, 16);
			// The ten energy conditions come in pairs that share a slot: the odd-numbered one
			// draws the single texture and the even-numbered one draws the double texture at the
			// same position, so if both are true the double image covers the single.
			if (DroneOverlayEnergyBar1ConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_single.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 207, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayEnergyBar2ConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_double.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 207, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayEnergyBar3ConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_single.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 191, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayEnergyBar4ConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_double.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 191, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayEnergyBar5ConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_single.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 175, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayEnergyBar6ConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_double.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 175, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayEnergyBar7ConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_single.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 159, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayEnergyBar8ConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_double.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 159, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayEnergyBar9ConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_single.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 143, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayEnergyBar10ConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_double.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 143, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			// The box outlines are drawn last over the same 80-by-16 area, so they lie on top of
			// whatever segments were filled in.
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_boxes.png"));
			Gui.m_93133_(event.getPoseStack(), posX - 207, posY - 103, 0, 0, 80, 16, 80, 16);
			// The off and on lights share the position at -126; if both conditions were true at
			// once, the on light would be drawn over the off light.
			if (DroneOverlayStateOffConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_state_off_light.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 126, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayStateOnConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_state_on_light.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 126, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			// Five action icons share the column at offset -108, each drawn only when its own
			// condition is true; a later one in this list covers an earlier one if several hold.
			if (DroneOverlayGunActionImageConditionProcedure.execute(entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_action_gun.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 108, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayBombActionImageConditionProcedure.execute(entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_action_bomb.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 108, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayMoveActionImageConditionProcedure.execute(entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_action_move.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 108, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayBreakActionImageConditionProcedure.execute(entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_action_break.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 108, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayPlaceActionImageConditionProcedure.execute(entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_action_place.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 108, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			// The flashlight and night-vision icons share the column at -90, with night vision
			// drawn on top when both are true.
			if (DroneOverlayModeFlashlightConditionProcedure.execute(entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_mode_flashlight.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 90, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayModeNightVisionConditionProcedure.execute(entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_mode_nightvision.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 90, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			// Gun rounds and bomb types all share the single column at -72, so this one slot shows
			// whichever ammunition the conditions select; the bomb icons come later and would
			// cover a gun round if both were selected.
			if (DronOverlayGunAmmoExplosiveImageConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/explosive_round.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DronOverlayGunAmmoFlameImageConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/flame_round.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DronOverlayGunAmmoPoisonImageConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/poison_round.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DronOverlayGunAmmoBlindnessImageConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/blindness_round.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DronOverlayGunAmmoRegularImageConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/regular_round.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayBombAmmoLavaConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/bomb_lava.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayBombAmmoWaterConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/bomb_water.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayBombAmmoFlameConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/bomb_flame.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayBombAmmoPoisonConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/bomb_poison.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayBombAmmoPiercingConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/bomb_piercing.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			if (DroneOverlayBombAmmoNormalConditionProcedure.execute(world, entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/bomb_normal.png"));
				Gui.m_93133_(event.getPoseStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
			}
			// The slot-number line sits 9 pixels below the slot-name line at -85; both are
			// left-aligned with the energy strip at -207 and are drawn after the icons, so the
			// text lies over them.
			Minecraft.m_91087_().f_91062_.m_92883_(event.getPoseStack(), DroneOverlayInventorySlotNumberTextProcedure.execute(entity), posX - 207, posY - 76, -1);
			// This line uses a different colour constant from the line above, so the name stands
			// apart from the number beneath it.
			Minecraft.m_91087_().f_91062_.m_92883_(event.getPoseStack(), DroneOverlayInventorySlotNameTextProcedure.execute(entity), posX - 207, posY - 85, -16711834);
		}
		// These calls sit outside the gate so they run every frame, pairing with the setup before
		// it; passing true here undoes the false passed to the same call before drawing.
		RenderSystem.m_69458_(true);
		RenderSystem.m_69453_();
		RenderSystem.m_69482_();
		RenderSystem.m_69461_();
		RenderSystem.m_157429_(1, 1, 1, 1);
	}
}
