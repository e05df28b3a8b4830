/*
 * Shows a 178 by 178 settings screen for the menu's block position, with four text boxes (name,
 * distance, pitch, minVolume) and two image buttons. m_7856_ creates every widget, stores it in
 * the static guistate map it shares with AlarmSystemSettingsScreenMenu, and registers it with the
 * screen. The draw, key and tick methods use the four box fields directly, so m_7856_ must run
 * before any of them. Each button sends an AlarmSystemSettingsScreenButtonMessage carrying its id
 * (0 or 1) and x, y, z to the server, and also calls handleButtonAction with the same arguments on
 * the client.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.network.AlarmSystemSettingsScreenButtonMessage;
import net.rensavo.cctvcraft.world.inventory.AlarmSystemSettingsScreenMenu;

public class AlarmSystemSettingsScreenScreen extends AbstractContainerScreen<AlarmSystemSettingsScreenMenu> {
	/**
	 * This is the same map object as AlarmSystemSettingsScreenMenu.guistate, not a copy. Each
	 * later m_7856_ call replaces the entries under the same keys, so the map holds the widgets of
	 * the most recently initialised screen.
	 */
	private final static HashMap<String, Object> guistate = AlarmSystemSettingsScreenMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * These fields stay null until m_7856_ assigns them, and m_88315_, m_7933_ and m_181908_
	 * dereference them without a null check.
	 */
	EditBox name;
	EditBox distance;
	EditBox pitch;
	EditBox minVolume;
	ImageButton imagebutton_alarm_system_settings_menu_alarm;
	ImageButton imagebutton_alarm_system_settings_menu_sound;

	public AlarmSystemSettingsScreenScreen(AlarmSystemSettingsScreenMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both dimensions are 178, so the button row, which ends at 150 + 20 = 170, fits inside
		// the screen.
		this.f_97726_ = 178;
		this.f_97727_ = 178;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		// The boxes are registered with m_7787_, not m_142416_, so they are drawn here explicitly
		// after super and before m_280072_.
		name.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		distance.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		pitch.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		minVolume.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The x offset is f_97735_ - 1, one pixel left of the base the widgets use. The region and
		// texture size are fixed at 178 rather than read from f_97726_ and f_97727_, so changing
		// the constructor values does not resize this image.
		guiGraphics.m_280163_(new ResourceLocation("cctvcraft:textures/screens/alarm_system_settings_menu.png"), this.f_97735_ - 1, this.f_97736_ + 0, 0, 0, 178, 178, 178, 178);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key 256 is checked before any box, so it is never passed to a focused text box, and the
		// method reports it as handled.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// Only the first box whose m_93696_ returns true gets the key, checked in the order name,
		// distance, pitch, minVolume. If no box matches, the key goes to super.
		if (name.m_93696_())
			return name.m_7933_(key, b, c);
		if (distance.m_93696_())
			return distance.m_7933_(key, b, c);
		if (pitch.m_93696_())
			return pitch.m_7933_(key, b, c);
		if (minVolume.m_93696_())
			return minVolume.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// Each box gets its m_94120_ call on every tick, after super.
		name.m_94120_();
		distance.m_94120_();
		pitch.m_94120_();
		minVolume.m_94120_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates leave out f_97735_ and f_97736_, while the boxes add them. Each label
		// sits 9 pixels above its box, with rows 36 apart: for example, the name label is at 115
		// and its box at top + 124.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.cctvcraft.alarm_system_settings_screen.label_custom_name"), 7, 115, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.cctvcraft.alarm_system_settings_screen.label_pitch"), 7, 79, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.cctvcraft.alarm_system_settings_screen.label_distance"), 7, 7, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.cctvcraft.alarm_system_settings_screen.label_minimum_volume"), 7, 43, -16777216, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// the hint text is shown only while the box is empty
		this.name = new EditBox(this.f_96547_, this.f_97735_ + 7, this.f_97736_ + 124, 162, 20, Component.m_237115_("gui.cctvcraft.alarm_system_settings_screen.name")) {
			{
				// The instance initializer runs during construction, so the hint is in place
				// before any text is set.
				this.m_94167_(Component.m_237115_("gui.cctvcraft.alarm_system_settings_screen.name").getString());
			}

			@Override
			public void m_94164_(String text) {
				// super runs first so that m_94155_ already returns the new text when emptiness is
				// checked.
				super.m_94164_(text);
				if (m_94155_().isEmpty())
					this.m_94167_(Component.m_237115_("gui.cctvcraft.alarm_system_settings_screen.name").getString());
				else
					this.m_94167_(null);
			}

			@Override
			public void m_94192_(int cursor) {
				// The same emptiness check runs after a cursor change, so the hint also follows
				// edits made through this path.
				super.m_94192_(cursor);
				if (m_94155_().isEmpty())
					this.m_94167_(Component.m_237115_("gui.cctvcraft.alarm_system_settings_screen.name").getString());
				else
					this.m_94167_(null);
			}
		};
		name.m_94199_(32767);
		// Other code can look widgets up under the keys "text:<field>" and "button:<field>".
		guistate.put("text:name", name);
		this.m_7787_(name);
		this.distance = new EditBox(this.f_96547_, this.f_97735_ + 7, this.f_97736_ + 16, 162, 20, Component.m_237115_("gui.cctvcraft.alarm_system_settings_screen.distance"));
		distance.m_94199_(32767);
		guistate.put("text:distance", distance);
		this.m_7787_(distance);
		this.pitch = new EditBox(this.f_96547_, this.f_97735_ + 7, this.f_97736_ + 88, 162, 20, Component.m_237115_("gui.cctvcraft.alarm_system_settings_screen.pitch"));
		pitch.m_94199_(32767);
		guistate.put("text:pitch", pitch);
		this.m_7787_(pitch);
		this.minVolume = new EditBox(this.f_96547_, this.f_97735_ + 7, this.f_97736_ + 52, 162, 20, Component.m_237115_("gui.cctvcraft.alarm_system_settings_screen.minVolume"));
		minVolume.m_94199_(32767);
		guistate.put("text:minVolume", minVolume);
		this.m_7787_(minVolume);
		// The button texture sheet is 79 by 40, two 20-pixel rows stepped by 20. The first button
		// spans x + 7 to 86, then a 4-pixel gap, and the second spans 90 to 169, the same right
		// edge as the boxes (7 + 162).
		imagebutton_alarm_system_settings_menu_alarm = new ImageButton(this.f_97735_ + 7, this.f_97736_ + 150, 79, 20, 0, 0, 20, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_alarm_system_settings_menu_alarm.png"), 79, 40, e -> {
			// The message carries only the button id and the position, not any box text. Anything
			// that needs the entered values has to read them through guistate.
			CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemSettingsScreenButtonMessage(0, x, y, z));
			AlarmSystemSettingsScreenButtonMessage.handleButtonAction(entity, 0, x, y, z);
		});
		guistate.put("button:imagebutton_alarm_system_settings_menu_alarm", imagebutton_alarm_system_settings_menu_alarm);
		this.m_142416_(imagebutton_alarm_system_settings_menu_alarm);
		imagebutton_alarm_system_settings_menu_sound = new ImageButton(this.f_97735_ + 90, this.f_97736_ + 150, 79, 20, 0, 0, 20, new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_alarm_system_settings_menu_sound.png"), 79, 40, e -> {
			// This is the same pair of calls as the first button, with id 1.
			CctvcraftMod.PACKET_HANDLER.sendToServer(new AlarmSystemSettingsScreenButtonMessage(1, x, y, z));
			AlarmSystemSettingsScreenButtonMessage.handleButtonAction(entity, 1, x, y, z);
		});
		guistate.put("button:imagebutton_alarm_system_settings_menu_sound", imagebutton_alarm_system_settings_menu_sound);
		this.m_142416_(imagebutton_alarm_system_settings_menu_sound);
	}
}
