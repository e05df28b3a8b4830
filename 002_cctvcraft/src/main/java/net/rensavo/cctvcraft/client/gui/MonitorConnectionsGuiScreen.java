/*
 * Draws a 176 by 166 panel listing six camera slots for the block at the stored position, with
 * three buttons to its left. Every value shown is read again each frame from the block entity at
 * (x, y, z). Its name and TotalCameras count head the panel, and the CameraName1 to CameraName6
 * strings label the rows. For each slot N, MonitorGuiDisplayCameraNProcedure decides whether that
 * row's green light and its switch in the bottom strip are drawn. Each button sends its index and
 * the position to the server, then runs the same handler on the client.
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
import net.rensavo.cctvcraft.network.MonitorConnectionsGuiButtonMessage;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera1Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera2Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera3Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera4Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera5Procedure;
import net.rensavo.cctvcraft.procedures.MonitorGuiDisplayCamera6Procedure;
import net.rensavo.cctvcraft.world.inventory.MonitorConnectionsGuiMenu;

public class MonitorConnectionsGuiScreen extends AbstractContainerScreen<MonitorConnectionsGuiMenu> {
	/**
	 * Holds the same map object as the menu's static guistate, so every instance of this screen
	 * shares it with the menu.
	 */
	private final static HashMap<String, Object> guistate = MonitorConnectionsGuiMenu.guistate;
	/**
	 * world, x, y, z and entity are final and taken once from the menu, so all drawing and button
	 * code targets the block the screen was opened for.
	 */
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public MonitorConnectionsGuiScreen(MonitorConnectionsGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Both values equal the size of the background image drawn in m_7286_, so resizing the
		// texture means changing them too.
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
		// Colour is reset to 1,1,1,1 before any texture is bound; the m_69478_ call made here is
		// matched by m_69461_ after the last switch.
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_connections_menu.png"));
		this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

		// Light rows sit at y offsets 47, 63, 79, 95, 111 and 127, 16 apart, each an 8 by 9 image
		// at x offset 7, drawn only when that slot's procedure returns true.
		if (MonitorGuiDisplayCamera1Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 47, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera2Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 63, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera3Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 79, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera4Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 95, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera5Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 111, 0, 0, 8, 9, 8, 9);
		}

		if (MonitorGuiDisplayCamera6Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_light_green.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 127, 0, 0, 8, 9, 8, 9);
		}

		// Switch strip at y offset 142: slots 1 to 3 at x 7, 22 and 37, slots 4 to 6 at x 132, 147
		// and 162, 15 apart, each 8 by 18. Each procedure is evaluated again here rather than
		// reusing its result from the light check.
		if (MonitorGuiDisplayCamera1Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 7, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}

		if (MonitorGuiDisplayCamera2Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 22, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}

		if (MonitorGuiDisplayCamera3Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 37, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}

		if (MonitorGuiDisplayCamera4Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 132, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}

		if (MonitorGuiDisplayCamera5Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 147, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}

		if (MonitorGuiDisplayCamera6Procedure.execute(world, x, y, z)) {
			RenderSystem.m_157456_(0, new ResourceLocation("cctvcraft:textures/screens/monitor_screen_switch_up.png"));
			this.m_93133_(ms, this.f_97735_ + 162, this.f_97736_ + 142, 0, 0, 8, 18, 8, 18);
		}

		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 calls m_6915_ on the client player and returns true, so the superclass
		// never handles it; other keys fall through to super.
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
		// Each anonymous getValue looks up the block entity at (x, y, z) and reads the tag from
		// its tile data; with no block entity there it returns an empty string, so the label draws
		// blank.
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
		// LocConnections comes from the player's capability, or from a new default PlayerVariables
		// when it is absent. TotalCameras is read as a double (0 with no block entity) and cast to
		// int, which drops any fraction: 2.9 prints as ": 2".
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
		// Slot names are drawn at x 21 and y 48, 64, 80, 96, 112 and 128, one pixel below each
		// light row in m_7286_.
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128461_(tag);
				return "";
			}
		}
				.getValue(new BlockPos(x, y, z),
						"CameraName1")),
				(float) (21), (float) (48), -13421773);
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128461_(tag);
				return "";
			}
		}
				.getValue(new BlockPos(x, y, z),
						"CameraName2")),
				(float) (21), (float) (64), -13421773);
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128461_(tag);
				return "";
			}
		}
				.getValue(new BlockPos(x, y, z),
						"CameraName3")),
				(float) (21), (float) (80), -13421773);
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128461_(tag);
				return "";
			}
		}
				.getValue(new BlockPos(x, y, z),
						"CameraName4")),
				(float) (21), (float) (96), -13421773);
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128461_(tag);
				return "";
			}
		}
				.getValue(new BlockPos(x, y, z),
						"CameraName5")),
				(float) (21), (float) (112), -13421773);
		this.f_96547_.m_92883_(poseStack, "" + (new Object() {
			public String getValue(BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128461_(tag);
				return "";
			}
		}
				.getValue(new BlockPos(x, y, z),
						"CameraName6")),
				(float) (21), (float) (128), -13421773);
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
		// Buttons sit 84 pixels left of the panel origin with width 81, leaving a 3 pixel gap;
		// rows start at y offsets 51, 74 and 97, 23 apart.
		this.m_142416_(
				new Button(this.f_97735_ - 84, this.f_97736_ + 51, 81, 20, new TextComponent("Main Menu"), e -> {
					// Index 0 is Main Menu, 1 View and 2 Rename. The client calls
					// handleButtonAction directly besides sending the packet, so both sides must
					// read the same numbering.
					CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorConnectionsGuiButtonMessage(0, x, y, z));
					MonitorConnectionsGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
				}));
		this.m_142416_(new Button(this.f_97735_ - 84, this.f_97736_ + 74, 81, 20, new TextComponent("View"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorConnectionsGuiButtonMessage(1, x, y, z));
			MonitorConnectionsGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}));
		this.m_142416_(new Button(this.f_97735_ - 84, this.f_97736_ + 97, 81, 20, new TextComponent("Rename"), e -> {
			CctvcraftMod.PACKET_HANDLER.sendToServer(new MonitorConnectionsGuiButtonMessage(2, x, y, z));
			MonitorConnectionsGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}));
	}
}
