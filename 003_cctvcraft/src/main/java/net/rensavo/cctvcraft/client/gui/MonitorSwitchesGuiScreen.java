/*
 * Client screen for a monitor block at x, y, z that draws a fixed 176 by 172 panel with six green
 * overlays and fifteen buttons. The constructor copies world, position and player from the menu.
 * m_7856_ creates the buttons and registers each in the static guistate map shared with
 * MonitorSwitchesGuiMenu. Three buttons left of the panel send a MonitorSwitchesGuiButtonMessage
 * with ids 0 to 2 and the block position to the server, then run handleButtonAction on this client
 * with the same values. The other twelve form six rows of a toggle and a set button beside the six
 * overlays, and the two header labels come from the same procedures that MonitorRenameGuiScreen
 * uses.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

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
	 * Static and taken from the menu class, so all instances of this screen and the menu share one
	 * map; each init replaces the entries stored under the same keys.
	 */
	private final static HashMap<String, Object> guistate = MonitorSwitchesGuiMenu.guistate;
	private final Level world;
	/**
	 * Block position copied once from the menu and sent unchanged with every navigation message.
	 */
	private final int x, y, z;
	/**
	 * Player passed to the label procedures and to handleButtonAction.
	 */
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
		// 176 by 166, set once; the button and overlay positions below are offsets from f_97735_
		// and f_97736_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// m_7333_ first, then super, then m_7025_ last, so what m_7025_ draws comes after the
		// widgets.
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// The state set by these three calls holds for the panel and all six overlays, until
		// m_69461_ at the end.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_switch_screen.png"));
		// Whole panel: a 176 by 172 region from a texture of that size, at f_97735_, f_97736_.
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 172, 176, 172);
		// Six identical 53 by 18 overlays at x + 7, stepping 20 from y + 47 to y + 147, drawn on
		// every frame with no condition. Each ends at x + 60, where its row's toggle button
		// begins, and sits one pixel below that row's top at 46 to 146.
		RenderSystem.m_157456_(0,
				new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 47, 0, 0, 53, 18, 53, 18);
		RenderSystem.m_157456_(0,
				new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 67, 0, 0, 53, 18, 53, 18);
		RenderSystem.m_157456_(0,
				new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 87, 0, 0, 53, 18, 53, 18);
		RenderSystem.m_157456_(0,
				new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 107, 0, 0, 53, 18, 53, 18);
		RenderSystem.m_157456_(0,
				new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 127, 0, 0, 53, 18, 53, 18);
		RenderSystem.m_157456_(0,
				new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 147, 0, 0, 53, 18, 53, 18);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Returns true after closing, so super never sees the key; every other key goes to
			// super unchanged.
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
		// Both label strings are recomputed from procedures on every call, drawn at x 4 and y 4
		// and 24 with one colour value.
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
		// Ids 0, 1 and 2 go to main menu, view and rename, in that order. They sit 84 left of the
		// panel at y + 51, 74 and 97, 23 apart, and are 81 wide, so each ends 3 pixels before x.
		button_main_menu = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_main_menu"),
				e -> {
					// The message goes to the server first, then the same id and position are
					// applied on this client.
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorSwitchesGuiButtonMessage(0, x, y, z));
					MonitorSwitchesGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}).m_252987_(this.f_97735_ - 84, this.f_97736_ + 51, 81, 20).m_253136_();
		guistate.put("button:button_main_menu", button_main_menu);
		this.m_142416_(button_main_menu);
		button_view = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_view"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorSwitchesGuiButtonMessage(1, x, y, z));
			MonitorSwitchesGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ - 84, this.f_97736_ + 74, 81, 20).m_253136_();
		guistate.put("button:button_view", button_view);
		this.m_142416_(button_view);
		button_rename = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_rename"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorSwitchesGuiButtonMessage(2, x, y, z));
			MonitorSwitchesGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ - 84, this.f_97736_ + 97, 81, 20).m_253136_();
		guistate.put("button:button_rename", button_rename);
		this.m_142416_(button_rename);
		// Six rows 20 apart from y + 46 to y + 146. In each, the toggle spans x + 60 to 113 (width
		// 53), and the set button starts at 113 and ends at 169 (width 56), so the two buttons
		// touch. Where a button appears depends only on these coordinates, not on the order in
		// which the buttons are created.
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
		button_set5 = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_switches_gui.button_set5"), e -> {
		}).m_252987_(this.f_97735_ + 113, this.f_97736_ + 146, 56, 20).m_253136_();
		// Last widget registered; like every button here, its guistate key is "button:" followed
		// by the field name.
		guistate.put("button:button_set5", button_set5);
		this.m_142416_(button_set5);
	}
}
