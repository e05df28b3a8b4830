/*
 * Draws a 176 by 166 panel for six camera slots, each with a name, an indicator light and a
 * switch, plus three buttons placed to the left of the panel. On every frame, m_7286_ asks one
 * MonitorGuiLightDisplayCamera procedure and one MonitorGuiDisplayCamera procedure per slot
 * whether to overlay the green light and the monitor_screen_switch_up texture. m_280003_ asks the
 * text procedures for the name, the connections line and the six camera names, so no result is
 * cached between frames. m_7856_ builds the buttons, and each click sends a
 * MonitorConnectionsGuiButtonMessage carrying its index and the stored x, y, z to the server, then
 * runs handleButtonAction locally.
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
	 * This is the menu class's static map, not a copy, so the buttons stored in it by m_7856_ can
	 * be reached by any code that reads MonitorConnectionsGuiMenu.guistate.
	 */
	private final static HashMap<String, Object> guistate = MonitorConnectionsGuiMenu.guistate;
	private final Level world;
	/**
	 * These are copied from the container once and never change; every button message carries them
	 * unchanged.
	 */
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_name_button;
	ImageButton imagebutton_view_buttom;
	ImageButton imagebutton_main_menu_button;

	public MonitorConnectionsGuiScreen(MonitorConnectionsGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel size matches the 176 by 166 texture blitted at offset 0,0 in m_7286_, so the
		// background exactly fills the area that f_97735_ and f_97736_ anchor.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ runs before super and m_280072_ after it, so the super pass draws over the
		// first call's output and the second call draws over everything.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to full white and alpha, and blending is turned on, so the
		// overlays draw untinted over the panel; blending is switched off again at the end so the
		// state does not carry into later drawing.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_connections_menu.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0,
				176, 166, 176, 166);

		// The six lights share x offset 7 and step down 16 pixels per slot (47, 63, 79, 95, 111,
		// 127), one pixel above each camera name drawn at 48 to 128 in m_280003_. Each procedure
		// is checked independently, so any mix of lights can show.
		if (MonitorGuiLightDisplayCamera1Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 7, this.f_97736_ + 47, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera2Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 7, this.f_97736_ + 63, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera3Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 7, this.f_97736_ + 79, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera4Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 7, this.f_97736_ + 95, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera5Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 7, this.f_97736_ + 111, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera6Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 7, this.f_97736_ + 127, 0, 0, 8, 9, 8, 9);
		// The switch overlays sit on one row at y offset 142 in two groups of three, 15 pixels
		// apart (7, 22, 37 and 132, 147, 162). Slot 3 at 37 and slot 4 at 132 leave a gap in the
		// middle of the row.
		if (MonitorGuiDisplayCamera1Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"), this.f_97735_ + 7, this.f_97736_ + 142, 0, 0, 8,
					18, 8, 18);
		if (MonitorGuiDisplayCamera2Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"), this.f_97735_ + 22, this.f_97736_ + 142, 0, 0,
					8, 18, 8, 18);
		if (MonitorGuiDisplayCamera3Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"), this.f_97735_ + 37, this.f_97736_ + 142, 0, 0,
					8, 18, 8, 18);
		if (MonitorGuiDisplayCamera4Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"), this.f_97735_ + 132, this.f_97736_ + 142, 0,
					0, 8, 18, 8, 18);
		if (MonitorGuiDisplayCamera5Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"), this.f_97735_ + 147, this.f_97736_ + 142, 0,
					0, 8, 18, 8, 18);
		if (MonitorGuiDisplayCamera6Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"), this.f_97735_ + 162, this.f_97736_ + 142, 0,
					0, 8, 18, 8, 18);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here by calling m_6915_ on the f_91074_ of f_96541_ and
		// returning true, so super never sees it; every other key falls through to super.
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
		// These coordinates are not offset by f_97735_ or f_97736_, unlike every draw in m_7286_.
		// All eight strings share the same colour value and are drawn with the final argument
		// false.
		guiGraphics.m_280056_(this.f_96547_, MonitorGuiTextNameProcedure.execute(world, entity), 4, 4, -13421773, false);
		guiGraphics.m_280056_(this.f_96547_, MonitorGuiTextConnectionsProcedure.execute(world, entity), 4, 24, -13421773, false);
		// Camera names start at x 21, clear of the 8-pixel-wide lights at x 7, and each row is 16
		// pixels apart, matching the light rows.
		guiGraphics.m_280056_(this.f_96547_, MonitorGuiCamera1NameTextProcedure.execute(world, entity), 21, 48, -13421773, false);
		guiGraphics.m_280056_(this.f_96547_, MonitorGuiCamera2NameTextProcedure.execute(world, entity), 21, 64, -13421773, false);
		guiGraphics.m_280056_(this.f_96547_, MonitorGuiCamera3NameTextProcedure.execute(world, entity), 21, 80, -13421773, false);
		guiGraphics.m_280056_(this.f_96547_, MonitorGuiCamera4NameTextProcedure.execute(world, entity), 21, 96, -13421773, false);
		guiGraphics.m_280056_(this.f_96547_, MonitorGuiCamera5NameTextProcedure.execute(world, entity), 21, 112, -13421773, false);
		guiGraphics.m_280056_(this.f_96547_, MonitorGuiCamera6NameTextProcedure.execute(world, entity), 21, 128, -13421773, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// ImageButton takes position, a 73 by 24 size, texture start 0,0 and a vertical step of 24
		// inside a 73 by 48 atlas, so the second state is the lower half. At x offset -76, a
		// 73-wide button ends 3 pixels left of the panel; the three buttons sit at y 51, 79 and
		// 107, 28 apart.
		imagebutton_name_button = new ImageButton(this.f_97735_ - 76, this.f_97736_ + 107, 73, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_name_button.png"), 73, 48, e -> {
					// The packet goes to the server first, then the same index and coordinates run
					// through handleButtonAction on the client, so the action is carried out on
					// both sides. Indices here are 0 for name, 1 for view and 2 for main menu.
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorConnectionsGuiButtonMessage(0, x, y, z));
					MonitorConnectionsGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
				});
		// put replaces any earlier value under the same key, so each m_7856_ run leaves only the
		// newest button in the shared map.
		guistate.put("button:imagebutton_name_button", imagebutton_name_button);
		this.m_142416_(imagebutton_name_button);
		imagebutton_view_buttom = new ImageButton(this.f_97735_ - 76, this.f_97736_ + 79, 73, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_view_buttom.png"), 73, 48, e -> {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorConnectionsGuiButtonMessage(1, x, y, z));
					MonitorConnectionsGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_view_buttom", imagebutton_view_buttom);
		this.m_142416_(imagebutton_view_buttom);
		imagebutton_main_menu_button = new ImageButton(this.f_97735_ - 76, this.f_97736_ + 51, 73, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_main_menu_button.png"), 73, 48, e -> {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorConnectionsGuiButtonMessage(2, x, y, z));
					MonitorConnectionsGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_main_menu_button", imagebutton_main_menu_button);
		this.m_142416_(imagebutton_main_menu_button);
	}
}
