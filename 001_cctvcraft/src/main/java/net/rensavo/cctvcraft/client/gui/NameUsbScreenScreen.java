/*
 * Shows a 176 by 166 panel holding one text field and one button over a background texture, using
 * the block coordinates and player copied from NameUsbScreenMenu. Pressing the button sends a
 * NameUsbScreenButtonMessage with id 0 and those coordinates to the server, then runs
 * handleButtonAction on the client with the same arguments. Each time m_7856_ builds the widgets,
 * it puts them into guistate, the static map owned by NameUsbScreenMenu.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.network.NameUsbScreenButtonMessage;
import net.rensavo.cctvcraft.world.inventory.NameUsbScreenMenu;

public class NameUsbScreenScreen extends AbstractContainerScreen<NameUsbScreenMenu> {
	/**
	 * Static and shared with the menu class, so every open instance writes into one map, and the
	 * widgets built last replace earlier entries.
	 */
	private final static HashMap<String, Object> guistate = NameUsbScreenMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	EditBox name;
	Button button_set_name;

	public NameUsbScreenScreen(NameUsbScreenMenu container, Inventory inventory, Component text) {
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
		// The field is drawn here by hand after the super call, so it lies on top of whatever
		// super draws.
		name.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/name_usb_menu.png"), this.f_97735_ + 0, this.f_97736_ + 42, 0, 0, 176, 80, 176, 80);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is checked before the field, so it closes through the player even while the
		// field has focus.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the field reports m_93696_ true, every other key goes only to the field and super
		// is skipped.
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
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Placed 52 below the panel offset, inside the 80-high texture drawn from offset 42 (rows
		// 42 to 122).
		name = new EditBox(this.f_96547_, this.f_97735_ + 6, this.f_97736_ + 52, 162, 20, Component.m_237115_("gui.cctvcraft.name_usb_screen.name"));
		name.m_94199_(32767);
		guistate.put("text:name", name);
		this.m_7787_(name);
		button_set_name = Button.m_253074_(Component.m_237115_("gui.cctvcraft.name_usb_screen.button_set_name"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new NameUsbScreenButtonMessage(0, x, y, z));
			NameUsbScreenButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 51, this.f_97736_ + 88, 72, 20).m_253136_();
		guistate.put("button:button_set_name", button_set_name);
		this.m_142416_(button_set_name);
	}
}
