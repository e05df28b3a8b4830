/*
 * Shows a monitor's naming screen. It draws a background, and for each of six cameras whose
 * display procedure returns true it adds an indicator light and a switch image. It prints the
 * block entity's stored Name and TotalCameras values, and offers a text box with four buttons.
 * Each button sends a MonitorRenameGuiButtonMessage carrying its index and the block position to
 * the server, then runs handleButtonAction locally with the same arguments. The text box is
 * published through the menu's static guistate map under "text:name". Only m_7856_ creates that
 * box, so it must run before the draw, key and tick overrides, which dereference it.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;
import net.rensavo.cctvcraft.network.MonitorRenameGuiButtonMessage;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera1Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera2Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera3Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera4Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera5Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera6Procedure;
import net.rensavo.cctvcraft.world.inventory.MonitorRenameGuiMenu;

public class MonitorRenameGuiScreen extends AbstractContainerScreen<MonitorRenameGuiMenu> {
	/**
	 * This is the same map object as MonitorRenameGuiMenu.guistate, so entries put here are
	 * visible to any code that reads the menu's map.
	 */
	private final static HashMap<String, Object> guistate = MonitorRenameGuiMenu.guistate;
	private final Level world;
	/**
	 * Block position copied from the menu; it is used for every block entity lookup, every
	 * procedure check and every button message.
	 */
	private final int x, y, z;
	private final Player entity;
	/**
	 * Assigned only in m_7856_, so it stays null until then.
	 */
	EditBox name;

	public MonitorRenameGuiScreen(MonitorRenameGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166, the same size as the background texture drawn in m_7286_.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
		// The text box is drawn after the superclass call, so it appears over whatever that call
		// drew.
		name.m_6305_(ms, mouseX, mouseY, partialTicks);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The background goes first at offset 0,0 so the overlays below land on top of it.
		RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_naming_menu.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		// Six checks place an 8 by 9 light at y offset 151. The x offsets are 50, 63, 76, then 93,
		// 106, 119, so cameras 1-3 and 4-6 sit 13 apart with a wider 17 gap between the two
		// groups.
		if (MonitorGuiDisplayCamera1Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 50, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera2Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 63, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera3Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 76, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera4Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 93, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera5Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 106, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera6Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 119, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}

		// The same six procedures are evaluated a second time, now placing an 8 by 18 switch at y
		// offset 142. Cameras 1-3 go at x 7, 22, 37 on the left and cameras 4-6 at 132, 147, 162
		// on the right, 15 apart; camera 6's switch ends at 170, inside the 176-wide background.
		if (MonitorGuiDisplayCamera1Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}

		if (MonitorGuiDisplayCamera2Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 22, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}

		if (MonitorGuiDisplayCamera3Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 37, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}

		if (MonitorGuiDisplayCamera4Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 132, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}

		if (MonitorGuiDisplayCamera5Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 147, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}

		if (MonitorGuiDisplayCamera6Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0,
					new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 162, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// This check comes before the text box check, so this key never reaches the box even while
		// it is focused; returning true ends handling here.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		// When m_93696_ is true, the box alone receives the key and its result is returned; the
		// superclass only sees keys otherwise.
		if (name.m_93696_())
			return name.m_7933_(key, b, c);
		return super.m_7933_(key, b, c);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
		// Runs on every call of this screen's m_181908_, after the superclass step.
		name.m_94120_();
	}

	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Reads the string tag Name from the block entity at the monitor position; if there is no
		// block entity, the line is blank. It is drawn at 4,4.
		this.f_96547_.m_92883_(poseStack,
				"" + (new Object() {
					public String getValue(BlockPos pos, String tag) {
						BlockEntity blockEntity = MonitorRenameGuiScreen.this.world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getTileData().m_128461_(tag);
						return "";
					}
				}.getValue(new BlockPos(x, y, z), "Name")),
				4, 4, -13421773);
		// The prefix comes from the player's LocConnections field, or from a fresh default
		// PlayerVariables if the capability is absent. The count is the double tag TotalCameras
		// cast to int, so 3.0 prints as 3, 2.9 as 2, and a missing block entity gives 0.
		this.f_96547_.m_92883_(poseStack,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).orElse(new CctvcraftModVariables.PlayerVariables())).LocConnections + ": " + (int) (new Object() {
							public double getValue(BlockPos pos, String tag) {
								BlockEntity blockEntity = MonitorRenameGuiScreen.this.world.m_7702_(pos);
								if (blockEntity != null)
									return blockEntity.getTileData().m_128459_(tag);
								return 0;
							}
						}.getValue(new BlockPos(x, y, z), "TotalCameras")),
				4, 24, -13421773);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Sets m_90926_ back to false, pairing with the true set in m_7856_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// Turned on here and off again in m_7379_.
		this.f_96541_.f_91068_.m_90926_(true);
		// The left-column buttons sit at x offset -84 and are 81 wide, so they end at -3, just
		// outside the background's left edge. Rows are 23 apart (51, 74, 97), and indices 0, 1, 2
		// identify them in the message.
		this.m_142416_(new Button(this.f_97735_ - 84, this.f_97736_ + 51, 81, 20, new TextComponent("Main Menu"),
				e -> {
					// The packet goes to the server first, then handleButtonAction runs
					// immediately on this side with the same index and position.
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorRenameGuiButtonMessage(0, x, y, z));
					MonitorRenameGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}));
		this.m_142416_(new Button(this.f_97735_ - 84, this.f_97736_ + 74, 81, 20, new TextComponent("View"),
				e -> {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorRenameGuiButtonMessage(1, x, y, z));
					MonitorRenameGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}));
		this.m_142416_(new Button(this.f_97735_ - 84, this.f_97736_ + 97, 81, 20,
				new TextComponent("Connections"), e -> {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorRenameGuiButtonMessage(2, x, y, z));
					MonitorRenameGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}));
		// A new box is made each time m_7856_ runs, and the guistate entry below is overwritten,
		// so the map always refers to the current box.
		name = new EditBox(this.f_96547_, this.f_97735_ + 6, this.f_97736_ + 46, 164, 20, new TextComponent(""));
		// The key "text:name" is how the typed name is reached through the menu's shared map.
		guistate.put("text:name", name);
		name.m_94199_(32767);
		this.m_7787_(this.name);
		// Rename sits just under the box, which spans y 46 to 66, with the button at 69; it uses
		// index 3.
		this.m_142416_(new Button(this.f_97735_ + 52, this.f_97736_ + 69, 72, 20, new TextComponent("Rename"),
				e -> {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorRenameGuiButtonMessage(3, x, y, z));
					MonitorRenameGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
				}));
	}
}
