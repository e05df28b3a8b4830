/*
 * Defines six camera-control key mappings, registers them during client setup, and turns presses
 * of them into network messages. The mod-bus method registerKeyBindings hands each mapping to
 * ClientRegistry, while the nested KeyEventListener listens for raw key input on the default event
 * bus. For each matching key it first sends that message's packet to the server through
 * CctvcraftMod.PACKET_HANDLER. It then calls the same message class's static pressAction on the
 * client, so each press is handled on both sides.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.network.CameraModeMessage;
import net.rensavo.cctvcraft.network.ExitCameraMessage;
import net.rensavo.cctvcraft.network.NextCameraMessage;
import net.rensavo.cctvcraft.network.PreviousCameraMessage;
import net.rensavo.cctvcraft.network.ZoomInMessage;
import net.rensavo.cctvcraft.network.ZoomOutMessage;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class CctvcraftModKeyMappings {
	// All six mappings share one category string so they are grouped together; the integer is the
	// default key code each mapping starts with.
	public static final KeyMapping EXIT_CAMERA = new KeyMapping("key.cctvcraft.exit_camera", 88, "key.categories.cctvcraft_camera_settings");
	public static final KeyMapping ZOOM_IN = new KeyMapping("key.cctvcraft.zoom_in", 87, "key.categories.cctvcraft_camera_settings");
	public static final KeyMapping ZOOM_OUT = new KeyMapping("key.cctvcraft.zoom_out", 83, "key.categories.cctvcraft_camera_settings");
	public static final KeyMapping NEXT_CAMERA = new KeyMapping("key.cctvcraft.next_camera", 68, "key.categories.cctvcraft_camera_settings");
	public static final KeyMapping PREVIOUS_CAMERA = new KeyMapping("key.cctvcraft.previous_camera", 65, "key.categories.cctvcraft_camera_settings");
	public static final KeyMapping CAMERA_MODE = new KeyMapping("key.cctvcraft.camera_mode", 77, "key.categories.cctvcraft_camera_settings");

	@SubscribeEvent
	public static void registerKeyBindings(FMLClientSetupEvent event) {
		ClientRegistry.registerKeyBinding(EXIT_CAMERA);
		ClientRegistry.registerKeyBinding(ZOOM_IN);
		ClientRegistry.registerKeyBinding(ZOOM_OUT);
		ClientRegistry.registerKeyBinding(NEXT_CAMERA);
		ClientRegistry.registerKeyBinding(PREVIOUS_CAMERA);
		ClientRegistry.registerKeyBinding(CAMERA_MODE);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onKeyInput(InputEvent.KeyInputEvent event) {
			// Nothing is handled unless Minecraft.m_91087_().f_91080_ is null. The six checks
			// below are separate ifs rather than else-ifs, so if two mappings share one key, each
			// of their messages is sent.
			if (Minecraft.m_91087_().f_91080_ == null) {
				// The event's key is compared with the key each mapping currently holds, and only
				// events whose action is 1 count. The packet goes to the server before pressAction
				// runs locally with f_91074_ and two zero arguments.
				if (event.getKey() == EXIT_CAMERA.getKey().m_84873_() && event.getAction() == 1) {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new ExitCameraMessage(0, 0));
					ExitCameraMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == ZOOM_IN.getKey().m_84873_() && event.getAction() == 1) {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new ZoomInMessage(0, 0));
					ZoomInMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == ZOOM_OUT.getKey().m_84873_() && event.getAction() == 1) {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new ZoomOutMessage(0, 0));
					ZoomOutMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == NEXT_CAMERA.getKey().m_84873_() && event.getAction() == 1) {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new NextCameraMessage(0, 0));
					NextCameraMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == PREVIOUS_CAMERA.getKey().m_84873_() && event.getAction() == 1) {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new PreviousCameraMessage(0, 0));
					PreviousCameraMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
				if (event.getKey() == CAMERA_MODE.getKey().m_84873_() && event.getAction() == 1) {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new CameraModeMessage(0, 0));
					CameraModeMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				}
			}
		}
	}
}
