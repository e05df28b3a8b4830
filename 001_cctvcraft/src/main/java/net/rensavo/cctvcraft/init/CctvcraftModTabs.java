/*
 * Defines three creative mode tabs in a deferred register: one for blocks, one for crafting items
 * and one for tools. Each tab comes from one builder chain: a translatable title, a supplier for
 * the icon stack, a callback that adds the tab's contents through tabData.m_246326_, and a final
 * m_257652_ call that produces the CreativeModeTab. The icon supplier and the contents callback
 * are lambdas, so they read CctvcraftModBlocks and CctvcraftModItems only when invoked, not when
 * this class loads. Every handle they call get() on must be registered by then.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CctvcraftModTabs {
    /**
     * Register keyed by Registries.f_279569_ with the cctvcraft namespace, so the tab keys below
     * become ids such as cctvcraft:cctv_craft_blocks.
     */
    public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "cctvcraft");
    /**
     * The title is a Component built from the key item_group.cctvcraft.cctv_craft_blocks, which
     * the language files resolve to text. The icon supplier makes a new ItemStack of the MONITOR
     * block on each call, and MONITOR is also one of the 31 entries added below.
     */
    public static final RegistryObject<CreativeModeTab> CCTV_CRAFT_BLOCKS = REGISTRY.register("cctv_craft_blocks", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.cctvcraft.cctv_craft_blocks")).m_257737_(() -> new ItemStack(CctvcraftModBlocks.MONITOR.get())).m_257501_((parameters, tabData) -> {
        // Each block handle passes through m_5456_ before it is added, whereas the two other tabs
        // pass item handles directly.
        tabData.m_246326_(CctvcraftModBlocks.ALUMINUM_ORE.get().m_5456_());
        tabData.m_246326_(CctvcraftModBlocks.SOLAR_PANEL.get().m_5456_());
        tabData.m_246326_(CctvcraftModBlocks.DRONE_CHARGER.get().m_5456_());
        tabData.m_246326_(CctvcraftModBlocks.CAMERA_BLOCK.get().m_5456_());
        tabData.m_246326_(CctvcraftModBlocks.MONITOR.get().m_5456_());
        // Only the OFF variants of this floor alarm and of the sound block further down are
        // listed.
        tabData.m_246326_(CctvcraftModBlocks.FLOOR_ALARM_SYSTEM_OFF.get().m_5456_());
        tabData.m_246326_(CctvcraftModBlocks.CEILING_CAMERA.get().m_5456_());
        tabData.m_246326_(CctvcraftModBlocks.SMALL_CAMERA.get().m_5456_());
        tabData.m_246326_(CctvcraftModBlocks.JAMMER.get().m_5456_());
        tabData.m_246326_(CctvcraftModBlocks.SOUND_BLOCK_OFF.get().m_5456_());
        tabData.m_246326_(CctvcraftModBlocks.BARBED_WIRE.get().m_5456_());
        tabData.m_246326_(CctvcraftModBlocks.CHAIN_FENCE.get().m_5456_());
        tabData.m_246326_(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE.get().m_5456_());
        tabData.m_246326_(CctvcraftModBlocks.DOBULE_CHAIN_FENCE_GATE_BOTTOM.get().m_5456_());
        tabData.m_246326_(CctvcraftModBlocks.CHAIN_FENCE_GATE.get().m_5456_());
        // Sixteen drone blocks follow, one per color handle from WHITE_DRONE to BLACK_DRONE.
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
    }).m_257652_());
    /**
     * Second tab: 14 crafting items, with a SOLAR_CELL stack as its icon; SOLAR_CELL is also among
     * the entries.
     */
    public static final RegistryObject<CreativeModeTab> CCTV_CRAFT_ITEMS = REGISTRY.register("cctv_craft_items", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.cctvcraft.cctv_craft_items")).m_257737_(() -> new ItemStack(CctvcraftModItems.SOLAR_CELL.get())).m_257501_((parameters, tabData) -> {
        tabData.m_246326_(CctvcraftModItems.ALUMINUM_INGOT.get());
        tabData.m_246326_(CctvcraftModItems.RAW_ALUMINUM.get());
        tabData.m_246326_(CctvcraftModItems.METAL_PLATE.get());
        tabData.m_246326_(CctvcraftModItems.WOODEN_BOARD.get());
        tabData.m_246326_(CctvcraftModItems.METAL_WIRE.get());
        tabData.m_246326_(CctvcraftModItems.COPPER_WIRE.get());
        tabData.m_246326_(CctvcraftModItems.DRONE_BLADE.get());
        tabData.m_246326_(CctvcraftModItems.MAGNETIC_COATED_DISK.get());
        tabData.m_246326_(CctvcraftModItems.SPEAKER.get());
        tabData.m_246326_(CctvcraftModItems.DISPLAY.get());
        tabData.m_246326_(CctvcraftModItems.MOTOR.get());
        tabData.m_246326_(CctvcraftModItems.LENSE.get());
        tabData.m_246326_(CctvcraftModItems.SOLAR_CELL.get());
        tabData.m_246326_(CctvcraftModItems.ANTENNA.get());
    }).m_257652_());
    /**
     * Third tab: 19 entries, namely two floppy disks, NAME_USB (which also supplies the icon), the
     * card, saw, screwdriver, drone controller and remote, then five rounds and six bombs.
     */
    public static final RegistryObject<CreativeModeTab> CCTV_CRAFT_TOOLS = REGISTRY.register("cctv_craft_tools", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.cctvcraft.cctv_craft_tools")).m_257737_(() -> new ItemStack(CctvcraftModItems.NAME_USB.get())).m_257501_((parameters, tabData) -> {
        tabData.m_246326_(CctvcraftModItems.REMOTE_FLOPPY_DISK.get());
        tabData.m_246326_(CctvcraftModItems.ACTION_FLOPPY_DISK.get());
        tabData.m_246326_(CctvcraftModItems.NAME_USB.get());
        tabData.m_246326_(CctvcraftModItems.PERMISSION_CARD.get());
        tabData.m_246326_(CctvcraftModItems.HAND_SAW.get());
        tabData.m_246326_(CctvcraftModItems.SCREWDRIVER.get());
        tabData.m_246326_(CctvcraftModItems.DRONE_CONTROLLER.get());
        tabData.m_246326_(CctvcraftModItems.REMOTE.get());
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
    }).m_257652_());
}
