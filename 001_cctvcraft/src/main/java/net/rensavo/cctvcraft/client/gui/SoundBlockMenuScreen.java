/*
 * Shows a 176 by 100 panel with two lines of text and five image buttons, using the block
 * coordinates and player copied from SoundBlockMenuMenu. SoundBlockMenuBlockNameProcedure and
 * SoundBlockMenuSoundNameProcedure supply the two lines, and both are called again on every label
 * draw. Each button carries a fixed id from 0 to 4. A click sends a SoundBlockMenuButtonMessage
 * with that id and the coordinates to the server, then calls handleButtonAction locally. The
 * buttons are stored in guistate, the static map shared with SoundBlockMenuMenu.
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
import net.rensavo.cctvcraft.network.SoundBlockMenuButtonMessage;
import net.rensavo.cctvcraft.procedures.SoundBlockMenuBlockNameProcedure;
import net.rensavo.cctvcraft.procedures.SoundBlockMenuSoundNameProcedure;
import net.rensavo.cctvcraft.world.inventory.SoundBlockMenuMenu;

public class SoundBlockMenuScreen extends AbstractContainerScreen<SoundBlockMenuMenu> {
	private final static HashMap<String, Object> guistate = SoundBlockMenuMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	ImageButton imagebutton_button_sound_block_alarm;
	ImageButton imagebutton_button_sound_block_future;
	ImageButton imagebutton_button_sound_block_short;
	ImageButton imagebutton_button_sound_block_sifi;
	ImageButton imagebutton_button_sound_block_siren;

	public SoundBlockMenuScreen(SoundBlockMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 176 and 100 set here match the 176 by 100 background texture drawn in m_7286_.
		this.f_97726_ = 176;
		this.f_97727_ = 100;
	}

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
		// Draws the whole texture once, at the panel offsets: the source origin is 0,0 and the
		// region equals the declared 176 by 100 texture size.
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/sound_block_menu_bg.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 100, 176, 100);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 closes through the player's m_6915_ and reports the key as used; any other
		// key goes to super.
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
		// Both procedures run on every call, so the text follows world state without reopening the
		// screen. Both lines start at x 5 and sit 10 pixels apart, at y 3 and y 13.
		guiGraphics.m_280056_(this.f_96547_, SoundBlockMenuBlockNameProcedure.execute(world, entity), 5, 3, -1, false);
		guiGraphics.m_280056_(this.f_96547_, SoundBlockMenuSoundNameProcedure.execute(world, entity), 5, 13, -26317, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The buttons form a two-column grid of 80 by 24 cells. The columns sit at x 5 and x 89 (5
		// + 80 + a 4 gap), and the rows at y 25, 49 and 73, each 24 below the last. The fifth
		// button sits alone on the left of the third row and ends at 97, inside the height of 100.
		// Each 80 by 48 texture holds two 24-high images, the second one 24 down, as the seventh
		// argument gives.
		imagebutton_button_sound_block_alarm = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 25, 80, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_button_sound_block_alarm.png"), 80, 48, e -> {
			// Sends to the server first, then runs the same action on the client. Ids 0 to 4
			// follow the order alarm, future, short, sifi, siren. All five buttons pass the same
			// coordinates, so the id is the only thing in the message that tells them apart.
			CctvcraftMod.PACKET_HANDLER.sendToServer(new SoundBlockMenuButtonMessage(0, x, y, z));
			SoundBlockMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_button_sound_block_alarm", imagebutton_button_sound_block_alarm);
		this.m_142416_(imagebutton_button_sound_block_alarm);
		imagebutton_button_sound_block_future = new ImageButton(this.f_97735_ + 89, this.f_97736_ + 25, 80, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_button_sound_block_future.png"), 80, 48, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new SoundBlockMenuButtonMessage(1, x, y, z));
			SoundBlockMenuButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_button_sound_block_future", imagebutton_button_sound_block_future);
		this.m_142416_(imagebutton_button_sound_block_future);
		imagebutton_button_sound_block_short = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 49, 80, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_button_sound_block_short.png"), 80, 48, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new SoundBlockMenuButtonMessage(2, x, y, z));
			SoundBlockMenuButtonMessage.handleButtonAction(entity, 2, x, y, z);
		});
		guistate.put("button:imagebutton_button_sound_block_short", imagebutton_button_sound_block_short);
		this.m_142416_(imagebutton_button_sound_block_short);
		imagebutton_button_sound_block_sifi = new ImageButton(this.f_97735_ + 89, this.f_97736_ + 49, 80, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_button_sound_block_sifi.png"), 80, 48, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new SoundBlockMenuButtonMessage(3, x, y, z));
			SoundBlockMenuButtonMessage.handleButtonAction(entity, 3, x, y, z);
		});
		guistate.put("button:imagebutton_button_sound_block_sifi", imagebutton_button_sound_block_sifi);
		this.m_142416_(imagebutton_button_sound_block_sifi);
		imagebutton_button_sound_block_siren = new ImageButton(this.f_97735_ + 5, this.f_97736_ + 73, 80, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_button_sound_block_siren.png"), 80, 48, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new SoundBlockMenuButtonMessage(4, x, y, z));
			SoundBlockMenuButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_button_sound_block_siren", imagebutton_button_sound_block_siren);
		this.m_142416_(imagebutton_button_sound_block_siren);
	}
}
