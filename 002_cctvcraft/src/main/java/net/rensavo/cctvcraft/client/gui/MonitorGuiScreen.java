/*
 * Draws the 176 by 166 main panel for the monitor block at the stored position: its name and
 * camera count at the top, six green lights along the bottom, and three full-width buttons. The
 * text is read from the block entity's tile data every frame. Light N appears only when
 * MonitorGuiDisplayCameraNProcedure returns true for this position. Each button sends its index
 * and the position to the server and runs the same handler on the client.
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
import net.rensavo.cctvcraft.network.MonitorGuiButtonMessage;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera1Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera2Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera3Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera4Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera5Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera6Procedure;
import net.rensavo.cctvcraft.world.inventory.MonitorGuiMenu;

public class MonitorGuiScreen extends AbstractContainerScreen<MonitorGuiMenu> {
	/**
	 * Holds the same map object as the menu's static guistate, shared by every screen instance.
	 */
	private final static HashMap<String, Object> guistate = MonitorGuiMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public MonitorGuiScreen(MonitorGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Matches the 176 by 166 background image drawn in m_7286_.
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
		RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_main_menu.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		// Lights run along y offset 151, each 8 by 9: slots 1 to 3 at x 7, 22 and 37, slots 4 to 6
		// at x 132, 147 and 162, 15 apart, leaving the middle of the strip empty.
		if (MonitorGuiDisplayCamera1Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera2Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 22, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera3Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 37, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera4Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 132, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera5Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 147, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera6Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 162, this.f_97736_ + 151, 0, 0, 8, 9, 8, 9);
		}

		// Comes after every light, so the state set by m_69478_ at the start covers all seven
		// draws.
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the client player and returns true before the superclass
		// sees it.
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
	protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
		// Name is read from the block entity's tile data, or is an empty string when no block
		// entity is at (x, y, z).
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128461_(tag);
				return "";
			}
		}
				.getValue(new BlockPos(x, y, z),
						"Name")),
				(float) (4), (float) (4), -13421773);
		// TotalCameras is read as a double, 0 with no block entity, then cast to int: a stored 4.0
		// prints as ": 4". LocConnections falls back to a new default PlayerVariables when the
		// player lacks the capability.
		this.f_96547_.m_92883_(poseStack, (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).LocConnections + ": "
				+ (int) new Object() {
					public double getValue(BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getTileData().m_128459_(tag);
						return 0;
					}
				}.getValue(new BlockPos(x, y, z), "TotalCameras"),
				(float) (4), (float) (24), -13421773);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
		// Undoes the m_90926_(true) set in m_7856_.
		Minecraft.m_91087_().f_91068_.m_90926_(false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		this.f_96541_.f_91068_.m_90926_(true);
		// Buttons start at x offset 6 with width 162, ending at 168 of the 176-pixel panel,
		// stacked at y 47, 71 and 95, 24 apart.
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 47, 162, 20, new TextComponent("View"), e -> {
			// Index 0 is View, 1 Connections and 2 Rename. Both the packet and the direct
			// handleButtonAction call use it, so each side must read the same numbering.
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorGuiButtonMessage(0, x, y, z));
			MonitorGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 71, 162, 20, new TextComponent("Connections"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorGuiButtonMessage(1, x, y, z));
			MonitorGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ + 6, this.f_97736_ + 95, 162, 20, new TextComponent("Rename"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorGuiButtonMessage(2, x, y, z));
			MonitorGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
	}
}
