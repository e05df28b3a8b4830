/*
 * Draws a screen for a block position whose background holds six camera rows, each with a status
 * light and a name label, plus six switch images along the bottom. Each light or switch appears
 * only when its procedure returns true for the world and player taken from the menu. These
 * procedures are asked again on every draw, so the picture follows their current answers and this
 * class stores no flags of its own. Three image buttons sit just left of the background. A click
 * sends a MonitorConnectionsGuiButtonMessage with the button index and the block coordinates to
 * the server, and runs the same action on the client.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.network.MonitorConnectionsGuiButtonMessage;
import net.rensavo.cctvcraft.procedures.MonitorGuiCamera1NameTextProcedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiCamera2NameTextProcedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiCamera3NameTextProcedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiCamera4NameTextProcedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiCamera5NameTextProcedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiCamera6NameTextProcedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera1Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera2Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera3Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera4Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera5Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera6Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera1Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera2Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera3Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera4Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera5Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera6Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiTextConnectionsProcedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiTextNameProcedure;
import net.rensavo.cctvcraft.world.inventory.MonitorConnectionsGuiMenu;

public class MonitorConnectionsGuiScreen extends AbstractContainerScreen<MonitorConnectionsGuiMenu> {
	/**
	 * This map is static and comes from the menu class, so every instance of this screen writes
	 * into the same map. Each m_7856_ call replaces the three button entries with the new button
	 * objects.
	 */
	private final static HashMap<String, Object> guistate = MonitorConnectionsGuiMenu.guistate;
	private final Level world;
	/**
	 * These are the block coordinates copied from the menu, and every button message carries them
	 * unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_name_button;
	ImageButton imagebutton_view_buttom;
	ImageButton imagebutton_main_menu_button;

	/**
	 * The constructor copies the world, position and player from the menu because the procedures
	 * and button handlers read these final fields. The 176 by 166 size matches the background
	 * texture drawn in m_7286_.
	 */
	public MonitorConnectionsGuiScreen(MonitorConnectionsGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ runs before the superclass pass and m_7025_ after it, so their output is layered
		// beneath and above what the superclass draws.
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// Every image after the background is placed as an offset from f_97735_/f_97736_, so all
		// of them move together with the background.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_connections_menu.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		// Light rows are 16 pixels apart: camera n sits at y offset 47 + 16(n−1), so camera 6
		// lands at 47 + 80 = 127. When a procedure returns false its 8x9 light is skipped and the
		// bare background shows.
		if (MonitorGuiLightDisplayCamera1Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 47, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera2Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 63, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera3Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 79, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera4Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 95, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera5Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 111, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera6Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 127, 0, 0, 8, 9, 8, 9);
		}
		// All switch images share y offset 142 and step 15 pixels in x within each group of three:
		// 7, 22, 37 for cameras 1–3 and 132, 147, 162 for cameras 4–6.
		if (MonitorGuiDisplayCamera1Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}
		if (MonitorGuiDisplayCamera2Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 22, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}
		if (MonitorGuiDisplayCamera3Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 37, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}
		if (MonitorGuiDisplayCamera4Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 132, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}
		if (MonitorGuiDisplayCamera5Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 147, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}
		if (MonitorGuiDisplayCamera6Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 162, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}

		// This is called once after all images, mirroring the m_69478_ call before the first one,
		// so any new image belongs between the two.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here and returns true without reaching the superclass. Every
		// other key falls through to the default handling.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Nothing adds f_97735_/f_97736_ to these positions, unlike the background images. Camera
		// names start at x 21, right of the lights at x 7, and at y 48 + 16(n−1), one pixel below
		// each light's top edge.
		this.f_96547_.m_92883_(poseStack, MonitorGuiTextNameProcedure.execute(world, entity), 4, 4, -13421773);
		this.f_96547_.m_92883_(poseStack, MonitorGuiTextConnectionsProcedure.execute(world, entity), 4, 24, -13421773);
		this.f_96547_.m_92883_(poseStack, MonitorGuiCamera1NameTextProcedure.execute(world, entity), 21, 48, -13421773);
		this.f_96547_.m_92883_(poseStack, MonitorGuiCamera2NameTextProcedure.execute(world, entity), 21, 64, -13421773);
		this.f_96547_.m_92883_(poseStack, MonitorGuiCamera3NameTextProcedure.execute(world, entity), 21, 80, -13421773);
		this.f_96547_.m_92883_(poseStack, MonitorGuiCamera4NameTextProcedure.execute(world, entity), 21, 96, -13421773);
		this.f_96547_.m_92883_(poseStack, MonitorGuiCamera5NameTextProcedure.execute(world, entity), 21, 112, -13421773);
		this.f_96547_.m_92883_(poseStack, MonitorGuiCamera6NameTextProcedure.execute(world, entity), 21, 128, -13421773);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// All three buttons are 73x24 at x offset −76, so their right edge ends at −3, just
		// outside the background. They are stacked 28 pixels apart at 51, 79 and 107. The texture
		// arguments select a 73x48 atlas with a second 24-pixel frame starting at v 24.
		imagebutton_name_button = new ImageButton(this.f_97735_ + -76, this.f_97736_ + 107, 73, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_name_button.png"), 73, 48, e -> {
					// The server is told first, then the same index and coordinates are handled
					// locally. The three buttons send identical x, y, z values, so the index alone
					// tells them apart: 0 for name, 1 for view, 2 for main menu.
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorConnectionsGuiButtonMessage(0, x, y, z));
					MonitorConnectionsGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// The button goes into guistate under a key built from its field name before m_142416_
		// registers it with the screen.
		guistate.put("button:imagebutton_name_button", imagebutton_name_button);
		this.m_142416_(imagebutton_name_button);
		imagebutton_view_buttom = new ImageButton(this.f_97735_ + -76, this.f_97736_ + 79, 73, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_view_buttom.png"), 73, 48, e -> {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorConnectionsGuiButtonMessage(1, x, y, z));
					MonitorConnectionsGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_view_buttom", imagebutton_view_buttom);
		this.m_142416_(imagebutton_view_buttom);
		imagebutton_main_menu_button = new ImageButton(this.f_97735_ + -76, this.f_97736_ + 51, 73, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_main_menu_button.png"), 73, 48, e -> {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorConnectionsGuiButtonMessage(2, x, y, z));
					MonitorConnectionsGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_main_menu_button", imagebutton_main_menu_button);
		this.m_142416_(imagebutton_main_menu_button);
	}
}
