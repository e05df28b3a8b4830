/*
 * Registers an item for each mod block, plus nine standalone items, in the cctvcraft item
 * registry. Block items are made through block(), which reuses the block's registry name and
 * captures the RegistryObject from CctvcraftModBlocks. Because of that, each item resolves its
 * block only when its own supplier runs at registration. The first ten block items get the mod's
 * creative tab and the 25 variant blocks get null there; the standalone items receive no tab from
 * this class.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.cctvcraft.item.AntennaItem;
import net.rensavo.cctvcraft.item.DisplayItem;
import net.rensavo.cctvcraft.item.LenseItem;
import net.rensavo.cctvcraft.item.MagneticCoatedDiskItem;
import net.rensavo.cctvcraft.item.NameUsbItem;
import net.rensavo.cctvcraft.item.PermissionCardItem;
import net.rensavo.cctvcraft.item.RemoteFloppyDiskItem;
import net.rensavo.cctvcraft.item.RemoteItem;
import net.rensavo.cctvcraft.item.ScrewdriverItem;

/**
 * Static-only holder. Its field initializers run from top to bottom on first use of the class, and
 * the first block reference also initializes CctvcraftModBlocks.
 */
public class CctvcraftModItems {
	/**
	 * Must stay above every field that calls block() or REGISTRY.register, because those run
	 * during static initialization and would otherwise see a null registry.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "cctvcraft");
	/**
	 * The tab field is read eagerly here, as the class initializes, but it is only applied when
	 * the captured supplier builds the BlockItem.
	 */
	public static final RegistryObject<Item> MONITOR = block(CctvcraftModBlocks.MONITOR, CctvcraftModTabs.TAB_CCTVCRAFT_TAB);
	public static final RegistryObject<Item> CAMERA_BLOCK = block(CctvcraftModBlocks.CAMERA_BLOCK, CctvcraftModTabs.TAB_CCTVCRAFT_TAB);
	public static final RegistryObject<Item> CEILING_CAMERA = block(CctvcraftModBlocks.CEILING_CAMERA, CctvcraftModTabs.TAB_CCTVCRAFT_TAB);
	public static final RegistryObject<Item> SMALL_CAMERA = block(CctvcraftModBlocks.SMALL_CAMERA, CctvcraftModTabs.TAB_CCTVCRAFT_TAB);
	public static final RegistryObject<Item> JAMMER = block(CctvcraftModBlocks.JAMMER, CctvcraftModTabs.TAB_CCTVCRAFT_TAB);
	public static final RegistryObject<Item> CHAIN_FENCE = block(CctvcraftModBlocks.CHAIN_FENCE, CctvcraftModTabs.TAB_CCTVCRAFT_TAB);
	public static final RegistryObject<Item> ELECTRIC_CHAIN_FENCE = block(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE, CctvcraftModTabs.TAB_CCTVCRAFT_TAB);
	public static final RegistryObject<Item> CHAIN_FENCE_GATE = block(CctvcraftModBlocks.CHAIN_FENCE_GATE, CctvcraftModTabs.TAB_CCTVCRAFT_TAB);
	public static final RegistryObject<Item> DOBULE_CHAIN_FENCE_GATE_BOTTOM = block(CctvcraftModBlocks.DOBULE_CHAIN_FENCE_GATE_BOTTOM, CctvcraftModTabs.TAB_CCTVCRAFT_TAB);
	public static final RegistryObject<Item> BARBED_WIRE = block(CctvcraftModBlocks.BARBED_WIRE, CctvcraftModTabs.TAB_CCTVCRAFT_TAB);
	/**
	 * Standalone items are built by their own no-argument constructors; this class passes them no
	 * tab or other properties.
	 */
	public static final RegistryObject<Item> PERMISSION_CARD = REGISTRY.register("permission_card", () -> new PermissionCardItem());
	public static final RegistryObject<Item> REMOTE_FLOPPY_DISK = REGISTRY.register("remote_floppy_disk", () -> new RemoteFloppyDiskItem());
	public static final RegistryObject<Item> NAME_USB = REGISTRY.register("name_usb", () -> new NameUsbItem());
	public static final RegistryObject<Item> SCREWDRIVER = REGISTRY.register("screwdriver", () -> new ScrewdriverItem());
	public static final RegistryObject<Item> REMOTE = REGISTRY.register("remote", () -> new RemoteItem());
	public static final RegistryObject<Item> LENSE = REGISTRY.register("lense", () -> new LenseItem());
	public static final RegistryObject<Item> DISPLAY = REGISTRY.register("display", () -> new DisplayItem());
	public static final RegistryObject<Item> MAGNETIC_COATED_DISK = REGISTRY.register("magnetic_coated_disk", () -> new MagneticCoatedDiskItem());
	public static final RegistryObject<Item> ANTENNA = REGISTRY.register("antenna", () -> new AntennaItem());
	/**
	 * Passing null leaves these 25 block items without the mod tab; inside block() the value goes
	 * straight into the item properties through m_41491_.
	 */
	public static final RegistryObject<Item> MONITOR_ON = block(CctvcraftModBlocks.MONITOR_ON, null);
	public static final RegistryObject<Item> MONITOR_ON_1 = block(CctvcraftModBlocks.MONITOR_ON_1, null);
	public static final RegistryObject<Item> MONITOR_ON_2 = block(CctvcraftModBlocks.MONITOR_ON_2, null);
	public static final RegistryObject<Item> MONITOR_ON_3 = block(CctvcraftModBlocks.MONITOR_ON_3, null);
	public static final RegistryObject<Item> MONITOR_ON_4 = block(CctvcraftModBlocks.MONITOR_ON_4, null);
	public static final RegistryObject<Item> MONITOR_ON_5 = block(CctvcraftModBlocks.MONITOR_ON_5, null);
	public static final RegistryObject<Item> MONITOR_ON_6 = block(CctvcraftModBlocks.MONITOR_ON_6, null);
	public static final RegistryObject<Item> CAMERA_BLOCK_ON = block(CctvcraftModBlocks.CAMERA_BLOCK_ON, null);
	public static final RegistryObject<Item> CEILING_CAMERA_ON = block(CctvcraftModBlocks.CEILING_CAMERA_ON, null);
	public static final RegistryObject<Item> SMALL_CAMERA_ON = block(CctvcraftModBlocks.SMALL_CAMERA_ON, null);
	public static final RegistryObject<Item> DOUBLE_BARBED_WIRE = block(CctvcraftModBlocks.DOUBLE_BARBED_WIRE, null);
	public static final RegistryObject<Item> CHAIN_FENCE_O = block(CctvcraftModBlocks.CHAIN_FENCE_O, null);
	public static final RegistryObject<Item> CHAIN_FENCE_I = block(CctvcraftModBlocks.CHAIN_FENCE_I, null);
	public static final RegistryObject<Item> CHAIN_FENCE_L = block(CctvcraftModBlocks.CHAIN_FENCE_L, null);
	public static final RegistryObject<Item> CHAIN_FENCE_T = block(CctvcraftModBlocks.CHAIN_FENCE_T, null);
	public static final RegistryObject<Item> CHAIN_FENCE_X = block(CctvcraftModBlocks.CHAIN_FENCE_X, null);
	public static final RegistryObject<Item> ELECTRIC_CHAIN_FENCE_O = block(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_O, null);
	public static final RegistryObject<Item> ELECTRIC_CHAIN_FENCE_I = block(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_I, null);
	public static final RegistryObject<Item> ELECTRIC_CHAIN_FENCE_L = block(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_L, null);
	public static final RegistryObject<Item> ELECTRIC_CHAIN_FENCE_T = block(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_T, null);
	public static final RegistryObject<Item> ELECTRIC_CHAIN_FENCE_X = block(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_X, null);
	public static final RegistryObject<Item> CHAIN_FENCE_GATE_OPEN = block(CctvcraftModBlocks.CHAIN_FENCE_GATE_OPEN, null);
	public static final RegistryObject<Item> DOUBLE_CHAIN_FENCE_GATE_TOP = block(CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_TOP, null);
	public static final RegistryObject<Item> DOUBLE_CHAIN_FENCE_GATE_OPEN_BOTTOM = block(CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_OPEN_BOTTOM, null);
	public static final RegistryObject<Item> DOUBLE_CHAIN_FENCE_GATE_OPEN_TOP = block(CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_OPEN_TOP, null);

	/**
	 * Registers a BlockItem under a name taken from the block's registry id via m_135815_, so the
	 * item's name follows the block's. The supplier defers block.get() until the item registry
	 * builds the item, and Forge fills blocks before items, so the block exists by then. Passing
	 * two block fields with the same id would register one name twice, which DeferredRegister
	 * rejects.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block, CreativeModeTab tab) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
	}
}
