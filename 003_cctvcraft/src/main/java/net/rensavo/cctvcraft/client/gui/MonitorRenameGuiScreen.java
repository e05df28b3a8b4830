/*
 * Client screen for a monitor block at x, y, z that shows one text field and four buttons over a
 * fixed 176 by 166 panel. The constructor copies the world, position and player from the menu.
 * m_7856_ builds the widgets and registers each in the static guistate map shared with
 * MonitorRenameGuiMenu; the draw, key and tick methods then use the name field, so m_7856_ must
 * run before them. Each frame draws the panel, then up to twelve overlays whose visibility comes
 * from procedures given the world and player, then two text labels from further procedures. Every
 * button sends a MonitorRenameGuiButtonMessage with its id and the block position to the server
 * and applies the same id on this client.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.network.MonitorRenameGuiButtonMessage;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera1Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera2Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera3Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera4Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera5Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera6Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera1Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera2Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera3Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera4Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera5Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiLightDisplayCamera6Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiTextConnectionsProcedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiTextNameProcedure;
import net.rensavo.cctvcraft.world.inventory.MonitorRenameGuiMenu;

public class MonitorRenameGuiScreen extends AbstractContainerScreen<MonitorRenameGuiMenu> {
	/**
	 * Static and taken from the menu class, so every instance of this screen and the menu share
	 * one map; each m_7856_ call puts its widgets under the same keys, replacing the previous
	 * ones.
	 */
	private final static HashMap<String, Object> guistate = MonitorRenameGuiMenu.guistate;
	private final Level world;
	/**
	 * Block position copied once from the menu; it goes unchanged into every button message.
	 */
	private final int x, y, z;
	/**
	 * Player passed to every procedure and to handleButtonAction.
	 */
	private final Player entity;
	/**
	 * Assigned only in m_7856_; it is null before that.
	 */
	EditBox name;
	Button button_rename;
	ImageButton imagebutton_main_menu_button;
	ImageButton imagebutton_view_buttom;
	ImageButton imagebutton_connection_button;

	/**
	 * Sets f_97726_ and f_97727_ to 176 by 166, the same size m_7286_ blits for the panel texture.
	 */
	public MonitorRenameGuiScreen(MonitorRenameGuiMenu container, Inventory inventory, Component text) {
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
	public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: m_7333_, then super, then m_7025_, then the name field last, so the field
		// is drawn after everything else.
		this.m_7333_(ms);
		super.m_86412_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		name.m_86412_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		// The state set by these three calls stays in force for the panel and all twelve overlays,
		// until m_69461_ after the last one.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_naming_menu.png"));
		// Whole panel, a 176 by 166 region from a texture of the same size, placed at f_97735_,
		// f_97736_; every later draw is offset from that same point.
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		// Six 8 by 9 overlays on one row at f_97736_ + 151, each drawn only when its procedure
		// returns true; the procedures are queried again on every frame. The x offsets step by 13,
		// except 76 to 93, which steps by 17.
		if (MonitorGuiLightDisplayCamera1Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 50, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera2Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 63, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera3Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 76, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera4Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 93, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera5Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 106, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}
		if (MonitorGuiLightDisplayCamera6Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 119, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}
		// Six 8 by 18 overlays at f_97736_ + 142, each shown only when its procedure returns true:
		// three at x 7, 22 and 37 and three at 132, 147 and 162, each group 15 apart.
		if (MonitorGuiDisplayCamera1Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}
		if (MonitorGuiDisplayCamera2Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 22, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}
		if (MonitorGuiDisplayCamera3Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 37, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}
		if (MonitorGuiDisplayCamera4Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 132, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}
		if (MonitorGuiDisplayCamera5Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 147, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}
		if (MonitorGuiDisplayCamera6Procedure.execute(world, entity)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 162, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Escape closes the container
		if (key == 256) {
			// Calls m_6915_ on f_96541_.f_91074_ and returns true, so neither the name field nor
			// super sees the key.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// While the field reports m_93696_ true, every key goes only to it and its result is
		// returned, so super does not see the key; otherwise super handles it.
		if (name.m_93696_())
			return name.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// The name field is ticked after super on each call.
		name.m_94120_();
	}

	@Override
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Both label strings are recomputed from procedures on every call rather than stored,
		// drawn at x 4 and y 4 and 24 with the same colour value.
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
		// 164 wide from x + 6, leaving 6 on each side of the 176-wide panel; at y + 46 its
		// 20-pixel height ends at 66, three above the rename button at 69.
		name = new EditBox(this.f_96547_, this.f_97735_ + 6, this.f_97736_ + 46, 164, 20, Component.m_237115_("gui.cctvcraft.monitor_rename_gui.name"));
		name.m_94199_(32767);
		// Key "text:name"; this entry replaces any field stored by an earlier init.
		guistate.put("text:name", name);
		// Added with m_7787_, unlike the buttons, which use m_142416_; m_86412_ also draws the
		// field itself.
		this.m_7787_(name);
		// Id 0. The message goes to the server first, then handleButtonAction runs here with the
		// same id, position and player.
		button_rename = Button.m_253074_(Component.m_237115_("gui.cctvcraft.monitor_rename_gui.button_rename"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorRenameGuiButtonMessage(0, x, y, z));
			MonitorRenameGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 52, this.f_97736_ + 69, 72, 20).m_253136_();
		guistate.put("button:button_rename", button_rename);
		this.m_142416_(button_rename);
		// Ids 1 to 3: three 73 by 24 image buttons left of the panel, at x − 76 for this one and −
		// 75 for the others, with tops 28 apart at y + 51, 79 and 107; each texture is 73 by 48,
		// twice the button height.
		imagebutton_main_menu_button = new ImageButton(this.f_97735_ -76, this.f_97736_ + 51, 73, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_main_menu_button.png"), 73, 48, e -> {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorRenameGuiButtonMessage(1, x, y, z));
					MonitorRenameGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
				});
		guistate.put("button:imagebutton_main_menu_button", imagebutton_main_menu_button);
		this.m_142416_(imagebutton_main_menu_button);
		imagebutton_view_buttom = new ImageButton(this.f_97735_ -75, this.f_97736_ + 79, 73, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_view_buttom.png"), 73, 48, e -> {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorRenameGuiButtonMessage(2, x, y, z));
					MonitorRenameGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
				});
		guistate.put("button:imagebutton_view_buttom", imagebutton_view_buttom);
		this.m_142416_(imagebutton_view_buttom);
		imagebutton_connection_button = new ImageButton(this.f_97735_ -75, this.f_97736_ + 107, 73, 24, 0, 0, 24,
				new ResourceLocation("cctvcraft:textures/screens/atlas/imagebutton_connection_button.png"), 73, 48, e -> {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorRenameGuiButtonMessage(3, x, y, z));
					MonitorRenameGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
				});
		guistate.put("button:imagebutton_connection_button", imagebutton_connection_button);
		this.m_142416_(imagebutton_connection_button);
	}
}
