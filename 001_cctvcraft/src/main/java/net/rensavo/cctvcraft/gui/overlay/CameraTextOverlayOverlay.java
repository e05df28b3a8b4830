/*
 * Draws three lines of camera status text on the client while the player's state calls for it. The
 * handler reacts to HELMET overlay events and asks CameraTextOverlayDisplayOverlayIngameProcedure
 * whether to show anything for the client's player entity. If so, it reads the camera position,
 * camera number and overlay mode from that player's PLAYER_VARIABLES_CAPABILITY data. Nothing runs
 * until initElements has registered this instance on the Forge event bus.
 */
package net.rensavo.cctvcraft.gui.overlay;

import com.google.common.collect.ImmutableMap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.rensavo.cctvcraft.CctvcraftModElements;
import net.rensavo.cctvcraft.CctvcraftModVariables;
import net.rensavo.cctvcraft.procedures.CameraTextOverlayDisplayOverlayIngameProcedure;

@CctvcraftModElements.ModElement.Tag
public class CameraTextOverlayOverlay extends CctvcraftModElements.ModElement {
	public CameraTextOverlayOverlay(CctvcraftModElements instance) {
		super(instance, 110);
	}

	@Override
	public void initElements() {
		// Without this registration eventHandler is never called, because Forge only delivers
		// events to @SubscribeEvent methods of registered objects.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent(priority = EventPriority.LOW)
	public void eventHandler(RenderGameOverlayEvent event) {
		// Forge fires a cancelable and a non-cancelable event for each overlay element. Keeping
		// only the non-cancelable HELMET one stops the text from being drawn twice per frame.
		if (!event.isCancelable() && event.getType() == RenderGameOverlayEvent.ElementType.HELMET) {
			int w = event.getWindow().func_198107_o() / 2;
			int h = event.getWindow().func_198087_p() / 2;
			int posX = w;
			int posY = h;

			PlayerEntity entity = Minecraft.func_71410_x().field_71439_g;
			World world = entity.field_70170_p;
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();

			// The three lines are drawn only when this procedure returns true for the player
			// passed under the key entity.
			if (CameraTextOverlayDisplayOverlayIngameProcedure
					.executeProcedure(ImmutableMap.of("entity", entity))) {
				// Each value falls back to a fresh PlayerVariables default if the capability is
				// absent. The (int) cast drops any fraction, so 12.9 shows as 12 and -3.7 as -3.
				Minecraft.func_71410_x().field_71466_p.func_211126_b(("Camera location: " + (int) (entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).cctvcraftPlayerViewingCameraPosX) + ", "
						+ (int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables()).cctvcraftPlayerViewingCameraPosY)
						+ ", " + (int) (entity
								.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables()).cctvcraftPlayerViewingCameraPosZ))
								+ "", posX - 207, posY - 112, -1);
				// The rows sit 9 units apart, at 112, 103 and 94 above posY, and all start 207
				// left of posX.
				Minecraft.func_71410_x().field_71466_p.func_211126_b((("Camera number: " + (int) (entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables()).cctvcraftPlayerViewingCameraNumber)))
								+ "", posX - 207, posY - 103, -1);
				Minecraft.func_71410_x().field_71466_p.func_211126_b((("Camera mode: "
						+ (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables()).cctvcraftCameraOverlayMode)))
								+ "", posX - 207, posY - 94, -1);
			}
		}
	}
}
