/*
 * Registers one block entity type per mod block in Forge's block entity registry, under the
 * "cctvcraft" namespace. Each public constant is filled during static initialisation by the
 * private helper. The helper hands a registry name and a deferred factory to the shared
 * DeferredRegister. That factory pairs a block entity constructor with a block taken from the
 * mod's block registry objects. Nothing is built when the class loads: the types exist only once
 * the registry runs the stored suppliers. Other code keeps the returned RegistryObject handles.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.cctvcraft.block.entity.BarbedWireBlockEntity;
import net.rensavo.cctvcraft.block.entity.BlackDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.BlackDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.BlueDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.BlueDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.BrownDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.BrownDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.CameraBlockBlockEntity;
import net.rensavo.cctvcraft.block.entity.CameraBlockOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.CeilingCameraBlockEntity;
import net.rensavo.cctvcraft.block.entity.CeilingCameraOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.ChainFenceGateBlockEntity;
import net.rensavo.cctvcraft.block.entity.ChainFenceGateOpenBlockEntity;
import net.rensavo.cctvcraft.block.entity.CyanDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.CyanDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.DobuleChainFenceGateBottomBlockEntity;
import net.rensavo.cctvcraft.block.entity.DoubleBarbedWireBlockEntity;
import net.rensavo.cctvcraft.block.entity.DoubleChainFenceGateOpenBottomBlockEntity;
import net.rensavo.cctvcraft.block.entity.DoubleChainFenceGateOpenTopBlockEntity;
import net.rensavo.cctvcraft.block.entity.DoubleChainFenceGateTopBlockEntity;
import net.rensavo.cctvcraft.block.entity.DroneChargerBlockEntity;
import net.rensavo.cctvcraft.block.entity.DroneFlashlightLightBlockEntity;
import net.rensavo.cctvcraft.block.entity.GrayDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.GrayDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.GreenDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.GreenDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.JammerBlockEntity;
import net.rensavo.cctvcraft.block.entity.JammerOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.LightBlueDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.LightBlueDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.LightGrayDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.LightGrayDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.LimeDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.LimeDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.MagentaDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.MagentaDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.MonitorBlockEntity;
import net.rensavo.cctvcraft.block.entity.MonitorOn1BlockEntity;
import net.rensavo.cctvcraft.block.entity.MonitorOn2BlockEntity;
import net.rensavo.cctvcraft.block.entity.MonitorOn3BlockEntity;
import net.rensavo.cctvcraft.block.entity.MonitorOn4BlockEntity;
import net.rensavo.cctvcraft.block.entity.MonitorOn5BlockEntity;
import net.rensavo.cctvcraft.block.entity.MonitorOn6BlockEntity;
import net.rensavo.cctvcraft.block.entity.MonitorOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.OrangeDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.OrangeDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.PinkDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.PinkDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.PurpleDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.PurpleDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.RedDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.RedDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.SmallCameraBlockEntity;
import net.rensavo.cctvcraft.block.entity.SmallCameraOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.SolarPanelBlockEntity;
import net.rensavo.cctvcraft.block.entity.WhiteDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.WhiteDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.YellowDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.YellowDroneOnBlockEntity;

/**
 * Holder with only static members. The first access to it runs every register call below in the
 * order written, so all entries are recorded together.
 */
