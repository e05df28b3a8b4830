/*
 * Builds the screen for renaming a monitor on top of AbstractContainerScreen: a text box, a rename
 * button and three image buttons left of a 176 by 166 background. World, player and x, y, z come
 * from the MonitorRenameGuiMenu given to the constructor and feed the MonitorGui procedures, which
 * decide on each call which indicator textures and which two text lines appear. Every widget goes
 * into the menu's static guistate map under a "text:" or "button:" key. Each button sends a
 * MonitorRenameGuiButtonMessage with its own id to the server, then runs the same action locally.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.network.MonitorRenameGuiButtonMessage;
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
import net.rensavo.cctvcraft.world.inventory.MonitorRenameGuiMenu;

public class MonitorRenameGuiScreen extends AbstractContainerScreen<MonitorRenameGuiMenu> {
	/**
	 * Same static map object as MonitorRenameGuiMenu.guistate, so the entries are shared at class
	 * level rather than per screen, and each m_7856_ run overwrites the same keys.
	 */
	private static final HashMap<String, Object> guistate = MonitorRenameGuiMenu.guistate;
	private final Level world;
	/**
	 * Copied from the menu and passed unchanged with every button message, so the server and
	 * handleButtonAction both get the position this screen was opened for.
	 */
	private final int x, y, z;
	private final Player entity;
	EditBox name;
	Button button_rename;
	ImageButton imagebutton_main_menu_button;
	ImageButton imagebutton_view_buttom;
	ImageButton imagebutton_connection_button;

	public MonitorRenameGuiScreen(MonitorRenameGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166 matches the monitor_naming_menu texture drawn at offset 0,0 in m_7286_; every
		// widget and texture position is an offset from f_97735_ and f_97736_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// name is registered with m_7787_ rather than m_142416_ like the buttons, and this
		// explicit call is where its m_88315_ runs, after super and before m_280072_.
		this.name.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Shader colour is reset to 1,1,1,1 and blending is enabled before any texture;
		// disableBlend at the end turns it off again for whatever runs next.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_naming_menu.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		// Each of six light procedures gates one 8 by 9 green texture at y offset 151; x steps by
		// 13 (50, 63, 76), jumps 17 to 93, then steps by 13 again, giving two groups of three.
		// Every procedure is called afresh on each pass, with no caching.
		if (MonitorGuiLightDisplayCamera1Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 50, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera2Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 63, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera3Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 76, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera4Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 93, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera5Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 106, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		if (MonitorGuiLightDisplayCamera6Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"), this.f_97735_ + 119, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		// Six switch procedures gate 8 by 18 textures at y offset 142: x 7, 22, 37 near the left
		// edge and 132, 147, 162 near the right, 15 apart within each group. They are checked
		// apart from the lights, so any mix can appear.
		if (MonitorGuiDisplayCamera1Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"), this.f_97735_ + 7, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		if (MonitorGuiDisplayCamera2Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"), this.f_97735_ + 22, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		if (MonitorGuiDisplayCamera3Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"), this.f_97735_ + 37, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		if (MonitorGuiDisplayCamera4Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"), this.f_97735_ + 132, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		if (MonitorGuiDisplayCamera5Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"), this.f_97735_ + 147, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		if (MonitorGuiDisplayCamera6Procedure.execute(world, entity))
			guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"), this.f_97735_ + 162, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW key code for Escape; it is handled before the text box check, so it
		// returns true here even while name is taking keys.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While name.m_93696_() is true, every other key goes only to name and its result is
		// returned, so the superclass key handling is skipped.
		if (name.m_93696_())
			return name.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		name.m_94120_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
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
		// Created after super.m_7856_() because its position depends on f_97735_ and f_97736_; 164
		// wide at x offset 6 leaves 6 on each side of the 176-wide panel.
		name = new EditBox(this.f_96547_, this.f_97735_ + 6, this.f_97736_ + 46, 164, 20, Component.m_237115_("gui.cctvcraft.monitor_rename_gui.name"));
		name.m_94199_(32767);
		// A new EditBox replaces the old "text:name" entry each time m_7856_ runs.
		guistate.put("text:name", name);
		this.m_7787_(name);
		button_rename = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_rename_gui.button_rename"), e -> {
			// Ids: 0 rename, 1 main menu, 2 view, 3 connection. The message goes to the server
			// first, then handleButtonAction runs with the same id and x, y, z on this screen's
			// player.
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorRenameGuiButtonMessage(0, x, y, z));
			MonitorRenameGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 52, this.f_97736_ + 69, 72, 20).m_253136_();
		guistate.put("button:button_rename", button_rename);
		this.m_142416_(button_rename);
		// Negative x offsets (-76, -75) put the three image buttons left of the panel, 28 apart at
		// y 51, 79, 107; each is 73 by 24 and reads a 73 by 48 texture, twice the button height,
		// with 24 as the vertical step between its two frames.
		imagebutton_main_menu_button = new ImageButton(this.f_97735_ + -76, this.f_97736_ + 51, 73, 24, 0, 0, 24, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_main_menu_button.png"), 73, 48, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorRenameGuiButtonMessage(1, x, y, z));
			MonitorRenameGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_main_menu_button", imagebutton_main_menu_button);
		this.m_142416_(imagebutton_main_menu_button);
		imagebutton_view_buttom = new ImageButton(this.f_97735_ + -75, this.f_97736_ + 79, 73, 24, 0, 0, 24, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_view_buttom.png"), 73, 48, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorRenameGuiButtonMessage(2, x, y, z));
			MonitorRenameGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_view_buttom", imagebutton_view_buttom);
		this.m_142416_(imagebutton_view_buttom);
		imagebutton_connection_button = new ImageButton(this.f_97735_ + -75, this.f_97736_ + 107, 73, 24, 0, 0, 24, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_connection_button.png"), 73, 48, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorRenameGuiButtonMessage(3, x, y, z));
			MonitorRenameGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_connection_button", imagebutton_connection_button);
		this.m_142416_(imagebutton_connection_button);
	}
}
