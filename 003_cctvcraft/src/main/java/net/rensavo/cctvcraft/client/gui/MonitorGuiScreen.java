/*
 * Draws the main screen for a block position: a fixed background, six status lights in a row along
 * the bottom, and two text lines. Each light appears only while its procedure returns true for the
 * world and player copied from the MonitorGuiMenu. These procedures are queried on every draw, so
 * nothing is cached here. Three image buttons inside the background each send a
 * MonitorGuiButtonMessage with their index and the block coordinates to the server, then run the
 * same action locally.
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
import net.rensavo.cctvcraft.network.MonitorGuiButtonMessage;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera1Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera2Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera3Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera4Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera5Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera6Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiTextConnectionsProcedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiTextNameProcedure;
import net.rensavo.cctvcraft.world.inventory.MonitorGuiMenu;

public class MonitorGuiScreen extends AbstractContainerScreen<MonitorGuiMenu> {
	/**
	 * This map is static and belongs to the menu class, so reopening the screen overwrites the
	 * same three keys with the new button objects.
	 */
	private final static HashMap<String, Object> guistate = MonitorGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_view_buttom;
	ImageButton imagebutton_connection_button;
	ImageButton imagebutton_name_button;

	/**
	 * The constructor copies the world, position and player from the menu for the procedures and
	 * button handlers. The 176 by 166 size matches the background blit.
	 */
	public MonitorGuiScreen(MonitorGuiMenu container, Inventory inventory, Component text) {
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
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_main_menu.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		// All lights share y offset 151. Their x slots are 7, 22, 37 for cameras 1–3 and 132, 147,
		// 162 for cameras 4–6, leaving a gap between the two groups of three.
		if (MonitorGuiLightDisplayCamera1Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera2Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 22, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera3Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 37, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera4Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 132, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera5Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 147, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera6Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 162, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}

		// This is called once after every image, mirroring m_69478_ at the top, so new images
		// belong between the two.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled here and returns true before the superclass sees it; other keys
		// fall through.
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
		// Only two labels are drawn here, at y 4 and 24, with no f_97735_/f_97736_ offset added.
		// Per-camera names appear only on the connections screen.
		this.f_96547_.m_92883_(poseStack, MonitorGuiTextNameProcedure.execute(world, entity), 4, 4, -13421773);
		this.f_96547_.m_92883_(poseStack, MonitorGuiTextConnectionsProcedure.execute(world, entity), 4, 24, -13421773);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The buttons form a grid of 73x24 cells: view at (10, 51), connection at (91, 51) and
		// name at (10, 77). Since 10 + 73 = 83, the columns are 8 pixels apart, and 51 + 24 = 75
		// leaves 2 pixels before the second row.
		imagebutton_view_buttom = new ImageButton(this.f_97735_ + 10, this.f_97736_ + 51, 73, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_view_buttom.png"), 73, 48, e -> {
					// Here index 0 is view, 1 is connection and 2 is name. This numbering differs
					// from the connections screen, so an index only has meaning together with its
					// message type.
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorGuiButtonMessage(0, x, y, z));
					MonitorGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Each button is stored in guistate under its field name before m_142416_ adds it to the
		// screen.
		guistate.put("button:imagebutton_view_buttom", imagebutton_view_buttom);
		this.m_142416_(imagebutton_view_buttom);
		imagebutton_connection_button = new ImageButton(this.f_97735_ + 91, this.f_97736_ + 51, 73, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_connection_button.png"), 73, 48, e -> {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorGuiButtonMessage(1, x, y, z));
					MonitorGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_connection_button", imagebutton_connection_button);
		this.m_142416_(imagebutton_connection_button);
		imagebutton_name_button = new ImageButton(this.f_97735_ + 10, this.f_97736_ + 77, 73, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_name_button.png"), 73, 48, e -> {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorGuiButtonMessage(2, x, y, z));
					MonitorGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_name_button", imagebutton_name_button);
		this.m_142416_(imagebutton_name_button);
	}
}
