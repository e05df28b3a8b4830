/*
 * Shows a 176 by 100 editor for MemberEditorMenu, with a name box, two buttons (ids 0 and 1) and
 * two checkboxes, remove and admin. m_7856_ builds all the widgets, puts them in the static
 * guistate map under "text:", "button:" and "checkbox:" keys, and registers them. Each button
 * sends a MemberEditorButtonMessage with its id and x, y, z to the server, and calls
 * handleButtonAction locally with the same values. The messages carry no text or checkbox state,
 * so those values are only reachable through the widgets in guistate.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.network.MemberEditorButtonMessage;
import net.rensavo.cctvcraft.world.inventory.MemberEditorMenu;

public class MemberEditorScreen extends AbstractContainerScreen<MemberEditorMenu> {
	private final static HashMap<String, Object> guistate = MemberEditorMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * This field is null until m_7856_ runs, and the draw, key and tick methods use it without a
	 * check.
	 */
	EditBox name;
	Checkbox remove;
	Checkbox admin;
	Button button_enter;
	Button button_empty;

	public MemberEditorScreen(MemberEditorMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		// The width and height also define the drawn texture region and the texture size in
		// m_7286_.
		this.f_97727_ = 100;
	}

	private static final ResourceLocation texture = new ResourceLocation("cctvcraft:textures/screens/member_editor.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The box is added with m_7787_, not m_142416_, so it is drawn here explicitly.
		name.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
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
		if (key == 256) {
			// Key 256 is reported as handled before the name box can receive it.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the name box reports true from m_93696_, it receives every other key. Otherwise
		// the key goes to super.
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
		// The title is drawn at relative offset 6, 7, above the name box, which starts at top +
		// 19.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.cctvcraft.member_editor.label_member_editor"), 6, 7, -12566464, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// the hint text is shown only while the box is empty
		this.name = new EditBox(this.f_96547_, this.f_97735_ + 6, this.f_97736_ + 19, 162, 20, Component.m_237115_("gui.cctvcraft.member_editor.name")) {
			{
				// The hint is set during construction, while the box is still empty.
				this.m_94167_(Component.m_237115_("gui.cctvcraft.member_editor.name").getString());
			}

			@Override
			public void m_94164_(String text) {
				// The check runs after super so that m_94155_ sees the updated text.
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					this.m_94167_(Component.m_237115_("gui.cctvcraft.member_editor.name").getString());
				else
					this.m_94167_(null);
			}

			@Override
			public void m_94192_(int cursor) {
				// The hint is rechecked after cursor changes as well.
				super.m_94192_(cursor);
				if (m_94155_().isEmpty())
					this.m_94167_(Component.m_237115_("gui.cctvcraft.member_editor.name").getString());
				else
					this.m_94167_(null);
			}
		};
		name.m_94199_(32767);
		guistate.put("text:name", name);
		this.m_7787_(name);
		// The first row sits at top + 44. This button spans x + 6 to 69, the id-1 button spans 77
		// to 97, and the remove checkbox starts at 105, leaving 8-pixel gaps.
		button_enter = Button.m_253074_(Component.m_237115_("gui.cctvcraft.member_editor.button_enter"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MemberEditorButtonMessage(0, x, y, z));
			MemberEditorButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 44, 63, 20).m_253136_();
		guistate.put("button:button_enter", button_enter);
		this.m_142416_(button_enter);
		// This button does the same as the first but with id 1. Like the other, it sends no
		// checkbox state.
		button_empty = Button.m_253074_(Component.m_237115_("gui.cctvcraft.member_editor.button_empty"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MemberEditorButtonMessage(1, x, y, z));
			MemberEditorButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 77, this.f_97736_ + 44, 20, 20).m_253136_();
		guistate.put("button:button_empty", button_empty);
		this.m_142416_(button_empty);
		// The last argument, false, makes the checkbox start unselected each time m_7856_ creates
		// it.
		remove = new Checkbox(this.f_97735_ + 105, this.f_97736_ + 44, 20, 20, Component.m_237115_("gui.cctvcraft.member_editor.remove"), false);
		guistate.put("checkbox:remove", remove);
		this.m_142416_(remove);
		// The admin checkbox starts a second row at top + 70, below the first row, which ends at
		// 44 + 20 = 64.
		admin = new Checkbox(this.f_97735_ + 6, this.f_97736_ + 70, 20, 20, Component.m_237115_("gui.cctvcraft.member_editor.admin"), false);
		guistate.put("checkbox:admin", admin);
		this.m_142416_(admin);
	}
}
