/*
 * Client-side screen for AlarmSystemScreenMenu that draws a fixed 176×166 textured panel, six
 * lines of text computed by procedure classes on every frame, and fourteen image buttons. When a
 * button is pressed, it sends an AlarmSystemScreenButtonMessage to the server through
 * CctvcraftMod.PACKET_HANDLER, carrying the button's id (0 to 13) and the menu's x, y, z. It then
 * runs AlarmSystemScreenButtonMessage.handleButtonAction with the same arguments on the client.
 * For six of the buttons, a condition procedure decides both whether the button is drawn and
 * whether a click acts. Every button is also stored in the guistate map that this screen shares
 * with its menu.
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
import net.rensavo.cctvcraft.network.AlarmSystemScreenButtonMessage;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenAllOffButtonDisplayConditionProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenAllOnButtonDisplayConditionProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenDisplayNameAndSlotTextProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenDisplayOverrideButtonOffScriptProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenDisplayOverrideButtonOnScriptProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenDisplayOverrideTextProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenDisplayPosXProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenDisplayPosYProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenDisplayPosZProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenDisplaySlotNumberProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenSingleOffButtonDisplayConditionProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenSingleOnButtonDisplayConditionProcedure;
import net.rensavo.cctvcraft.world.inventory.AlarmSystemScreenMenu;

public class AlarmSystemScreenScreen extends AbstractContainerScreen<AlarmSystemScreenMenu> {
	/**
	 * guistate is the same static map object as AlarmSystemScreenMenu.guistate, so entries put
	 * here during init can be read through the menu's map and outlive this screen instance.
	 */
	private final static HashMap<String, Object> guistate = AlarmSystemScreenMenu.guistate;
	private final Level world;
	/**
	 * Copied once from the menu at construction and passed unchanged with every button message, so
	 * the id is the only thing that tells the buttons apart in a message.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Each button field is reassigned every time the init method below runs, so it always refers
	 * to the widget from the latest layout.
	 */
	ImageButton imagebutton_switch_green_button;
	ImageButton imagebutton_switch_red_button;
	ImageButton imagebutton_switch_green_button1;
	ImageButton imagebutton_switch_red_button1;
	ImageButton imagebutton_alarm_system_back_button;
	ImageButton imagebutton_alarm_system_next_button;
	ImageButton imagebutton_alarm_system_sound_button_1;
	ImageButton imagebutton_alarm_system_sound_button_2;
	ImageButton imagebutton_alarm_system_sound_button_3;
	ImageButton imagebutton_alarm_system_sound_button_4;
	ImageButton imagebutton_alarm_system_sound_button_5;
	ImageButton imagebutton_alarm_system_sound_button_name;
	ImageButton imagebutton_toggle_button;
	ImageButton imagebutton_toggle_button1;

	public AlarmSystemScreenScreen(AlarmSystemScreenMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// This matches the 176 by 166 size at which alarm_system_menu.png is drawn in the
		// background method, so the panel origin used for every offset lines up with the texture.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order matters: the backdrop is drawn first, then the base class draws the panel, labels
		// and widgets, and tooltips come last so they sit on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The shader colour is reset to opaque white and blending is enabled so the PNGs keep
		// their transparency. Blending is turned off again at the end so that later drawing is
		// unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The panel is drawn one pixel left of the origin. The three 28×44 backing plates sit at x
		// offsets 6, 34 and 140, y offset 115. Example: the plate at x 6 spans x 6 to 34 and y 115
		// to 159, which holds the 16-high buttons placed at y 121 and y 137 in init.
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/alarm_system_menu.png"), this.f_97735_ - 1, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/toggle_button_alarm_system_warning_bg.png"), this.f_97735_ + 6, this.f_97736_ + 115, 0, 0, 28, 44, 28, 44);
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/toggle_button_alarm_system_basic_bg.png"), this.f_97735_ + 34, this.f_97736_ + 115, 0, 0, 28, 44, 28, 44);
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/toggle_button_alarm_system_basic_bg.png"), this.f_97735_ + 140, this.f_97736_ + 115, 0, 0, 28, 44, 28, 44);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			// Returning true marks Escape as handled; every other key falls through to the default
			// handling.
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	/**
	 * Label positions are relative to the panel corner, all at x 11 and spaced 10 pixels apart.
	 * The code order is not the visual order: the slot number is at y 7, the override text at 17,
	 * the name and slot at 27, then X, Y and Z at 37, 47 and 57. Each procedure runs on every
	 * frame, so the text follows changes without reopening the screen.
	 */
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280056_(this.f_96547_, AlarmSystemScreenDisplayNameAndSlotTextProcedure.execute(world, entity), 11, 27, -1, false);
		guiGraphics.m_280056_(this.f_96547_, AlarmSystemScreenDisplayPosXProcedure.execute(world, entity), 11, 37, -7829368, false);
		guiGraphics.m_280056_(this.f_96547_, AlarmSystemScreenDisplayPosYProcedure.execute(world, entity), 11, 47, -7829368, false);
		guiGraphics.m_280056_(this.f_96547_, AlarmSystemScreenDisplayPosZProcedure.execute(world, entity), 11, 57, -7829368, false);
		guiGraphics.m_280056_(this.f_96547_, AlarmSystemScreenDisplaySlotNumberProcedure.execute(world, entity), 11, 7, -3368704, false);
		guiGraphics.m_280056_(this.f_96547_, AlarmSystemScreenDisplayOverrideTextProcedure.execute(world, entity), 11, 17, -13369345, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		// Super runs first so the panel origin used for every button position below is already
		// set. Each run builds new widgets and overwrites the guistate entries under the same
		// keys.
		super.m_7856_();
		// After the position come width, height, texture u and v, the v step to the hover image,
		// the texture and its full size. A 16×16 button with a 16×32 texture and a step of 16
		// shows the top half normally and the bottom half when hovered. The click handler
		// re-checks the draw condition because a button that is not drawn still receives clicks.
		imagebutton_switch_green_button = new ImageButton(this.f_97735_ + 12, this.f_97736_ + 121, 16, 16, 0, 0, 16, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_switch_green_button.png"), 16, 32, e -> {
			if (AlarmSystemScreenAllOnButtonDisplayConditionProcedure.execute(world, entity)) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemScreenButtonMessage(0, x, y, z));
				AlarmSystemScreenButtonMessage.handleButtonAction(entity, 0, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				// Skipping super hides the button on any frame where the procedure returns false.
				// The widget stays registered, so only the handler's own check stops a press.
				if (AlarmSystemScreenAllOnButtonDisplayConditionProcedure.execute(world, entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_switch_green_button", imagebutton_switch_green_button);
		this.m_142416_(imagebutton_switch_green_button);
		// This is the same pattern with id 1 and the all-off condition, placed 16 pixels lower so
		// the pair stacks inside the left plate.
		imagebutton_switch_red_button = new ImageButton(this.f_97735_ + 12, this.f_97736_ + 137, 16, 16, 0, 0, 16, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_switch_red_button.png"), 16, 32, e -> {
			if (AlarmSystemScreenAllOffButtonDisplayConditionProcedure.execute(world, entity)) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemScreenButtonMessage(1, x, y, z));
				AlarmSystemScreenButtonMessage.handleButtonAction(entity, 1, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AlarmSystemScreenAllOffButtonDisplayConditionProcedure.execute(world, entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_switch_red_button", imagebutton_switch_red_button);
		this.m_142416_(imagebutton_switch_red_button);
		// The single-on and single-off switches (ids 2 and 3) repeat that layout 28 pixels to the
		// right, inside the plate at x offset 34.
		imagebutton_switch_green_button1 = new ImageButton(this.f_97735_ + 40, this.f_97736_ + 121, 16, 16, 0, 0, 16, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_switch_green_button1.png"), 16, 32, e -> {
			if (AlarmSystemScreenSingleOnButtonDisplayConditionProcedure.execute(world, entity)) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemScreenButtonMessage(2, x, y, z));
				AlarmSystemScreenButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AlarmSystemScreenSingleOnButtonDisplayConditionProcedure.execute(world, entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_switch_green_button1", imagebutton_switch_green_button1);
		this.m_142416_(imagebutton_switch_green_button1);
		imagebutton_switch_red_button1 = new ImageButton(this.f_97735_ + 40, this.f_97736_ + 137, 16, 16, 0, 0, 16, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_switch_red_button1.png"), 16, 32, e -> {
			if (AlarmSystemScreenSingleOffButtonDisplayConditionProcedure.execute(world, entity)) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemScreenButtonMessage(3, x, y, z));
				AlarmSystemScreenButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AlarmSystemScreenSingleOffButtonDisplayConditionProcedure.execute(world, entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_switch_red_button1", imagebutton_switch_red_button1);
		this.m_142416_(imagebutton_switch_red_button1);
		// Back and next (ids 4 and 5) are 28×22 with a 28×44 texture and a step of 22. They have
		// no condition, so they are always drawn and every click sends its message. They sit just
		// above the first two plates, spanning y 89 to 111.
		imagebutton_alarm_system_back_button = new ImageButton(this.f_97735_ + 6, this.f_97736_ + 89, 28, 22, 0, 0, 22, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_alarm_system_back_button.png"), 28, 44, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemScreenButtonMessage(4, x, y, z));
			AlarmSystemScreenButtonMessage.handleButtonAction(entity, 4, x, y, z);
		});
		guistate.put("button:imagebutton_alarm_system_back_button", imagebutton_alarm_system_back_button);
		this.m_142416_(imagebutton_alarm_system_back_button);
		imagebutton_alarm_system_next_button = new ImageButton(this.f_97735_ + 34, this.f_97736_ + 89, 28, 22, 0, 0, 22, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_alarm_system_next_button.png"), 28, 44, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemScreenButtonMessage(5, x, y, z));
			AlarmSystemScreenButtonMessage.handleButtonAction(entity, 5, x, y, z);
		});
		guistate.put("button:imagebutton_alarm_system_next_button", imagebutton_alarm_system_next_button);
		this.m_142416_(imagebutton_alarm_system_next_button);
		// Six unconditional 20×20 sound buttons (ids 6 to 11) form a three-column grid at x
		// offsets 80, 100 and 120, in rows at y 117 and 137.
		imagebutton_alarm_system_sound_button_1 = new ImageButton(this.f_97735_ + 80, this.f_97736_ + 117, 20, 20, 0, 0, 20, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_alarm_system_sound_button_1.png"), 20, 40, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemScreenButtonMessage(6, x, y, z));
			AlarmSystemScreenButtonMessage.handleButtonAction(entity, 6, x, y, z);
		});
		guistate.put("button:imagebutton_alarm_system_sound_button_1", imagebutton_alarm_system_sound_button_1);
		this.m_142416_(imagebutton_alarm_system_sound_button_1);
		imagebutton_alarm_system_sound_button_2 = new ImageButton(this.f_97735_ + 100, this.f_97736_ + 117, 20, 20, 0, 0, 20, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_alarm_system_sound_button_2.png"), 20, 40, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemScreenButtonMessage(7, x, y, z));
			AlarmSystemScreenButtonMessage.handleButtonAction(entity, 7, x, y, z);
		});
		guistate.put("button:imagebutton_alarm_system_sound_button_2", imagebutton_alarm_system_sound_button_2);
		this.m_142416_(imagebutton_alarm_system_sound_button_2);
		imagebutton_alarm_system_sound_button_3 = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 117, 20, 20, 0, 0, 20, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_alarm_system_sound_button_3.png"), 20, 40, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemScreenButtonMessage(8, x, y, z));
			AlarmSystemScreenButtonMessage.handleButtonAction(entity, 8, x, y, z);
		});
		guistate.put("button:imagebutton_alarm_system_sound_button_3", imagebutton_alarm_system_sound_button_3);
		this.m_142416_(imagebutton_alarm_system_sound_button_3);
		imagebutton_alarm_system_sound_button_4 = new ImageButton(this.f_97735_ + 80, this.f_97736_ + 137, 20, 20, 0, 0, 20, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_alarm_system_sound_button_4.png"), 20, 40, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemScreenButtonMessage(9, x, y, z));
			AlarmSystemScreenButtonMessage.handleButtonAction(entity, 9, x, y, z);
		});
		guistate.put("button:imagebutton_alarm_system_sound_button_4", imagebutton_alarm_system_sound_button_4);
		this.m_142416_(imagebutton_alarm_system_sound_button_4);
		imagebutton_alarm_system_sound_button_5 = new ImageButton(this.f_97735_ + 100, this.f_97736_ + 137, 20, 20, 0, 0, 20, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_alarm_system_sound_button_5.png"), 20, 40, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemScreenButtonMessage(10, x, y, z));
			AlarmSystemScreenButtonMessage.handleButtonAction(entity, 10, x, y, z);
		});
		guistate.put("button:imagebutton_alarm_system_sound_button_5", imagebutton_alarm_system_sound_button_5);
		this.m_142416_(imagebutton_alarm_system_sound_button_5);
		// The last grid cell, at x 120, y 137, holds id 11, so the grid's ids run left to right
		// with the top row first.
		imagebutton_alarm_system_sound_button_name = new ImageButton(this.f_97735_ + 120, this.f_97736_ + 137, 20, 20, 0, 0, 20, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_alarm_system_sound_button_name.png"), 20, 40, e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemScreenButtonMessage(11, x, y, z));
			AlarmSystemScreenButtonMessage.handleButtonAction(entity, 11, x, y, z);
		});
		guistate.put("button:imagebutton_alarm_system_sound_button_name", imagebutton_alarm_system_sound_button_name);
		this.m_142416_(imagebutton_alarm_system_sound_button_name);
		// The two override toggles share the column at x offset 146 inside the right plate. This
		// lower one at y 137 has id 12 and is gated by the off-script procedure. If both override
		// procedures return true, both toggles are drawn and both accept clicks.
		imagebutton_toggle_button = new ImageButton(this.f_97735_ + 146, this.f_97736_ + 137, 16, 16, 0, 0, 16, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_toggle_button.png"), 16, 32, e -> {
			if (AlarmSystemScreenDisplayOverrideButtonOffScriptProcedure.execute(world, entity)) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemScreenButtonMessage(12, x, y, z));
				AlarmSystemScreenButtonMessage.handleButtonAction(entity, 12, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AlarmSystemScreenDisplayOverrideButtonOffScriptProcedure.execute(world, entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_toggle_button", imagebutton_toggle_button);
		this.m_142416_(imagebutton_toggle_button);
		// The upper toggle at y 121 has id 13, the highest id this screen sends, and is gated by
		// the on-script procedure for both drawing and clicking.
		imagebutton_toggle_button1 = new ImageButton(this.f_97735_ + 146, this.f_97736_ + 121, 16, 16, 0, 0, 16, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_toggle_button1.png"), 16, 32, e -> {
			if (AlarmSystemScreenDisplayOverrideButtonOnScriptProcedure.execute(world, entity)) {
				CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemScreenButtonMessage(13, x, y, z));
				AlarmSystemScreenButtonMessage.handleButtonAction(entity, 13, x, y, z);
			}
		}) {
			@Override
			public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
				if (AlarmSystemScreenDisplayOverrideButtonOnScriptProcedure.execute(world, entity))
					super.m_88315_(guiGraphics, gx, gy, ticks);
			}
		};
		guistate.put("button:imagebutton_toggle_button1", imagebutton_toggle_button1);
		this.m_142416_(imagebutton_toggle_button1);
	}
}
