/*
 * Writes the player's current camera name as text near the top-left of the window when the name
 * display procedure agrees. It adds an error line under the name when the error procedure also
 * agrees. It draws only text and changes no render state, unlike the texture overlays.
 */
package net.rensavo.cctvcraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraError1DisplayConditionProcedure;
import net.rensavo.cctvcraft.procedures.CameraViewOverlayCameraNameDisplayConditionProcedure;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class CameraViewOverlayCameraNameOverlay {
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
				_world = entity.f_19853_;
				_x = entity.m_20185_();
				_y = entity.m_20186_();
				_z = entity.m_20189_();
			}
			Level world = _world;
			double x = _x;
			double y = _y;
			double z = _z;
			if (CameraViewOverlayCameraNameDisplayConditionProcedure.execute(entity)) {
				// The name comes from the player variables capability, and a fresh PlayerVariables
				// is used if that capability is absent. With w=427 and h=240, posX=213 and
				// posY=120, so the text starts at (1, 1).
				Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), "Name: " + (entity.getCapability(
						CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraName,
						posX - 212, posY - 119, -13258240);
				// The error check is nested, so the error line only shows under a shown name, 11
				// pixels lower at posY - 108.
				if (CameraViewOverlayCameraError1DisplayConditionProcedure.execute(world, entity)) {
					Minecraft.m_91087_().f_91062_.m_92883_(event.getMatrixStack(), "Error: Camera can't be viewed!",
							posX - 212, posY - 108, -50116);
				}
			}
		}
	}
}
