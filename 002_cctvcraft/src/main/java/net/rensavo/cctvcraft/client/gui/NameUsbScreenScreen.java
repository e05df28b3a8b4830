/*
 * Shows a naming screen with one text box and a Set Name button. Clicking the button sends a
 * NameUsbScreenButtonMessage with index 0 and the stored position to the server, then runs
 * handleButtonAction locally. The text box is stored in NameUsbScreenMenu's static guistate map
 * under "text:name". The box is created in m_7856_, which must run before the draw, key and tick
 * overrides that use it.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.network.NameUsbScreenButtonMessage;
import net.rensavo.cctvcraft.world.inventory.NameUsbScreenMenu;

public class NameUsbScreenScreen extends AbstractContainerScreen<NameUsbScreenMenu> {
	private final static HashMap<String, Object> guistate = NameUsbScreenMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * Null until m_7856_ assigns it.
	 */
	EditBox name;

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
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		name.m_6305_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/name_usb_menu.png"));
		// Only an 80-pixel band from y offset 42 to 122 of the 166-high area is drawn; the box at
		// 52 and the button at 88 fall inside it.
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 42, 0, 0, 176, 80, 176, 80);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// A focused box takes every key except the one tested above.
		if (name.m_93696_())
			return name.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		name.m_94120_();
	}

	/**
	 * No text labels are drawn on this screen.
	 */
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// This box and its guistate entry are replaced whenever m_7856_ runs again.
		name = new EditBox(this.f_96547_, this.f_97735_ + 6, this.f_97736_ + 52, 162, 20, new TextComponent(""));
		guistate.put("text:name", name);
		name.m_94199_(32767);
		this.m_7787_(this.name);
		this.m_142416_(new Button(this.f_97735_ + 51, this.f_97736_ + 88, 72, 20, new TextComponent("Set Name"),
				e -> {
					// Index 0 is the only button index this screen sends; the local
					// handleButtonAction call repeats it on the client.
					CctvcraftMod.PACKET_HANDLER.sendToServer(new NameUsbScreenButtonMessage(0, x, y, z));
					NameUsbScreenButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}));
	}
}
