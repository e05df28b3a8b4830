/*
 * Shows a monitor's switch screen: a background with six fixed green strips, the block entity's
 * Name and TotalCameras values, three navigation buttons, and a grid of Toggle and Set buttons.
 * The navigation buttons send a MonitorSwitchesGuiButtonMessage with index 0, 1 or 2 and the block
 * position to the server, then run handleButtonAction locally with the same arguments. m_7856_ and
 * m_7379_ switch m_90926_ on and off as a pair.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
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
import net.rensavo.cctvcraft.network.MonitorSwitchesGuiButtonMessage;
import net.rensavo.cctvcraft.world.inventory.MonitorSwitchesGuiMenu;

public class MonitorSwitchesGuiScreen extends AbstractContainerScreen<MonitorSwitchesGuiMenu> {
	private final static HashMap<String, Object> guistate = MonitorSwitchesGuiMenu.guistate;
	private final Level world;
	/**
	 * Block position taken from the menu; it is read by the text lookups and sent in every
	 * navigation message.
	 */
	private final int x, y, z;
	private final Player entity;

	public MonitorSwitchesGuiScreen(MonitorSwitchesGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Sets the layout size to 176 by 166; every position below is an offset from the resulting
		// left and top.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
		this.m_7333_(ms);
		super.m_6305_(ms, mouseX, mouseY, partialTicks);
		this.m_7025_(ms, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		// The background texture is drawn 176 by 172.
		RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_switch_screen.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 172, 176, 172);
		// Six strips, each 53 by 18 at x offset 7, are drawn with no condition at y 47 to 147 in
		// steps of 20. Each ends at x 60, where that row's Toggle button begins.
		RenderSystem.m_157456_(0,
				new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 47, 0, 0, 53, 18, 53, 18);
		RenderSystem.m_157456_(0,
				new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 67, 0, 0, 53, 18, 53, 18);
		RenderSystem.m_157456_(0,
				new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 87, 0, 0, 53, 18, 53, 18);
		RenderSystem.m_157456_(0,
				new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 107, 0, 0, 53, 18, 53, 18);
		RenderSystem.m_157456_(0,
				new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 127, 0, 0, 53, 18, 53, 18);
		RenderSystem.m_157456_(0,
				new ResourceLocation("cctvcraft:textures/screens/monitor_screen_large_on_light_green.png"));
		this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 147, 0, 0, 53, 18, 53, 18);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Tested before the superclass, so this key calls m_6915_ and is reported as handled
		// without further processing.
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

	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// The string tag Name is read from the block entity at the stored position and drawn at
		// 4,4; without a block entity the line is blank.
		this.f_96547_.m_92883_(poseStack,
				"" + (new Object() {
					public String getValue(BlockPos pos, String tag) {
						BlockEntity blockEntity = MonitorSwitchesGuiScreen.this.world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getTileData().m_128461_(tag);
						return "";
					}
				}.getValue(new BlockPos(x, y, z), "Name")),
				4, 4, -13421773);
		// TotalCameras is read as a double and cast to int, with 0 when the position holds no
		// block entity. The label before it comes from the player's capability, or from a default
		// PlayerVariables when that is absent.
		this.f_96547_.m_92883_(poseStack,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
						null).orElse(new CctvcraftModVariables.PlayerVariables())).LocConnections + ": " + (int) (new Object() {
							public double getValue(BlockPos pos, String tag) {
								BlockEntity blockEntity = MonitorSwitchesGuiScreen.this.world.m_7702_(pos);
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
		// Undoes the m_90926_(true) done in m_7856_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// The navigation column sits at x offset -84, 81 wide, left of the background. Here index
		// 2 is Rename, whereas on the rename screen index 2 is Connections.
		this.m_142416_(new Button(this.f_97735_ - 84, this.f_97736_ + 51, 81, 20, new TextComponent("Main Menu"),
				e -> {
					// The packet is sent to the server first, then the same action runs on the
					// client with identical arguments.
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorSwitchesGuiButtonMessage(0, x, y, z));
					MonitorSwitchesGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}));
		this.m_142416_(new Button(this.f_97735_ - 84, this.f_97736_ + 74, 81, 20, new TextComponent("View"),
				e -> {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorSwitchesGuiButtonMessage(1, x, y, z));
					MonitorSwitchesGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
				}));
		this.m_142416_(new Button(this.f_97735_ - 84, this.f_97736_ + 97, 81, 20, new TextComponent("Rename"),
				e -> {
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorSwitchesGuiButtonMessage(2, x, y, z));
					MonitorSwitchesGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
				}));
		// Toggle buttons at x 60 (53 wide) and Set buttons at x 113 (56 wide, ending at 169) form
		// six rows at y 46 to 146, one pixel above each green strip. They are added in mixed
		// order, so a button's row is given by its y offset, not by its place in this list.
		this.m_142416_(new Button(this.f_97735_ + 113, this.f_97736_ + 46, 56, 20, new TextComponent("Set"),
				e -> {
				}));
		this.m_142416_(new Button(this.f_97735_ + 60, this.f_97736_ + 46, 53, 20, new TextComponent("Toggle"),
				e -> {
				}));
		this.m_142416_(new Button(this.f_97735_ + 60, this.f_97736_ + 66, 53, 20, new TextComponent("Toggle"),
				e -> {
				}));
		this.m_142416_(new Button(this.f_97735_ + 113, this.f_97736_ + 66, 56, 20, new TextComponent("Set"),
				e -> {
				}));
		this.m_142416_(new Button(this.f_97735_ + 60, this.f_97736_ + 86, 53, 20, new TextComponent("Toggle"),
				e -> {
				}));
		this.m_142416_(new Button(this.f_97735_ + 60, this.f_97736_ + 106, 53, 20, new TextComponent("Toggle"),
				e -> {
				}));
		this.m_142416_(new Button(this.f_97735_ + 113, this.f_97736_ + 86, 56, 20, new TextComponent("Set"),
				e -> {
				}));
		this.m_142416_(new Button(this.f_97735_ + 113, this.f_97736_ + 106, 56, 20, new TextComponent("Set"),
				e -> {
				}));
		this.m_142416_(new Button(this.f_97735_ + 60, this.f_97736_ + 126, 53, 20, new TextComponent("Toggle"),
				e -> {
				}));
		this.m_142416_(new Button(this.f_97735_ + 113, this.f_97736_ + 126, 56, 20, new TextComponent("Set"),
				e -> {
				}));
		this.m_142416_(new Button(this.f_97735_ + 60, this.f_97736_ + 146, 53, 20, new TextComponent("Toggle"),
				e -> {
				}));
		this.m_142416_(new Button(this.f_97735_ + 113, this.f_97736_ + 146, 56, 20, new TextComponent("Set"),
				e -> {
				}));
	}
}
