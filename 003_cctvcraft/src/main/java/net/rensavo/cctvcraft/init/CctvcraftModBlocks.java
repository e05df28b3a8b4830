/*
 * Declares every block the mod adds by queuing it on one Forge deferred block register under the
 * cctvcraft namespace. Each public constant holds a RegistryObject handle whose supplier builds
 * the block only when Forge's block registration runs, so no block class is constructed when this
 * class loads. Other code reaches a block through these handles with get(), which works only after
 * that registration has happened. Many blocks come in families that are separate registry entries
 * rather than states of one block: plain and _on forms for the cameras, the jammer and each drone
 * colour, seven monitor forms, shaped O, I, L, T and X forms of the plain and electric chain
 * fence, and open and closed gate pieces.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.cctvcraft.block.BarbedWireBlock;
import net.rensavo.cctvcraft.block.BlackDroneBlock;
import net.rensavo.cctvcraft.block.BlackDroneOnBlock;
import net.rensavo.cctvcraft.block.BlueDroneBlock;
import net.rensavo.cctvcraft.block.BlueDroneOnBlock;
import net.rensavo.cctvcraft.block.BrownDroneBlock;
import net.rensavo.cctvcraft.block.BrownDroneOnBlock;
import net.rensavo.cctvcraft.block.CameraBlockBlock;
import net.rensavo.cctvcraft.block.CameraBlockOnBlock;
import net.rensavo.cctvcraft.block.CeilingCameraBlock;
import net.rensavo.cctvcraft.block.CeilingCameraOnBlock;
import net.rensavo.cctvcraft.block.ChainFenceBlock;
import net.rensavo.cctvcraft.block.ChainFenceGateBlock;
import net.rensavo.cctvcraft.block.ChainFenceGateOpenBlock;
import net.rensavo.cctvcraft.block.ChainFenceIBlock;
import net.rensavo.cctvcraft.block.ChainFenceLBlock;
import net.rensavo.cctvcraft.block.ChainFenceOBlock;
import net.rensavo.cctvcraft.block.ChainFenceTBlock;
import net.rensavo.cctvcraft.block.ChainFenceXBlock;
import net.rensavo.cctvcraft.block.CyanDroneBlock;
import net.rensavo.cctvcraft.block.CyanDroneOnBlock;
import net.rensavo.cctvcraft.block.DobuleChainFenceGateBottomBlock;
import net.rensavo.cctvcraft.block.DoubleBarbedWireBlock;
import net.rensavo.cctvcraft.block.DoubleChainFenceGateOpenBottomBlock;
import net.rensavo.cctvcraft.block.DoubleChainFenceGateOpenTopBlock;
import net.rensavo.cctvcraft.block.DoubleChainFenceGateTopBlock;
import net.rensavo.cctvcraft.block.DroneChargerBlock;
import net.rensavo.cctvcraft.block.DroneFlashlightLightBlock;
import net.rensavo.cctvcraft.block.ElectricChainFenceBlock;
import net.rensavo.cctvcraft.block.ElectricChainFenceIBlock;
import net.rensavo.cctvcraft.block.ElectricChainFenceLBlock;
import net.rensavo.cctvcraft.block.ElectricChainFenceOBlock;
import net.rensavo.cctvcraft.block.ElectricChainFenceTBlock;
import net.rensavo.cctvcraft.block.ElectricChainFenceXBlock;
import net.rensavo.cctvcraft.block.GrayDroneBlock;
import net.rensavo.cctvcraft.block.GrayDroneOnBlock;
import net.rensavo.cctvcraft.block.GreenDroneBlock;
import net.rensavo.cctvcraft.block.GreenDroneOnBlock;
import net.rensavo.cctvcraft.block.JammerBlock;
import net.rensavo.cctvcraft.block.JammerOnBlock;
import net.rensavo.cctvcraft.block.LightBlueDroneBlock;
import net.rensavo.cctvcraft.block.LightBlueDroneOnBlock;
import net.rensavo.cctvcraft.block.LightGrayDroneBlock;
import net.rensavo.cctvcraft.block.LightGrayDroneOnBlock;
import net.rensavo.cctvcraft.block.LimeDroneBlock;
import net.rensavo.cctvcraft.block.LimeDroneOnBlock;
import net.rensavo.cctvcraft.block.MagentaDroneBlock;
import net.rensavo.cctvcraft.block.MagentaDroneOnBlock;
import net.rensavo.cctvcraft.block.MonitorBlock;
import net.rensavo.cctvcraft.block.MonitorOn1Block;
import net.rensavo.cctvcraft.block.MonitorOn2Block;
import net.rensavo.cctvcraft.block.MonitorOn3Block;
import net.rensavo.cctvcraft.block.MonitorOn4Block;
import net.rensavo.cctvcraft.block.MonitorOn5Block;
import net.rensavo.cctvcraft.block.MonitorOn6Block;
import net.rensavo.cctvcraft.block.MonitorOnBlock;
import net.rensavo.cctvcraft.block.OrangeDroneBlock;
import net.rensavo.cctvcraft.block.OrangeDroneOnBlock;
import net.rensavo.cctvcraft.block.PinkDroneBlock;
import net.rensavo.cctvcraft.block.PinkDroneOnBlock;
import net.rensavo.cctvcraft.block.PurpleDroneBlock;
import net.rensavo.cctvcraft.block.PurpleDroneOnBlock;
import net.rensavo.cctvcraft.block.RedDroneBlock;
import net.rensavo.cctvcraft.block.RedDroneOnBlock;
import net.rensavo.cctvcraft.block.SmallCameraBlock;
import net.rensavo.cctvcraft.block.SmallCameraOnBlock;
import net.rensavo.cctvcraft.block.SolarPanelBlock;
import net.rensavo.cctvcraft.block.WhiteDroneBlock;
import net.rensavo.cctvcraft.block.WhiteDroneOnBlock;
import net.rensavo.cctvcraft.block.YellowDroneBlock;
import net.rensavo.cctvcraft.block.YellowDroneOnBlock;

/**
 * Every member is static, so there is one shared register; the first use of this class runs the
 * static initialisers top to bottom, queuing each entry below in that order.
 */
