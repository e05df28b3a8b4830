/*
 * Shows a 176 by 60 screen for DroneChargerMenuMenu, with one label and a single button. Clicking
 * the button sends a DroneChargerMenuButtonMessage with id 0 and the menu's x, y, z to the server,
 * and also runs handleButtonAction locally with the same values. The button is stored in the
 * static guistate map shared with the menu class.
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
import net.rensavo.cctvcraft.network.DroneChargerMenuButtonMessage;
import net.rensavo.cctvcraft.world.inventory.DroneChargerMenuMenu;

public class DroneChargerMenuScreen extends AbstractContainerScreen<DroneChargerMenuMenu> {
	private final static HashMap<String, Object> guistate = DroneChargerMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_set_drone_home;

	public DroneChargerMenuScreen(DroneChargerMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These two values are used both as the drawn region and as the texture size in m_7286_.
		// Changing them changes the drawn area, so the image file must have the same dimensions.
		this.f_97726_ = 176;
		this.f_97727_ = 60;
	}

	private static final ResourceLocation texture = new ResourceLocation("cctvcraft:textures/screens/drone_charger_menu.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is answered here and reported as handled. Every other key goes to super.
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
		// Label coordinates are relative and do not add f_97735_ or f_97736_.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.cctvcraft.drone_charger_menu.label_drone_charger"), 6, 8, -12566464, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button sits at offset 15, 26 and is 144 by 20, so it ends at x 159 and y 46, inside
		// the 176 by 60 area. A click sends id 0 with the position, then handles the same id on
		// the client.
		button_set_drone_home = Button.m_253074_(Component.m_237115_("gui.cctvcraft.drone_charger_menu.button_set_drone_home"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new DroneChargerMenuButtonMessage(0, x, y, z));
			DroneChargerMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 15, this.f_97736_ + 26, 144, 20).m_253136_();
		guistate.put("button:button_set_drone_home", button_set_drone_home);
		this.m_142416_(button_set_drone_home);
	}
}
