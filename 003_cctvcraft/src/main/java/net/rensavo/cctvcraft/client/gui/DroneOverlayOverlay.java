/*
 * Draws a drone heads-up display over the game screen on the client. On each overlay pre-render
 * event of type ALL, it fetches the local player and asks a gating procedure whether the HUD
 * applies. If it does, it draws a centered crosshair, a five-cell energy bar and a row of 16-pixel
 * status icons at fixed offsets from the screen center, each icon chosen by its own condition
 * procedure. Two text lines show the selected drone slot and item name from the player's
 * mod-variables capability. Render state is changed before drawing and set back afterwards, so the
 * setup and restore calls must stay paired.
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
import net.rensavo.cctvcraft.network.CctvcraftModVariables;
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
import net.rensavo.cctvcraft.procedures.DroneOverlayModeFlashlightConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayModeNightVisionConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayMoveActionImageConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayPlaceActionImageConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayStateOffConditionProcedure;
import net.rensavo.cctvcraft.procedures.DroneOverlayStateOnConditionProcedure;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class DroneOverlayOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGameOverlayEvent.Pre event) {
		// The Pre event fires for each overlay element type. Drawing only for ALL keeps the HUD
		// from being drawn several times in one frame. Nothing is cancelled, so the normal overlay
		// elements still render.
		if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
			int w = event.getWindow().m_85445_();
			int h = event.getWindow().m_85446_();
			// Halving the window dimensions gives the screen center, and every position below is
			// an offset from it, so the layout stays anchored to the center when the window is
			// resized. For example, a 427x240 window gives a center of (213,120), so the energy
			// bar starts at x=6, y=17.
			int posX = w / 2;
			int posY = h / 2;
			Level world = null;
			double x = 0;
			double y = 0;
			double z = 0;
			// When there is no player, world stays null and the coordinates stay 0. The condition
			// procedures below receive these values unchanged.
			Player entity = Minecraft.m_91087_().f_91074_;
			if (entity != null) {
				world = entity.f_19853_;
				x = entity.m_20185_();
				y = entity.m_20186_();
				z = entity.m_20189_();
			}
			// Render-state setup. Each change here is undone by the block at the end of the ALL
			// branch, and dropping either side leaves the changed state in effect for whatever
			// renders next.
			RenderSystem.m_69465_();
			RenderSystem.m_69458_(false);
			RenderSystem.m_69478_();
			RenderSystem.m_157427_(GameRenderer::m_172817_);
			// Colour is blended by source alpha over what is already drawn, so transparent pixels
			// in the textures let the game show through. The alpha channel takes the source value
			// as is.
			RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
					GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO
			);
			// Draws textures untinted and at full opacity.
			RenderSystem.m_157429_(1, 1, 1, 1);
			// Everything drawn in the HUD depends on this one procedure, which is given only the
			// player (possibly null).
			if (DroneEnergyDisplayOverlayIngameProcedure.execute(entity)) {
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/crosshair.png"));
				// The crosshair texture is 31x31 and drawn from (posX-15, posY-15), so its middle
				// pixel, at offset 15, lands exactly on the screen center. Every blit here draws a
				// whole texture: u and v start at 0, and the drawn size equals the texture size.
				Gui.m_93133_(event.getMatrixStack(), posX - 15, posY - 15, 0, 0, 31, 31, 31, 31);
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_empty.png"));
				// The empty bar is 80 pixels wide, starts at posX-207 and is drawn first so the
				// filled cells land on top of it.
				Gui.m_93133_(event.getMatrixStack(), posX - 207, posY - 103, 0, 0, 80, 16, 80, 16);
				// Five 16-pixel cells sit at posX-207, -191, -175, -159 and -143, which together
				// span the 80-pixel bar. Each cell has an odd-numbered condition that draws the
				// single texture and an even-numbered one that draws the double texture in the
				// same spot. If both are true, the double texture is drawn over the single one.
				if (DroneOverlayEnergyBar1ConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_single.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 207, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayEnergyBar2ConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_double.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 207, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayEnergyBar3ConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_single.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 191, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayEnergyBar4ConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_double.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 191, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayEnergyBar5ConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_single.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 175, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayEnergyBar6ConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_double.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 175, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayEnergyBar7ConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_single.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 159, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayEnergyBar8ConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_double.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 159, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayEnergyBar9ConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_single.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 143, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayEnergyBar10ConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_double.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 143, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				// The box frame is drawn after the cell fills so its lines stay on top of them.
				RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_energy_bar_boxes.png"));
				Gui.m_93133_(event.getMatrixStack(), posX - 207, posY - 103, 0, 0, 80, 16, 80, 16);
				// The status icons run left to right at posX-126, -108, -90 and -72, 18 pixels
				// apart. Within one column, if more than one condition is true, the icon drawn
				// last covers the earlier ones. The off light here is drawn before the on light.
				if (DroneOverlayStateOffConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_state_off_light.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 126, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayStateOnConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_state_on_light.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 126, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				// Action icons share the column at posX-108, and their checks take only the
				// player, not the world.
				if (DroneOverlayGunActionImageConditionProcedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_action_gun.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 108, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayBombActionImageConditionProcedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_action_bomb.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 108, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayMoveActionImageConditionProcedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_action_move.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 108, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayBreakActionImageConditionProcedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_action_break.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 108, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayPlaceActionImageConditionProcedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_action_place.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 108, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				// Mode icons share the column at posX-90. The night-vision icon, drawn second,
				// covers the flashlight icon if both conditions hold.
				if (DroneOverlayModeFlashlightConditionProcedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_mode_flashlight.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 90, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayModeNightVisionConditionProcedure.execute(entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/drone_mode_nightvision.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 90, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				// Gun ammo and bomb ammo icons all share the column at posX-72. This column
				// therefore shows whichever of its eleven conditions is last true in this order.
				if (DronOverlayGunAmmoExplosiveImageConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/explosive_round.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DronOverlayGunAmmoFlameImageConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/flame_round.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DronOverlayGunAmmoPoisonImageConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/poison_round.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DronOverlayGunAmmoBlindnessImageConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/blindness_round.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DronOverlayGunAmmoRegularImageConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/regular_round.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				// The bomb ammo icons reuse the x position of the gun ammo icons above and are
				// drawn after them, so a bomb icon covers any gun ammo icon.
				if (DroneOverlayBombAmmoLavaConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/bomb_lava.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayBombAmmoWaterConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/bomb_water.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayBombAmmoFlameConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/bomb_flame.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayBombAmmoPoisonConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/bomb_poison.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayBombAmmoPiercingConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/bomb_piercing.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				if (DroneOverlayBombAmmoNormalConditionProcedure.execute(world, entity)) {
					RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/bomb_normal.png"));
					Gui.m_93133_(event.getMatrixStack(), posX - 72, posY - 103, 0, 0, 16, 16, 16, 16);
				}
				// The slot line is drawn at posY-76, below the item-name line at posY-85 because
				// GUI y grows downward. That leaves 9 pixels between their tops. If the player
				// lacks the capability, a fresh PlayerVariables is used, so the line shows its
				// default slot value. The int cast removes any fractional part of the selector.
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), "Selected Slot: " + (int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotSelector,
					posX - 207, posY - 76, -1
				);
				// The item name is appended as stored. The capability lookup and its fallback run
				// again here rather than reusing the result from the line above.
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), "Selected Item: " + (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneInventorySlotItemName,
					posX - 207, posY - 85, -16711834
				);
			}
			// Runs whether or not the HUD gate passed, because the setup calls above also ran for
			// every ALL event. The call given false during setup is set back with true here.
			RenderSystem.m_69458_(true);
			RenderSystem.m_69453_();
			RenderSystem.m_69482_();
			RenderSystem.m_69461_();
			// Resetting the shader colour to 1,1,1,1 leaves later draws untinted.
			RenderSystem.m_157429_(1, 1, 1, 1);
		}
	}
}