public class CctvcraftModBlocks {
	/**
	 * Must stay the first field: the register calls below run in static-initialiser order, and a
	 * handle declared above this line would see REGISTRY still null and fail with a
	 * NullPointerException while the class loads. The register does nothing by itself until its
	 * register method is called with the mod event bus; that call has to happen before Forge fires
	 * the block registry event, or none of these blocks exist and every get() fails. Ids come out
	 * as cctvcraft: followed by each name below.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "cctvcraft");
	/**
	 * Each entry follows one pattern: the string becomes the path of the block id, here
	 * cctvcraft:solar_panel, and must be unique within this register (a repeated name makes
	 * register throw) and use only lowercase letters, digits and the characters _ - . /. The
	 * lambda is stored, not run, so SolarPanelBlock is constructed once, during registration; the
	 * no-argument constructors mean each block class sets its own properties. Changing a string
	 * changes the id that saved worlds, models, loot tables and item registrations look up.
	 */
	public static final RegistryObject<Block> SOLAR_PANEL = REGISTRY.register("solar_panel", () -> new SolarPanelBlock());
	public static final RegistryObject<Block> DRONE_CHARGER = REGISTRY.register("drone_charger", () -> new DroneChargerBlock());
	/**
	 * The field type is the base Block, so code needing members specific to CameraBlockBlock has
	 * to cast the result of get().
	 */
	public static final RegistryObject<Block> CAMERA_BLOCK = REGISTRY.register("camera_block", () -> new CameraBlockBlock());
	public static final RegistryObject<Block> MONITOR = REGISTRY.register("monitor", () -> new MonitorBlock());
	public static final RegistryObject<Block> CEILING_CAMERA = REGISTRY.register("ceiling_camera", () -> new CeilingCameraBlock());
	public static final RegistryObject<Block> SMALL_CAMERA = REGISTRY.register("small_camera", () -> new SmallCameraBlock());
	public static final RegistryObject<Block> JAMMER = REGISTRY.register("jammer", () -> new JammerBlock());
	/**
	 * The sixteen drone colours are listed in Minecraft's dye colour order, white through black;
	 * each has a separate _on entry further down, registered as its own block.
	 */
	public static final RegistryObject<Block> WHITE_DRONE = REGISTRY.register("white_drone", () -> new WhiteDroneBlock());
	public static final RegistryObject<Block> ORANGE_DRONE = REGISTRY.register("orange_drone", () -> new OrangeDroneBlock());
	public static final RegistryObject<Block> MAGENTA_DRONE = REGISTRY.register("magenta_drone", () -> new MagentaDroneBlock());
	public static final RegistryObject<Block> LIGHT_BLUE_DRONE = REGISTRY.register("light_blue_drone", () -> new LightBlueDroneBlock());
	public static final RegistryObject<Block> YELLOW_DRONE = REGISTRY.register("yellow_drone", () -> new YellowDroneBlock());
	public static final RegistryObject<Block> LIME_DRONE = REGISTRY.register("lime_drone", () -> new LimeDroneBlock());
	public static final RegistryObject<Block> PINK_DRONE = REGISTRY.register("pink_drone", () -> new PinkDroneBlock());
	public static final RegistryObject<Block> GRAY_DRONE = REGISTRY.register("gray_drone", () -> new GrayDroneBlock());
	public static final RegistryObject<Block> LIGHT_GRAY_DRONE = REGISTRY.register("light_gray_drone", () -> new LightGrayDroneBlock());
	public static final RegistryObject<Block> CYAN_DRONE = REGISTRY.register("cyan_drone", () -> new CyanDroneBlock());
	public static final RegistryObject<Block> PURPLE_DRONE = REGISTRY.register("purple_drone", () -> new PurpleDroneBlock());
	public static final RegistryObject<Block> BLUE_DRONE = REGISTRY.register("blue_drone", () -> new BlueDroneBlock());
	public static final RegistryObject<Block> BROWN_DRONE = REGISTRY.register("brown_drone", () -> new BrownDroneBlock());
	public static final RegistryObject<Block> GREEN_DRONE = REGISTRY.register("green_drone", () -> new GreenDroneBlock());
	public static final RegistryObject<Block> RED_DRONE = REGISTRY.register("red_drone", () -> new RedDroneBlock());
	public static final RegistryObject<Block> BLACK_DRONE = REGISTRY.register("black_drone", () -> new BlackDroneBlock());
	public static final RegistryObject<Block> BARBED_WIRE = REGISTRY.register("barbed_wire", () -> new BarbedWireBlock());
	public static final RegistryObject<Block> CHAIN_FENCE = REGISTRY.register("chain_fence", () -> new ChainFenceBlock());
	public static final RegistryObject<Block> ELECTRIC_CHAIN_FENCE = REGISTRY.register("electric_chain_fence", () -> new ElectricChainFenceBlock());
	/**
	 * This id keeps the spelling dobule_chain_fence_gate_bottom, while its top and open
	 * counterparts below use double_; code and data files must use each id exactly as written
	 * here.
	 */
	public static final RegistryObject<Block> DOBULE_CHAIN_FENCE_GATE_BOTTOM = REGISTRY.register("dobule_chain_fence_gate_bottom", () -> new DobuleChainFenceGateBottomBlock());
	public static final RegistryObject<Block> CHAIN_FENCE_GATE = REGISTRY.register("chain_fence_gate", () -> new ChainFenceGateBlock());
	/**
	 * The monitor has seven further entries, monitor_on and monitor_on_1 to monitor_on_6, each its
	 * own block with its own id and class, separate from the plain monitor above.
	 */
	public static final RegistryObject<Block> MONITOR_ON = REGISTRY.register("monitor_on", () -> new MonitorOnBlock());
	public static final RegistryObject<Block> MONITOR_ON_1 = REGISTRY.register("monitor_on_1", () -> new MonitorOn1Block());
	public static final RegistryObject<Block> MONITOR_ON_2 = REGISTRY.register("monitor_on_2", () -> new MonitorOn2Block());
	public static final RegistryObject<Block> MONITOR_ON_3 = REGISTRY.register("monitor_on_3", () -> new MonitorOn3Block());
	public static final RegistryObject<Block> MONITOR_ON_4 = REGISTRY.register("monitor_on_4", () -> new MonitorOn4Block());
	public static final RegistryObject<Block> MONITOR_ON_5 = REGISTRY.register("monitor_on_5", () -> new MonitorOn5Block());
	public static final RegistryObject<Block> MONITOR_ON_6 = REGISTRY.register("monitor_on_6", () -> new MonitorOn6Block());
	/**
	 * These _on forms pair with camera_block, ceiling_camera and small_camera above; since each
	 * form is a separate block, going from one form to the other means placing a different block
	 * at that position.
	 */
	public static final RegistryObject<Block> CAMERA_BLOCK_ON = REGISTRY.register("camera_block_on", () -> new CameraBlockOnBlock());
	public static final RegistryObject<Block> CEILING_CAMERA_ON = REGISTRY.register("ceiling_camera_on", () -> new CeilingCameraOnBlock());
	public static final RegistryObject<Block> SMALL_CAMERA_ON = REGISTRY.register("small_camera_on", () -> new SmallCameraOnBlock());
	public static final RegistryObject<Block> DOUBLE_BARBED_WIRE = REGISTRY.register("double_barbed_wire", () -> new DoubleBarbedWireBlock());
	/**
	 * The O, I, L, T and X shapes are registered for both the plain and the electric chain fence,
	 * five each, alongside the base chain_fence and electric_chain_fence entries above.
	 */
	public static final RegistryObject<Block> CHAIN_FENCE_O = REGISTRY.register("chain_fence_o", () -> new ChainFenceOBlock());
	public static final RegistryObject<Block> CHAIN_FENCE_I = REGISTRY.register("chain_fence_i", () -> new ChainFenceIBlock());
	public static final RegistryObject<Block> CHAIN_FENCE_L = REGISTRY.register("chain_fence_l", () -> new ChainFenceLBlock());
	public static final RegistryObject<Block> CHAIN_FENCE_T = REGISTRY.register("chain_fence_t", () -> new ChainFenceTBlock());
	public static final RegistryObject<Block> CHAIN_FENCE_X = REGISTRY.register("chain_fence_x", () -> new ChainFenceXBlock());
	public static final RegistryObject<Block> ELECTRIC_CHAIN_FENCE_O = REGISTRY.register("electric_chain_fence_o", () -> new ElectricChainFenceOBlock());
	public static final RegistryObject<Block> ELECTRIC_CHAIN_FENCE_I = REGISTRY.register("electric_chain_fence_i", () -> new ElectricChainFenceIBlock());
	public static final RegistryObject<Block> ELECTRIC_CHAIN_FENCE_L = REGISTRY.register("electric_chain_fence_l", () -> new ElectricChainFenceLBlock());
	public static final RegistryObject<Block> ELECTRIC_CHAIN_FENCE_T = REGISTRY.register("electric_chain_fence_t", () -> new ElectricChainFenceTBlock());
	public static final RegistryObject<Block> ELECTRIC_CHAIN_FENCE_X = REGISTRY.register("electric_chain_fence_x", () -> new ElectricChainFenceXBlock());
	/**
	 * Gate pieces: the single gate has chain_fence_gate and this open form, and the double gate is
	 * split into bottom and top blocks, each with an open form; the closed double bottom is the
	 * dobule_ entry above.
	 */
	public static final RegistryObject<Block> CHAIN_FENCE_GATE_OPEN = REGISTRY.register("chain_fence_gate_open", () -> new ChainFenceGateOpenBlock());
	public static final RegistryObject<Block> DOUBLE_CHAIN_FENCE_GATE_TOP = REGISTRY.register("double_chain_fence_gate_top", () -> new DoubleChainFenceGateTopBlock());
	public static final RegistryObject<Block> DOUBLE_CHAIN_FENCE_GATE_OPEN_BOTTOM = REGISTRY.register("double_chain_fence_gate_open_bottom", () -> new DoubleChainFenceGateOpenBottomBlock());
	public static final RegistryObject<Block> DOUBLE_CHAIN_FENCE_GATE_OPEN_TOP = REGISTRY.register("double_chain_fence_gate_open_top", () -> new DoubleChainFenceGateOpenTopBlock());
	public static final RegistryObject<Block> WHITE_DRONE_ON = REGISTRY.register("white_drone_on", () -> new WhiteDroneOnBlock());
	/**
	 * drone_flashlight_light sits between white_drone_on and the other _on drones; the order of
	 * register calls has no effect on lookup, since each block is reached by its id or its handle.
	 */
	public static final RegistryObject<Block> DRONE_FLASHLIGHT_LIGHT = REGISTRY.register("drone_flashlight_light", () -> new DroneFlashlightLightBlock());
	public static final RegistryObject<Block> ORANGE_DRONE_ON = REGISTRY.register("orange_drone_on", () -> new OrangeDroneOnBlock());
	public static final RegistryObject<Block> MAGENTA_DRONE_ON = REGISTRY.register("magenta_drone_on", () -> new MagentaDroneOnBlock());
	public static final RegistryObject<Block> LIGHT_BLUE_DRONE_ON = REGISTRY.register("light_blue_drone_on", () -> new LightBlueDroneOnBlock());
	public static final RegistryObject<Block> YELLOW_DRONE_ON = REGISTRY.register("yellow_drone_on", () -> new YellowDroneOnBlock());
	public static final RegistryObject<Block> LIME_DRONE_ON = REGISTRY.register("lime_drone_on", () -> new LimeDroneOnBlock());
	public static final RegistryObject<Block> PINK_DRONE_ON = REGISTRY.register("pink_drone_on", () -> new PinkDroneOnBlock());
	public static final RegistryObject<Block> GRAY_DRONE_ON = REGISTRY.register("gray_drone_on", () -> new GrayDroneOnBlock());
	public static final RegistryObject<Block> LIGHT_GRAY_DRONE_ON = REGISTRY.register("light_gray_drone_on", () -> new LightGrayDroneOnBlock());
	public static final RegistryObject<Block> CYAN_DRONE_ON = REGISTRY.register("cyan_drone_on", () -> new CyanDroneOnBlock());
	public static final RegistryObject<Block> PURPLE_DRONE_ON = REGISTRY.register("purple_drone_on", () -> new PurpleDroneOnBlock());
	public static final RegistryObject<Block> BLUE_DRONE_ON = REGISTRY.register("blue_drone_on", () -> new BlueDroneOnBlock());
	public static final RegistryObject<Block> BROWN_DRONE_ON = REGISTRY.register("brown_drone_on", () -> new BrownDroneOnBlock());
	public static final RegistryObject<Block> GREEN_DRONE_ON = REGISTRY.register("green_drone_on", () -> new GreenDroneOnBlock());
	public static final RegistryObject<Block> RED_DRONE_ON = REGISTRY.register("red_drone_on", () -> new RedDroneOnBlock());
	public static final RegistryObject<Block> BLACK_DRONE_ON = REGISTRY.register("black_drone_on", () -> new BlackDroneOnBlock());
	/**
	 * jammer_on is the counterpart of jammer above; a new block needs its class import and one
	 * more line like these, still below REGISTRY.
	 */
	public static final RegistryObject<Block> JAMMER_ON = REGISTRY.register("jammer_on", () -> new JammerOnBlock());
}
