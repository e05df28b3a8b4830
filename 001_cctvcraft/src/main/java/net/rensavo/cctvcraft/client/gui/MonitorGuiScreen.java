/*
 * Draws the 176 by 166 main monitor panel with six camera indicator lights along the bottom, two
 * text lines and three buttons. On every frame, m_7286_ checks one MonitorGuiLightDisplayCamera
 * procedure per slot to decide which green lights to overlay, and m_280003_ fetches the name and
 * connections strings from their procedures. m_7856_ builds the buttons, and each click sends a
 * MonitorGuiButtonMessage with its index and the stored x, y, z to the server before running
 * handleButtonAction with the same values on the client.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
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
	 * This is MonitorGuiMenu's static map, shared rather than copied, so button entries stored in
	 * m_7856_ are visible to any code that reads it.
	 */
	private final static HashMap<String, Object> guistate = MonitorGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_view_buttom;
	ImageButton imagebutton_connection_button;
	ImageButton imagebutton_name_button;

	public MonitorGuiScreen(MonitorGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These match the 176 by 166 background texture drawn at offset 0,0, so the panel and its
		// texture line up.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The colour is reset and blending enabled before the background and lights, and blending
		// is disabled after the last light so the state does not leak into later drawing.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_main_menu.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0,
				176, 166, 176, 166);

		// All six lights sit on one row at y offset 151, 15 pixels apart in two groups (7, 22, 37
		// and 132, 147, 162), with a wide gap between slots 3 and 4. Each procedure is asked
		// separately, so any combination may be lit.
		if (MonitorGuiLightDisplayCamera1Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 7, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera2Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 22, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera3Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 37, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera4Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 132, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera5Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 147, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera6Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 162, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is handled by calling m_6915_ on f_96541_.f_91074_ and returning true so
		// super does not also process it; other keys go to super.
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
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Both strings are re-fetched each frame at fixed panel coordinates (4,4) and (4,24), not
		// offset by f_97735_ or f_97736_, in the same colour value.
		guiGraphics.m_280056_(this.f_96547_, MonitorGuiTextNameProcedure.execute(world, entity), 4, 4, -13421773, false);
		guiGraphics.m_280056_(this.f_96547_, MonitorGuiTextConnectionsProcedure.execute(world, entity), 4, 24, -13421773, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Each button is 73 by 24 with a 73 by 48 atlas whose second state starts 24 pixels down.
		// View sits at (10,51) and connection at (91,51), leaving an 8-pixel gap after the first
		// button's right edge at 83; name sits under view at (10,77), 2 pixels below its bottom
		// edge at 75.
		imagebutton_view_buttom = new ImageButton(this.f_97735_ + 10, this.f_97736_ + 51, 73, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_view_buttom.png"), 73, 48, e -> {
					// Indices in this screen are 0 for view, 1 for connection and 2 for name,
					// which differs from the connections screen, so each number only has meaning
					// for MonitorGuiButtonMessage. The server is sent the click first, then the
					// same action runs locally.
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorGuiButtonMessage(0, x, y, z));
					MonitorGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// Re-running m_7856_ overwrites this key in the shared map, so it always points at the
		// newest button.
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
