/*
 * Client-only container screen that draws a 176 by 100 textured panel holding a "Name" text field,
 * "Enter" and "?" buttons and "Remove" and "Admin" checkboxes. Each widget built in func_231158_b_
 * is stored in the shared guistate map under keys such as "text:name" and "checkbox:admin", where
 * MemberEditorGui code can look it up. Button clicks send a ButtonPressedMessage with the button
 * index and block position to the server and also call MemberEditorGui.handleButtonAction locally.
 * The render, key and tick methods use the name field, so they depend on func_231158_b_ having run
 * first.
 */
package net.rensavo.cctvcraft.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.gui.widget.button.CheckboxButton;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.rensavo.cctvcraft.CctvcraftMod;

@OnlyIn(Dist.CLIENT)
public class MemberEditorGuiWindow extends ContainerScreen<MemberEditorGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * The same static map as MemberEditorGui.guistate, shared by every instance; each rebuild of
	 * the widgets replaces the stored entries.
	 */
	private final static HashMap guistate = MemberEditorGui.guistate;
	TextFieldWidget name;
	CheckboxButton remove;
	CheckboxButton admin;

	public MemberEditorGuiWindow(MemberEditorGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These sizes are reused in func_230450_a_ to center and draw the texture.
		this.field_146999_f = 176;
		this.field_147000_g = 100;
	}

	private static final ResourceLocation texture = new ResourceLocation("cctvcraft:textures/member_editor.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
		// The name field is only added to field_230705_e_, not through func_230480_a_, so it is
		// drawn here explicitly.
		name.func_230430_a_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centers the panel, e.g. a width of 430 gives (430 - 176) / 2 = 127.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Checked before the focus test, so key 256 is handled here even while the name field has
		// focus.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		// While this check is true, every other key goes only to the field and its result is
		// returned.
		if (name.func_230999_j_())
			return name.func_231046_a_(key, b, c);
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
		// Forwards each tick to the field.
		name.func_146178_a();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		this.field_230712_o_.func_238421_b_(ms, "Member Editor", 6, 7, -12566464);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Set to true here and reset to false in func_231164_f_ when the screen goes away.
		minecraft.field_195559_v.func_197967_a(true);

		name = new TextFieldWidget(this.field_230712_o_, this.field_147003_i + 6, this.field_147009_r + 19, 162, 20, new StringTextComponent("Name")) {
			{
				func_195612_c("Name");
			}

			// After the text is set, the "Name" hint is shown only while the field is empty and
			// cleared otherwise.
			@Override
			public void func_146191_b(String text) {
				super.func_146191_b(text);
				if (this.func_146179_b().isEmpty())
					func_195612_c("Name");
				else
					func_195612_c(null);
			}

			@Override
			public void func_146190_e(int pos) {
				super.func_146190_e(pos);
				if (this.func_146179_b().isEmpty())
					func_195612_c("Name");
				else
					func_195612_c(null);
			}
		};
		guistate.put("text:name", name);
		// Raises the field's length limit to 32767 characters.
		name.func_146203_f(32767);
		this.field_230705_e_.add(this.name);
		// Index 0 is sent to the server first and then handled on the client with the same
		// coordinates.
		this.func_230480_a_(new Button(this.field_147003_i + 6, this.field_147009_r + 44, 63, 20, new StringTextComponent("Enter"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MemberEditorGui.ButtonPressedMessage(0, x, y, z));
			MemberEditorGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// Same pattern as the Enter button, with index 1.
		this.func_230480_a_(new Button(this.field_147003_i + 77, this.field_147009_r + 44, 20, 20, new StringTextComponent("?"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MemberEditorGui.ButtonPressedMessage(1, x, y, z));
			MemberEditorGui.handleButtonAction(entity, 1, x, y, z);
		}));
		remove = new CheckboxButton(this.field_147003_i + 105, this.field_147009_r + 44, 150, 20, new StringTextComponent("Remove"), false);
		guistate.put("checkbox:remove", remove);
		this.func_230480_a_(remove);
		admin = new CheckboxButton(this.field_147003_i + 6, this.field_147009_r + 70, 150, 20, new StringTextComponent("Admin"), false);
		guistate.put("checkbox:admin", admin);
		this.func_230480_a_(admin);
	}
}