public class CctvcraftModBlockEntities {
	/**
	 * Shared deferred register for this namespace. It must stay declared above every constant:
	 * static fields initialise in textual order, and register() reads REGISTRY, so a constant
	 * placed above it would find the field still null during class loading. As with any Forge
	 * DeferredRegister, its entries take effect only after it is attached to the mod event bus.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "cctvcraft");
	/**
	 * Example: "solar_panel" with CctvcraftModBlocks.SOLAR_PANEL gives a type whose registry id is
	 * "cctvcraft:solar_panel" and whose factory calls SolarPanelBlockEntity::new. The field holds
	 * only a handle, whose get() yields the built type after registration. Each name must be
	 * unique within this register, because the id is what identifies the type.
	 */
	public static final RegistryObject<BlockEntityType<?>> SOLAR_PANEL = register("solar_panel", CctvcraftModBlocks.SOLAR_PANEL, SolarPanelBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> DRONE_CHARGER = register("drone_charger", CctvcraftModBlocks.DRONE_CHARGER, DroneChargerBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CAMERA_BLOCK = register("camera_block", CctvcraftModBlocks.CAMERA_BLOCK, CameraBlockBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> MONITOR = register("monitor", CctvcraftModBlocks.MONITOR, MonitorBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CEILING_CAMERA = register("ceiling_camera", CctvcraftModBlocks.CEILING_CAMERA, CeilingCameraBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SMALL_CAMERA = register("small_camera", CctvcraftModBlocks.SMALL_CAMERA, SmallCameraBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> JAMMER = register("jammer", CctvcraftModBlocks.JAMMER, JammerBlockEntity::new);
	/**
	 * There are sixteen coloured drone entries here and sixteen matching "_on" entries further
	 * down. Each is bound to its own block and its own block entity class, so a colour's plain and
	 * "_on" forms are two separate types.
	 */
	public static final RegistryObject<BlockEntityType<?>> WHITE_DRONE = register("white_drone", CctvcraftModBlocks.WHITE_DRONE, WhiteDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ORANGE_DRONE = register("orange_drone", CctvcraftModBlocks.ORANGE_DRONE, OrangeDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> MAGENTA_DRONE = register("magenta_drone", CctvcraftModBlocks.MAGENTA_DRONE, MagentaDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> LIGHT_BLUE_DRONE = register("light_blue_drone", CctvcraftModBlocks.LIGHT_BLUE_DRONE, LightBlueDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> YELLOW_DRONE = register("yellow_drone", CctvcraftModBlocks.YELLOW_DRONE, YellowDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> LIME_DRONE = register("lime_drone", CctvcraftModBlocks.LIME_DRONE, LimeDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> PINK_DRONE = register("pink_drone", CctvcraftModBlocks.PINK_DRONE, PinkDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> GRAY_DRONE = register("gray_drone", CctvcraftModBlocks.GRAY_DRONE, GrayDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> LIGHT_GRAY_DRONE = register("light_gray_drone", CctvcraftModBlocks.LIGHT_GRAY_DRONE, LightGrayDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CYAN_DRONE = register("cyan_drone", CctvcraftModBlocks.CYAN_DRONE, CyanDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> PURPLE_DRONE = register("purple_drone", CctvcraftModBlocks.PURPLE_DRONE, PurpleDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> BLUE_DRONE = register("blue_drone", CctvcraftModBlocks.BLUE_DRONE, BlueDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> BROWN_DRONE = register("brown_drone", CctvcraftModBlocks.BROWN_DRONE, BrownDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> GREEN_DRONE = register("green_drone", CctvcraftModBlocks.GREEN_DRONE, GreenDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> RED_DRONE = register("red_drone", CctvcraftModBlocks.RED_DRONE, RedDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> BLACK_DRONE = register("black_drone", CctvcraftModBlocks.BLACK_DRONE, BlackDroneBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> BARBED_WIRE = register("barbed_wire", CctvcraftModBlocks.BARBED_WIRE, BarbedWireBlockEntity::new);
	/**
	 * The string, the block constant and the class all use the "dobule" spelling as it stands. The
	 * string becomes the id "cctvcraft:dobule_chain_fence_gate_bottom", and renaming it would
	 * produce a different id.
	 */
	public static final RegistryObject<BlockEntityType<?>> DOBULE_CHAIN_FENCE_GATE_BOTTOM = register("dobule_chain_fence_gate_bottom", CctvcraftModBlocks.DOBULE_CHAIN_FENCE_GATE_BOTTOM, DobuleChainFenceGateBottomBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CHAIN_FENCE_GATE = register("chain_fence_gate", CctvcraftModBlocks.CHAIN_FENCE_GATE, ChainFenceGateBlockEntity::new);
	/**
	 * The monitor has its base entry above plus seven "on" entries here: monitor_on, then
	 * monitor_on_1 through monitor_on_6. Each has its own block and its own type.
	 */
	public static final RegistryObject<BlockEntityType<?>> MONITOR_ON = register("monitor_on", CctvcraftModBlocks.MONITOR_ON, MonitorOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> MONITOR_ON_1 = register("monitor_on_1", CctvcraftModBlocks.MONITOR_ON_1, MonitorOn1BlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> MONITOR_ON_2 = register("monitor_on_2", CctvcraftModBlocks.MONITOR_ON_2, MonitorOn2BlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> MONITOR_ON_3 = register("monitor_on_3", CctvcraftModBlocks.MONITOR_ON_3, MonitorOn3BlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> MONITOR_ON_4 = register("monitor_on_4", CctvcraftModBlocks.MONITOR_ON_4, MonitorOn4BlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> MONITOR_ON_5 = register("monitor_on_5", CctvcraftModBlocks.MONITOR_ON_5, MonitorOn5BlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> MONITOR_ON_6 = register("monitor_on_6", CctvcraftModBlocks.MONITOR_ON_6, MonitorOn6BlockEntity::new);
	/**
	 * Each camera kind (camera block, ceiling camera, small camera) gets an "_on" type here,
	 * separate from its base type registered earlier.
	 */
	public static final RegistryObject<BlockEntityType<?>> CAMERA_BLOCK_ON = register("camera_block_on", CctvcraftModBlocks.CAMERA_BLOCK_ON, CameraBlockOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CEILING_CAMERA_ON = register("ceiling_camera_on", CctvcraftModBlocks.CEILING_CAMERA_ON, CeilingCameraOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> SMALL_CAMERA_ON = register("small_camera_on", CctvcraftModBlocks.SMALL_CAMERA_ON, SmallCameraOnBlockEntity::new);
	/**
	 * The double chain fence gate is split into four entries: closed bottom, closed top, open
	 * bottom and open top. Each is bound to its own block, and the single gate likewise has
	 * separate closed and open types.
	 */
	public static final RegistryObject<BlockEntityType<?>> DOUBLE_BARBED_WIRE = register("double_barbed_wire", CctvcraftModBlocks.DOUBLE_BARBED_WIRE, DoubleBarbedWireBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CHAIN_FENCE_GATE_OPEN = register("chain_fence_gate_open", CctvcraftModBlocks.CHAIN_FENCE_GATE_OPEN, ChainFenceGateOpenBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> DOUBLE_CHAIN_FENCE_GATE_TOP = register("double_chain_fence_gate_top", CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_TOP, DoubleChainFenceGateTopBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> DOUBLE_CHAIN_FENCE_GATE_OPEN_BOTTOM = register("double_chain_fence_gate_open_bottom", CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_OPEN_BOTTOM, DoubleChainFenceGateOpenBottomBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> DOUBLE_CHAIN_FENCE_GATE_OPEN_TOP = register("double_chain_fence_gate_open_top", CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_OPEN_TOP, DoubleChainFenceGateOpenTopBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> WHITE_DRONE_ON = register("white_drone_on", CctvcraftModBlocks.WHITE_DRONE_ON, WhiteDroneOnBlockEntity::new);
	/**
	 * This entry sits between the white and orange "_on" drones. Its place in the list changes
	 * only the order of the REGISTRY.register calls, not any id.
	 */
	public static final RegistryObject<BlockEntityType<?>> DRONE_FLASHLIGHT_LIGHT = register("drone_flashlight_light", CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT, DroneFlashlightLightBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> ORANGE_DRONE_ON = register("orange_drone_on", CctvcraftModBlocks.ORANGE_DRONE_ON, OrangeDroneOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> MAGENTA_DRONE_ON = register("magenta_drone_on", CctvcraftModBlocks.MAGENTA_DRONE_ON, MagentaDroneOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> LIGHT_BLUE_DRONE_ON = register("light_blue_drone_on", CctvcraftModBlocks.LIGHT_BLUE_DRONE_ON, LightBlueDroneOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> YELLOW_DRONE_ON = register("yellow_drone_on", CctvcraftModBlocks.YELLOW_DRONE_ON, YellowDroneOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> LIME_DRONE_ON = register("lime_drone_on", CctvcraftModBlocks.LIME_DRONE_ON, LimeDroneOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> PINK_DRONE_ON = register("pink_drone_on", CctvcraftModBlocks.PINK_DRONE_ON, PinkDroneOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> GRAY_DRONE_ON = register("gray_drone_on", CctvcraftModBlocks.GRAY_DRONE_ON, GrayDroneOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> LIGHT_GRAY_DRONE_ON = register("light_gray_drone_on", CctvcraftModBlocks.LIGHT_GRAY_DRONE_ON, LightGrayDroneOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> CYAN_DRONE_ON = register("cyan_drone_on", CctvcraftModBlocks.CYAN_DRONE_ON, CyanDroneOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> PURPLE_DRONE_ON = register("purple_drone_on", CctvcraftModBlocks.PURPLE_DRONE_ON, PurpleDroneOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> BLUE_DRONE_ON = register("blue_drone_on", CctvcraftModBlocks.BLUE_DRONE_ON, BlueDroneOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> BROWN_DRONE_ON = register("brown_drone_on", CctvcraftModBlocks.BROWN_DRONE_ON, BrownDroneOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> GREEN_DRONE_ON = register("green_drone_on", CctvcraftModBlocks.GREEN_DRONE_ON, GreenDroneOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> RED_DRONE_ON = register("red_drone_on", CctvcraftModBlocks.RED_DRONE_ON, RedDroneOnBlockEntity::new);
	public static final RegistryObject<BlockEntityType<?>> BLACK_DRONE_ON = register("black_drone_on", CctvcraftModBlocks.BLACK_DRONE_ON, BlackDroneOnBlockEntity::new);
	/**
	 * Last of the 59 constants. A new type needs a constant with a new name string, a block
	 * constant from CctvcraftModBlocks and a constructor reference, all passed through register()
	 * below REGISTRY.
	 */
	public static final RegistryObject<BlockEntityType<?>> JAMMER_ON = register("jammer_on", CctvcraftModBlocks.JAMMER_ON, JammerOnBlockEntity::new);

	/**
	 * Takes the id path, the block's RegistryObject rather than the block itself, and a
	 * BlockEntitySupplier. It returns the handle from REGISTRY.register, which holds no value
	 * until the registry runs the lambda. The wildcard return type BlockEntityType<?> drops the
	 * concrete block entity class, so callers that need a typed BlockEntityType must cast.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// The lambda delays block.get() until the registry calls it. Calling it directly here
		// would look up the block as soon as this class loads, whether or not the block entry is
		// registered yet. Inside the lambda, m_155273_ receives the supplier and that single
		// block, and m_58966_ is then called with null on the result.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}

}
