/*
 * Builds the screen for a monitor's switch panel: a 176 by 172 background, six green indicator
 * textures down the left, six rows of toggle and set buttons beside them and three navigation
 * buttons outside the left edge. World, player and x, y, z are copied from the
 * MonitorSwitchesGuiMenu, and the two header lines come from the same name and connection
 * procedures as the rename screen. Every button is stored in the menu's static guistate map. The
 * navigation buttons send a MonitorSwitchesGuiButtonMessage with ids 0 to 2 to the server and then
 * run handleButtonAction locally.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.network.MonitorSwitchesGuiButtonMessage;
import net.rensavo.cctvcraft.procedures.MonitorGuiTextConnectionsProcedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiTextNameProcedure;
import net.rensavo.cctvcraft.world.inventory.MonitorSwitchesGuiMenu;

public class MonitorSwitchesGuiScreen extends AbstractContainerScreen<MonitorSwitchesGuiMenu> {
	/**
	 * Same static map as MonitorSwitchesGuiMenu.guistate; m_7856_ overwrites each "button:" key
	 * with the widget it has just built, so the entries point at the buttons from the latest
	 * m_7856_ run.
	 */
	private static final HashMap<String, Object> guistate = MonitorSwitchesGuiMenu.guistate;
	private final Level world;
	/**
	 * Position copied from the menu and sent with each of the three navigation button messages.
	 */
	private final int x, y, z;
	private final Player entity;
	Button button_main_menu;
	Button button_view;
	Button button_rename;
	Button button_set;
	Button button_toggle;
	Button button_toggle1;
	Button button_set1;
	Button button_toggle2;
	Button button_toggle3;
	Button button_set2;
	Button button_set3;
	Button button_toggle4;
	Button button_set4;
	Button button_toggle5;
	Button button_set5;

	public MonitorSwitchesGuiScreen(MonitorSwitchesGuiMenu container, Inventory inventory, Component text) {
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
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// There is no text box here, so only the background call, super and m_280072_ run, in that
		// order.
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Colour is reset and blending enabled before the seven textures, then blending is turned
		// off after them.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_switch_screen.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 172, 176, 172);
		// Six copies of one 53 by 18 green texture at x offset 7, y 47 to 147 in steps of 20, each
		// 1 below the top of its button row at y 46, 66 and so on; all six are drawn on every call
		// with no condition. Spanning x 7 to 60, each ends where the toggle button of its row
		// begins.
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"), this.f_97735_ + 7, this.f_97736_ + 47, 0, 0, 53, 18, 53, 18);
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"), this.f_97735_ + 7, this.f_97736_ + 67, 0, 0, 53, 18, 53, 18);
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"), this.f_97735_ + 7, this.f_97736_ + 87, 0, 0, 53, 18, 53, 18);
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"), this.f_97735_ + 7, this.f_97736_ + 107, 0, 0, 53, 18, 53, 18);
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"), this.f_97735_ + 7, this.f_97736_ + 127, 0, 0, 53, 18, 53, 18);
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"), this.f_97735_ + 7, this.f_97736_ + 147, 0, 0, 53, 18, 53, 18);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// 256 is the GLFW key code for Escape; it returns true here and never reaches super.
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
		// Name line at y 4 and connections line at y 24, both at x 4, with both strings fetched
		// again from the procedures on every call.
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
		// Navigation ids: 0 main menu, 1 view, 2 rename. Each handler sends the id and x, y, z to
		// the server, then calls handleButtonAction with the same values on this screen's player.
		// At x offset -84 and 81 wide, the column ends 3 short of the panel's left edge, with rows
		// 23 apart at y 51, 74, 97.
		button_main_menu = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_main_menu"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorSwitchesGuiButtonMessage(0, x, y, z));
			MonitorSwitchesGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -84, this.f_97736_ + 51, 81, 20).m_253136_();
		// Each button is put into guistate under "button:" plus its field name, then added with
		// m_142416_; toggle and set buttons follow the same two steps.
		guistate.put("button:button_main_menu", button_main_menu);
		this.m_142416_(button_main_menu);
		button_view = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_view"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorSwitchesGuiButtonMessage(1, x, y, z));
			MonitorSwitchesGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + -84, this.f_97736_ + 74, 81, 20).m_253136_();
		guistate.put("button:button_view", button_view);
		this.m_142416_(button_view);
		button_rename = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_rename"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorSwitchesGuiButtonMessage(2, x, y, z));
			MonitorSwitchesGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + -84, this.f_97736_ + 97, 81, 20).m_253136_();
		guistate.put("button:button_rename", button_rename);
		this.m_142416_(button_rename);
		// Six rows 20 apart, y 46 to 146: toggle buttons at x 60, 53 wide (60 to 113), and set
		// buttons at x 113, 56 wide (113 to 169), so light, toggle and set sit edge to edge in
		// each row. They are built and added in the order set, toggle, toggle1, set1, toggle2,
		// toggle3, set2, set3, toggle4, set4, toggle5, set5.
		button_set = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_set"), e -> {
		}).m_252987_(this.f_97735_ + 113, this.f_97736_ + 46, 56, 20).m_253136_();
		guistate.put("button:button_set", button_set);
		this.m_142416_(button_set);
		button_toggle = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_toggle"), e -> {
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 46, 53, 20).m_253136_();
		guistate.put("button:button_toggle", button_toggle);
		this.m_142416_(button_toggle);
		button_toggle1 = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_toggle1"), e -> {
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 66, 53, 20).m_253136_();
		guistate.put("button:button_toggle1", button_toggle1);
		this.m_142416_(button_toggle1);
		button_set1 = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_set1"), e -> {
		}).m_252987_(this.f_97735_ + 113, this.f_97736_ + 66, 56, 20).m_253136_();
		guistate.put("button:button_set1", button_set1);
		this.m_142416_(button_set1);
		button_toggle2 = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_toggle2"), e -> {
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 86, 53, 20).m_253136_();
		guistate.put("button:button_toggle2", button_toggle2);
		this.m_142416_(button_toggle2);
		button_toggle3 = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_toggle3"), e -> {
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 106, 53, 20).m_253136_();
		guistate.put("button:button_toggle3", button_toggle3);
		this.m_142416_(button_toggle3);
		button_set2 = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_set2"), e -> {
		}).m_252987_(this.f_97735_ + 113, this.f_97736_ + 86, 56, 20).m_253136_();
		guistate.put("button:button_set2", button_set2);
		this.m_142416_(button_set2);
		button_set3 = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_set3"), e -> {
		}).m_252987_(this.f_97735_ + 113, this.f_97736_ + 106, 56, 20).m_253136_();
		guistate.put("button:button_set3", button_set3);
		this.m_142416_(button_set3);
		button_toggle4 = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_toggle4"), e -> {
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 126, 53, 20).m_253136_();
		guistate.put("button:button_toggle4", button_toggle4);
		this.m_142416_(button_toggle4);
		button_set4 = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_set4"), e -> {
		}).m_252987_(this.f_97735_ + 113, this.f_97736_ + 126, 56, 20).m_253136_();
		guistate.put("button:button_set4", button_set4);
		this.m_142416_(button_set4);
		button_toggle5 = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_toggle5"), e -> {
		}).m_252987_(this.f_97735_ + 60, this.f_97736_ + 146, 53, 20).m_253136_();
		guistate.put("button:button_toggle5", button_toggle5);
		this.m_142416_(button_toggle5);
		// The last set button, like every set button, ends at x 169, leaving 7 before the 176-wide
		// panel edge, the same margin as the green textures' x offset of 7 on the left.
		button_set5 = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_set5"), e -> {
		}).m_252987_(this.f_97735_ + 113, this.f_97736_ + 146, 56, 20).m_253136_();
		guistate.put("button:button_set5", button_set5);
		this.m_142416_(button_set5);
	}
}
