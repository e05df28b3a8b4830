/*
 * Builds three creative-mode tabs on both sides: one for blocks, one for crafting parts, and one
 * for tools and ammunition. A single mod-bus handler registers each tab under a cctvcraft resource
 * location. It gives each tab a translation key that repeats the tab path, a lazily built icon
 * stack and a lambda that lists its entries. The order of the calls inside each lambda is the
 * order in which the entries are handed to tabData.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.CreativeModeTabEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * No Dist is given, so unlike the model and screen subscribers this class is loaded on the server
 * as well as the client.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CctvcraftModTabs {
	@SubscribeEvent
	public static void buildTabContentsModded(CreativeModeTabEvent.Register event) {
		// The icon is a supplier rather than a stack, so CctvcraftModBlocks.MONITOR.get() is only
		// read when the icon is asked for, after block registration has run.
		event.registerCreativeModeTab(new ResourceLocation("cctvcraft", "cctv_craft_blocks"),
				builder -> builder.m_257941_(Component.m_237115_("item_group.cctvcraft.cctv_craft_blocks")).m_257737_(() -> new ItemStack(CctvcraftModBlocks.MONITOR.get())).m_257501_((parameters, tabData) -> {
					// Block entries pass through the block's m_5456_ before reaching tabData,
					// while the items and tools tabs pass CctvcraftModItems objects unchanged.
					// Twenty-eight entries run from here down to the chain fence gate.
					tabData.m_246326_(CctvcraftModBlocks.SOLAR_PANEL.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.DRONE_CHARGER.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.CAMERA_BLOCK.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.MONITOR.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.CEILING_CAMERA.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.SMALL_CAMERA.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.JAMMER.get().m_5456_());
					// The sixteen drone colours follow one fixed sequence, white through black,
					// and each is a separate registered block.
					tabData.m_246326_(CctvcraftModBlocks.WHITE_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.ORANGE_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.MAGENTA_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.LIGHT_BLUE_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.YELLOW_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.LIME_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.PINK_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.GRAY_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.LIGHT_GRAY_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.CYAN_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.PURPLE_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.BLUE_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.BROWN_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.GREEN_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.RED_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.BLACK_DRONE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.BARBED_WIRE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.CHAIN_FENCE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.DOBULE_CHAIN_FENCE_GATE_BOTTOM.get().m_5456_());
					tabData.m_246326_(CctvcraftModBlocks.CHAIN_FENCE_GATE.get().m_5456_());
				}

		));
		// Uses the solar cell item as its icon, and that item is also listed as the seventh of
		// this tab's ten entries.
		event.registerCreativeModeTab(new ResourceLocation("cctvcraft", "cctv_craft_items"),
				builder -> builder.m_257941_(Component.m_237115_("item_group.cctvcraft.cctv_craft_items")).m_257737_(() -> new ItemStack(CctvcraftModItems.SOLAR_CELL.get())).m_257501_((parameters, tabData) -> {
					tabData.m_246326_(CctvcraftModItems.DISPLAY.get());
					tabData.m_246326_(CctvcraftModItems.MAGNETIC_COATED_DISK.get());
					tabData.m_246326_(CctvcraftModItems.METAL_WIRE.get());
					tabData.m_246326_(CctvcraftModItems.LENSE.get());
					tabData.m_246326_(CctvcraftModItems.MOTOR.get());
					tabData.m_246326_(CctvcraftModItems.METAL_PLATE.get());
					tabData.m_246326_(CctvcraftModItems.SOLAR_CELL.get());
					tabData.m_246326_(CctvcraftModItems.DRONE_BLADE.get());
					tabData.m_246326_(CctvcraftModItems.WOODEN_BOARD.get());
					tabData.m_246326_(CctvcraftModItems.ANTENNA.get());
				}

		));
		// The tools tab's icon is the name USB, which appears again among its seventeen entries.
		event.registerCreativeModeTab(new ResourceLocation("cctvcraft", "cctv_craft_tools"),
				builder -> builder.m_257941_(Component.m_237115_("item_group.cctvcraft.cctv_craft_tools")).m_257737_(() -> new ItemStack(CctvcraftModItems.NAME_USB.get())).m_257501_((parameters, tabData) -> {
					tabData.m_246326_(CctvcraftModItems.REMOTE_FLOPPY_DISK.get());
					tabData.m_246326_(CctvcraftModItems.PERMISSION_CARD.get());
					tabData.m_246326_(CctvcraftModItems.DRONE_CONTROLLER.get());
					tabData.m_246326_(CctvcraftModItems.NAME_USB.get());
					tabData.m_246326_(CctvcraftModItems.SCREWDRIVER.get());
					tabData.m_246326_(CctvcraftModItems.REMOTE.get());
					// Rounds and bombs come last, five rounds followed by six bombs, after the six
					// tool items above.
					tabData.m_246326_(CctvcraftModItems.REGULAR_ROUND.get());
					tabData.m_246326_(CctvcraftModItems.BLINDNESS_ROUND.get());
					tabData.m_246326_(CctvcraftModItems.POISON_ROUND.get());
					tabData.m_246326_(CctvcraftModItems.FLAME_ROUND.get());
					tabData.m_246326_(CctvcraftModItems.EXPLOSIVE_ROUND.get());
					tabData.m_246326_(CctvcraftModItems.REGULAR_BOMB.get());
					tabData.m_246326_(CctvcraftModItems.PIERCING_BOMB.get());
					tabData.m_246326_(CctvcraftModItems.POISON_BOMB.get());
					tabData.m_246326_(CctvcraftModItems.FLAME_BOMB.get());
					tabData.m_246326_(CctvcraftModItems.WATER_BOMB.get());
					tabData.m_246326_(CctvcraftModItems.LAVA_BOMB.get());
				}

		));
	}
}
