/*
 * Defines the mod's camera and drone key bindings on the client and turns each fresh key press
 * into an action. Each constant is an anonymous KeyMapping subclass whose m_7249_ override
 * compares isDown with its own isDownOld flag. On a change to true, it sends the matching message
 * through CctvcraftMod.PACKET_HANDLER and calls that message's static pressAction on the client
 * with the same zero arguments. registerKeyMappings registers all 22 constants, and
 * KeyEventListener calls m_90859_ on each of them every client tick while f_91080_ is null. A new
 * binding has to be added in all three places: the constant, the register list and the tick list.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.network.CameraModeMessage;
import net.rensavo.cctvcraft.network.CycleDroneActionKeyMessage;
import net.rensavo.cctvcraft.network.DroneNextInvSlotKeyMessage;
import net.rensavo.cctvcraft.network.DronePreviousInvSlotKeyMessage;
import net.rensavo.cctvcraft.network.ExitCameraMessage;
import net.rensavo.cctvcraft.network.MoveDroneBackwardKeyMessage;
import net.rensavo.cctvcraft.network.MoveDroneDownKeyMessage;
import net.rensavo.cctvcraft.network.MoveDroneForwardKeyMessage;
import net.rensavo.cctvcraft.network.MoveDroneLeftKeyMessage;
import net.rensavo.cctvcraft.network.MoveDroneRightKeyMessage;
import net.rensavo.cctvcraft.network.MoveDroneUpKeyMessage;
import net.rensavo.cctvcraft.network.NextCameraMessage;
import net.rensavo.cctvcraft.network.PreviousCameraMessage;
import net.rensavo.cctvcraft.network.RotateDroneLeftKeyMessage;
import net.rensavo.cctvcraft.network.RotateDroneRightKeyMessage;
import net.rensavo.cctvcraft.network.SetDroneActionSpeedDownKeyMessage;
import net.rensavo.cctvcraft.network.SetDroneActionSpeedUpKeyMessage;
import net.rensavo.cctvcraft.network.SetDroneSpeedDownKeyMessage;
import net.rensavo.cctvcraft.network.SetDroneSpeedUpKeyMessage;
import net.rensavo.cctvcraft.network.ToggleDroneActionKeyMessage;
import net.rensavo.cctvcraft.network.ZoomInMessage;
import net.rensavo.cctvcraft.network.ZoomOutMessage;

/**
 * Subscribes on the mod event bus, which is where RegisterKeyMappingsEvent is posted, and only for
 * the client dist, so none of this is set up on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CctvcraftModKeyMappings {
	/**
	 * Every constant follows this pattern: a translation key for its name, a default key code, and
	 * a category key. The six camera bindings use the camera settings category, and the sixteen
	 * drone bindings use the drone camera settings category.
	 */
	public static final KeyMapping EXIT_CAMERA = new KeyMapping("key.cctvcraft.exit_camera", 88, "key.categories.cctvcraft_camera_settings") {
		// Holds this binding's last seen isDown value and belongs to this binding alone. It starts
		// false, so the first true that arrives counts as a press.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			// Calls super first, so the base KeyMapping handles isDown as usual before the press
			// check below adds to it.
			super.m_7249_(isDown);
			// Fires only on a change to true. For the sequence false, true, true, false, true, the
			// action runs on the second and fifth calls only. A held key that keeps reporting true
			// sends nothing more until it is released.
			if (this.isDownOld != isDown && isDown) {
				// The server gets the message, and the same action also runs on the client, right
				// after sendToServer returns. Both use the zero arguments.
				CctvcraftMod.PACKET_HANDLER.sendToServer(new ExitCameraMessage(0, 0));
				ExitCameraMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			// Updated only after the comparison, so the check always sees the previous value. If
			// this moved above the if, isDownOld would equal isDown and no press would ever be
			// detected.
			this.isDownOld = isDown;
		}
	};
	/**
	 * Its default key code 87 is the same as MOVE_DRONE_FORWARD_KEY's, so both bindings start on
	 * one key, each in its own category.
	 */
	public static final KeyMapping ZOOM_IN = new KeyMapping("key.cctvcraft.zoom_in", 87, "key.categories.cctvcraft_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new ZoomInMessage(0, 0));
				ZoomInMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * Its default key code 83 is the same as MOVE_DRONE_BACKWARD_KEY's.
	 */
	public static final KeyMapping ZOOM_OUT = new KeyMapping("key.cctvcraft.zoom_out", 83, "key.categories.cctvcraft_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new ZoomOutMessage(0, 0));
				ZoomOutMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * Its default key code 68 is the same as MOVE_DRONE_RIGHT_KEY's.
	 */
	public static final KeyMapping NEXT_CAMERA = new KeyMapping("key.cctvcraft.next_camera", 68, "key.categories.cctvcraft_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new NextCameraMessage(0, 0));
				NextCameraMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * Its default key code 65 is the same as MOVE_DRONE_LEFT_KEY's.
	 */
	public static final KeyMapping PREVIOUS_CAMERA = new KeyMapping("key.cctvcraft.previous_camera", 65, "key.categories.cctvcraft_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new PreviousCameraMessage(0, 0));
				PreviousCameraMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * The last of the six camera category bindings. Every binding after it belongs to the drone
	 * category.
	 */
	public static final KeyMapping CAMERA_MODE = new KeyMapping("key.cctvcraft.camera_mode", 77, "key.categories.cctvcraft_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new CameraModeMessage(0, 0));
				CameraModeMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * This is the first drone binding. One press sends exactly one MoveDroneForwardKeyMessage, and
	 * holding the key adds no further messages because of the change check.
	 */
	public static final KeyMapping MOVE_DRONE_FORWARD_KEY = new KeyMapping("key.cctvcraft.move_drone_forward_key", 87, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new MoveDroneForwardKeyMessage(0, 0));
				MoveDroneForwardKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping MOVE_DRONE_BACKWARD_KEY = new KeyMapping("key.cctvcraft.move_drone_backward_key", 83, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new MoveDroneBackwardKeyMessage(0, 0));
				MoveDroneBackwardKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping MOVE_DRONE_LEFT_KEY = new KeyMapping("key.cctvcraft.move_drone_left_key", 65, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new MoveDroneLeftKeyMessage(0, 0));
				MoveDroneLeftKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping MOVE_DRONE_RIGHT_KEY = new KeyMapping("key.cctvcraft.move_drone_right_key", 68, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new MoveDroneRightKeyMessage(0, 0));
				MoveDroneRightKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * The up and down pair follow the same one-message-per-press rule as the four horizontal
	 * movement bindings above.
	 */
	public static final KeyMapping MOVE_DRONE_UP_KEY = new KeyMapping("key.cctvcraft.move_drone_up_key", 32, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new MoveDroneUpKeyMessage(0, 0));
				MoveDroneUpKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping MOVE_DRONE_DOWN_KEY = new KeyMapping("key.cctvcraft.move_drone_down_key", 340, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new MoveDroneDownKeyMessage(0, 0));
				MoveDroneDownKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * The rotation pair each send a single message per press, so one press means one rotate
	 * request.
	 */
	public static final KeyMapping ROTATE_DRONE_LEFT_KEY = new KeyMapping("key.cctvcraft.rotate_drone_left_key", 90, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new RotateDroneLeftKeyMessage(0, 0));
				RotateDroneLeftKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping ROTATE_DRONE_RIGHT_KEY = new KeyMapping("key.cctvcraft.rotate_drone_right_key", 67, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new RotateDroneRightKeyMessage(0, 0));
				RotateDroneRightKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * The cycle binding and the toggle binding below send different messages, so they stay
	 * independent even though their handlers may act on the same drone action.
	 */
	public static final KeyMapping CYCLE_DRONE_ACTION_KEY = new KeyMapping("key.cctvcraft.cycle_drone_action_key", 262, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new CycleDroneActionKeyMessage(0, 0));
				CycleDroneActionKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping TOGGLE_DRONE_ACTION_KEY = new KeyMapping("key.cctvcraft.toggle_drone_action_key", 263, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new ToggleDroneActionKeyMessage(0, 0));
				ToggleDroneActionKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * The speed pair send one up or down message per press. Changing speed by several steps takes
	 * several separate presses.
	 */
	public static final KeyMapping SET_DRONE_SPEED_UP_KEY = new KeyMapping("key.cctvcraft.set_drone_speed_up_key", 344, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new SetDroneSpeedUpKeyMessage(0, 0));
				SetDroneSpeedUpKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping SET_DRONE_SPEED_DOWN_KEY = new KeyMapping("key.cctvcraft.set_drone_speed_down_key", 345, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new SetDroneSpeedDownKeyMessage(0, 0));
				SetDroneSpeedDownKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * The action speed pair sit beside the drone speed pair but send their own message types.
	 */
	public static final KeyMapping SET_DRONE_ACTION_SPEED_UP_KEY = new KeyMapping("key.cctvcraft.set_drone_action_speed_up_key", 265, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new SetDroneActionSpeedUpKeyMessage(0, 0));
				SetDroneActionSpeedUpKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping SET_DRONE_ACTION_SPEED_DOWN_KEY = new KeyMapping("key.cctvcraft.set_drone_action_speed_down_key", 264, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new SetDroneActionSpeedDownKeyMessage(0, 0));
				SetDroneActionSpeedDownKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	/**
	 * The inventory slot pair closes the list. Any binding added after it also needs an entry in
	 * registerKeyMappings and in onClientTick.
	 */
	public static final KeyMapping DRONE_NEXT_INV_SLOT_KEY = new KeyMapping("key.cctvcraft.drone_next_inv_slot_key", 268, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new DroneNextInvSlotKeyMessage(0, 0));
				DroneNextInvSlotKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};
	public static final KeyMapping DRONE_PREVIOUS_INV_SLOT_KEY = new KeyMapping("key.cctvcraft.drone_previous_inv_slot_key", 269, "key.categories.cctvcraft_drone_camera_settings") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (this.isDownOld != isDown && isDown) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new DronePreviousInvSlotKeyMessage(0, 0));
				DronePreviousInvSlotKeyMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			this.isDownOld = isDown;
		}
	};

	/**
	 * Hands each constant to the event so Forge lists it under its category in the controls
	 * screen. A constant left out here is never registered, even though its m_7249_ override
	 * exists.
	 */
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(EXIT_CAMERA);
		event.register(ZOOM_IN);
		event.register(ZOOM_OUT);
		event.register(NEXT_CAMERA);
		event.register(PREVIOUS_CAMERA);
		event.register(CAMERA_MODE);
		event.register(MOVE_DRONE_FORWARD_KEY);
		event.register(MOVE_DRONE_BACKWARD_KEY);
		event.register(MOVE_DRONE_LEFT_KEY);
		event.register(MOVE_DRONE_RIGHT_KEY);
		event.register(MOVE_DRONE_UP_KEY);
		event.register(MOVE_DRONE_DOWN_KEY);
		event.register(ROTATE_DRONE_LEFT_KEY);
		event.register(ROTATE_DRONE_RIGHT_KEY);
		event.register(CYCLE_DRONE_ACTION_KEY);
		event.register(TOGGLE_DRONE_ACTION_KEY);
		event.register(SET_DRONE_SPEED_UP_KEY);
		event.register(SET_DRONE_SPEED_DOWN_KEY);
		event.register(SET_DRONE_ACTION_SPEED_UP_KEY);
		event.register(SET_DRONE_ACTION_SPEED_DOWN_KEY);
		event.register(DRONE_NEXT_INV_SLOT_KEY);
		event.register(DRONE_PREVIOUS_INV_SLOT_KEY);
	}

	/**
	 * A nested class with no bus argument, so it listens on the default Forge event bus, where
	 * TickEvent.ClientTickEvent is posted.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		/**
		 * Has no phase filter, so it runs for both the start and end phase of every client tick.
		 */
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// Drain queued clicks only while no screen is open
			if (Minecraft.m_91087_().f_91080_ == null) {
				// The results of these m_90859_ calls are discarded. Messages are sent only from
				// the m_7249_ overrides, never from this listener.
				EXIT_CAMERA.m_90859_();
				ZOOM_IN.m_90859_();
				ZOOM_OUT.m_90859_();
				NEXT_CAMERA.m_90859_();
				PREVIOUS_CAMERA.m_90859_();
				CAMERA_MODE.m_90859_();
				MOVE_DRONE_FORWARD_KEY.m_90859_();
				MOVE_DRONE_BACKWARD_KEY.m_90859_();
				MOVE_DRONE_LEFT_KEY.m_90859_();
				MOVE_DRONE_RIGHT_KEY.m_90859_();
				MOVE_DRONE_UP_KEY.m_90859_();
				MOVE_DRONE_DOWN_KEY.m_90859_();
				ROTATE_DRONE_LEFT_KEY.m_90859_();
				ROTATE_DRONE_RIGHT_KEY.m_90859_();
				CYCLE_DRONE_ACTION_KEY.m_90859_();
				TOGGLE_DRONE_ACTION_KEY.m_90859_();
				SET_DRONE_SPEED_UP_KEY.m_90859_();
				SET_DRONE_SPEED_DOWN_KEY.m_90859_();
				SET_DRONE_ACTION_SPEED_UP_KEY.m_90859_();
				SET_DRONE_ACTION_SPEED_DOWN_KEY.m_90859_();
				DRONE_NEXT_INV_SLOT_KEY.m_90859_();
				DRONE_PREVIOUS_INV_SLOT_KEY.m_90859_();
			}
		}
	}
}
