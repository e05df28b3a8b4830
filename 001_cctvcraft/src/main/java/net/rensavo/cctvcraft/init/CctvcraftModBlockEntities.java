/*
 * Declares and registers the mod's block entity types with Forge under the "cctvcraft" namespace.
 * Each public constant is a handle set in the static block by one call to the private register
 * helper. That call takes a registry name, a block handle from CctvcraftModBlocks and a block
 * entity constructor, and queues a supplier on the shared DeferredRegister. Nothing is built while
 * the class loads; the queued suppliers run only when Forge fires the block entity type registry
 * event, which requires REGISTRY to have been attached to the mod event bus. Until then, calling
 * get on any handle fails.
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
import net.rensavo.cctvcraft.block.entity.FloorAlarmSystemOffBlockEntity;
import net.rensavo.cctvcraft.block.entity.FloorAlarmSystemOnBlockEntity;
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
import net.rensavo.cctvcraft.block.entity.SoundBlockOffBlockEntity;
import net.rensavo.cctvcraft.block.entity.SoundBlockOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.WallAlarmSystemOffBlockEntity;
import net.rensavo.cctvcraft.block.entity.WallAlarmSystemOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.WhiteDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.WhiteDroneOnBlockEntity;
import net.rensavo.cctvcraft.block.entity.YellowDroneBlockEntity;
import net.rensavo.cctvcraft.block.entity.YellowDroneOnBlockEntity;

/**
 * Every member is static, so loading the class runs the field initializers and the static block in
 * textual order. That order is what lets the static block use REGISTRY: it is declared above the
 * block, so it is already created when the first register call runs.
 */
public class CctvcraftModBlockEntities {
	/**
	 * The single queue that every entry in this class goes into. Each name passed to register
	 * becomes an id of the form cctvcraft:name, so names must be unique within this register.
	 * Block entity data is saved under its type id, so renaming an entry changes the id that
	 * existing saved block entities were stored under.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "cctvcraft");
	/**
	 * These are blank finals: each must be assigned exactly once in the static block below, and
	 * the compiler rejects the class if one is missed or assigned twice. The wildcard in
	 * BlockEntityType<?> means callers who need the concrete entity class must cast the value
	 * returned by get.
	 */
	public static final RegistryObject<BlockEntityType<?>> SOLAR_PANEL;
	public static final RegistryObject<BlockEntityType<?>> DRONE_CHARGER;
	public static final RegistryObject<BlockEntityType<?>> CAMERA_BLOCK;
	public static final RegistryObject<BlockEntityType<?>> MONITOR;
	public static final RegistryObject<BlockEntityType<?>> FLOOR_ALARM_SYSTEM_OFF;
	public static final RegistryObject<BlockEntityType<?>> CEILING_CAMERA;
	public static final RegistryObject<BlockEntityType<?>> SMALL_CAMERA;
	public static final RegistryObject<BlockEntityType<?>> JAMMER;
	public static final RegistryObject<BlockEntityType<?>> SOUND_BLOCK_OFF;
	public static final RegistryObject<BlockEntityType<?>> BARBED_WIRE;
	public static final RegistryObject<BlockEntityType<?>> DOBULE_CHAIN_FENCE_GATE_BOTTOM;
	public static final RegistryObject<BlockEntityType<?>> CHAIN_FENCE_GATE;
	public static final RegistryObject<BlockEntityType<?>> WHITE_DRONE;
	public static final RegistryObject<BlockEntityType<?>> ORANGE_DRONE;
	public static final RegistryObject<BlockEntityType<?>> MAGENTA_DRONE;
	public static final RegistryObject<BlockEntityType<?>> LIGHT_BLUE_DRONE;
	public static final RegistryObject<BlockEntityType<?>> YELLOW_DRONE;
	public static final RegistryObject<BlockEntityType<?>> LIME_DRONE;
	public static final RegistryObject<BlockEntityType<?>> PINK_DRONE;
	public static final RegistryObject<BlockEntityType<?>> GRAY_DRONE;
	public static final RegistryObject<BlockEntityType<?>> LIGHT_GRAY_DRONE;
	public static final RegistryObject<BlockEntityType<?>> CYAN_DRONE;
	public static final RegistryObject<BlockEntityType<?>> PURPLE_DRONE;
	public static final RegistryObject<BlockEntityType<?>> BLUE_DRONE;
	public static final RegistryObject<BlockEntityType<?>> BROWN_DRONE;
	public static final RegistryObject<BlockEntityType<?>> GREEN_DRONE;
	public static final RegistryObject<BlockEntityType<?>> RED_DRONE;
	public static final RegistryObject<BlockEntityType<?>> BLACK_DRONE;
	/**
	 * The plain MONITOR above and these seven on variants are separate fields, each paired with
	 * its own block handle and entity class, so none of them shares a registered type.
	 */
	public static final RegistryObject<BlockEntityType<?>> MONITOR_ON;
	public static final RegistryObject<BlockEntityType<?>> MONITOR_ON_1;
	public static final RegistryObject<BlockEntityType<?>> MONITOR_ON_2;
	public static final RegistryObject<BlockEntityType<?>> MONITOR_ON_3;
	public static final RegistryObject<BlockEntityType<?>> MONITOR_ON_4;
	public static final RegistryObject<BlockEntityType<?>> MONITOR_ON_5;
	public static final RegistryObject<BlockEntityType<?>> MONITOR_ON_6;
	public static final RegistryObject<BlockEntityType<?>> CAMERA_BLOCK_ON;
	public static final RegistryObject<BlockEntityType<?>> CEILING_CAMERA_ON;
	public static final RegistryObject<BlockEntityType<?>> SMALL_CAMERA_ON;
	public static final RegistryObject<BlockEntityType<?>> DOUBLE_BARBED_WIRE;
	public static final RegistryObject<BlockEntityType<?>> CHAIN_FENCE_GATE_OPEN;
	public static final RegistryObject<BlockEntityType<?>> DOUBLE_CHAIN_FENCE_GATE_TOP;
	public static final RegistryObject<BlockEntityType<?>> DOUBLE_CHAIN_FENCE_GATE_OPEN_BOTTOM;
	public static final RegistryObject<BlockEntityType<?>> DOUBLE_CHAIN_FENCE_GATE_OPEN_TOP;
	/**
	 * Each of the sixteen drone colours declared above as an off field has a matching on field in
	 * this run. The exception is DRONE_FLASHLIGHT_LIGHT, which is interleaved here but is not a
	 * colour variant.
	 */
	public static final RegistryObject<BlockEntityType<?>> WHITE_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> DRONE_FLASHLIGHT_LIGHT;
	public static final RegistryObject<BlockEntityType<?>> ORANGE_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> MAGENTA_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> LIGHT_BLUE_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> YELLOW_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> LIME_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> PINK_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> GRAY_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> LIGHT_GRAY_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> CYAN_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> PURPLE_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> BLUE_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> BROWN_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> GREEN_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> RED_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> BLACK_DRONE_ON;
	public static final RegistryObject<BlockEntityType<?>> JAMMER_ON;
	public static final RegistryObject<BlockEntityType<?>> SOUND_BLOCK_ON;
	public static final RegistryObject<BlockEntityType<?>> WALL_ALARM_SYSTEM_OFF;
	public static final RegistryObject<BlockEntityType<?>> WALL_ALARM_SYSTEM_ON;
	/**
	 * The floor alarm's on field is declared last, far from FLOOR_ALARM_SYSTEM_OFF. The position
	 * of a declaration has no effect, because each field is tied to its register call by name in
	 * the static block.
	 */
	public static final RegistryObject<BlockEntityType<?>> FLOOR_ALARM_SYSTEM_ON;
	static {
		// Each line passes a name, the matching block handle and a constructor reference. The
		// constructor must fit BlockEntityType.BlockEntitySupplier, which takes a block position
		// and a block state. The handles are RegistryObjects rather than blocks, so naming them
		// here is fine even if blocks are not registered yet. The block itself is fetched later,
		// inside the supplier.
		SOLAR_PANEL = register("solar_panel", CctvcraftModBlocks.SOLAR_PANEL, SolarPanelBlockEntity::new);
		DRONE_CHARGER = register("drone_charger", CctvcraftModBlocks.DRONE_CHARGER, DroneChargerBlockEntity::new);
		CAMERA_BLOCK = register("camera_block", CctvcraftModBlocks.CAMERA_BLOCK, CameraBlockBlockEntity::new);
		MONITOR = register("monitor", CctvcraftModBlocks.MONITOR, MonitorBlockEntity::new);
		FLOOR_ALARM_SYSTEM_OFF = register("floor_alarm_system_off", CctvcraftModBlocks.FLOOR_ALARM_SYSTEM_OFF, FloorAlarmSystemOffBlockEntity::new);
		CEILING_CAMERA = register("ceiling_camera", CctvcraftModBlocks.CEILING_CAMERA, CeilingCameraBlockEntity::new);
		SMALL_CAMERA = register("small_camera", CctvcraftModBlocks.SMALL_CAMERA, SmallCameraBlockEntity::new);
		JAMMER = register("jammer", CctvcraftModBlocks.JAMMER, JammerBlockEntity::new);
		SOUND_BLOCK_OFF = register("sound_block_off", CctvcraftModBlocks.SOUND_BLOCK_OFF, SoundBlockOffBlockEntity::new);
		BARBED_WIRE = register("barbed_wire", CctvcraftModBlocks.BARBED_WIRE, BarbedWireBlockEntity::new);
		DOBULE_CHAIN_FENCE_GATE_BOTTOM = register("dobule_chain_fence_gate_bottom", CctvcraftModBlocks.DOBULE_CHAIN_FENCE_GATE_BOTTOM, DobuleChainFenceGateBottomBlockEntity::new);
		CHAIN_FENCE_GATE = register("chain_fence_gate", CctvcraftModBlocks.CHAIN_FENCE_GATE, ChainFenceGateBlockEntity::new);
		// The drone off entries run from white to black in this order, and the on entries further
		// down repeat the same sequence. The name string, not the place in this list, is what
		// identifies an entry in saved data.
		WHITE_DRONE = register("white_drone", CctvcraftModBlocks.WHITE_DRONE, WhiteDroneBlockEntity::new);
		ORANGE_DRONE = register("orange_drone", CctvcraftModBlocks.ORANGE_DRONE, OrangeDroneBlockEntity::new);
		MAGENTA_DRONE = register("magenta_drone", CctvcraftModBlocks.MAGENTA_DRONE, MagentaDroneBlockEntity::new);
		LIGHT_BLUE_DRONE = register("light_blue_drone", CctvcraftModBlocks.LIGHT_BLUE_DRONE, LightBlueDroneBlockEntity::new);
		YELLOW_DRONE = register("yellow_drone", CctvcraftModBlocks.YELLOW_DRONE, YellowDroneBlockEntity::new);
		LIME_DRONE = register("lime_drone", CctvcraftModBlocks.LIME_DRONE, LimeDroneBlockEntity::new);
		PINK_DRONE = register("pink_drone", CctvcraftModBlocks.PINK_DRONE, PinkDroneBlockEntity::new);
		GRAY_DRONE = register("gray_drone", CctvcraftModBlocks.GRAY_DRONE, GrayDroneBlockEntity::new);
		LIGHT_GRAY_DRONE = register("light_gray_drone", CctvcraftModBlocks.LIGHT_GRAY_DRONE, LightGrayDroneBlockEntity::new);
		CYAN_DRONE = register("cyan_drone", CctvcraftModBlocks.CYAN_DRONE, CyanDroneBlockEntity::new);
		PURPLE_DRONE = register("purple_drone", CctvcraftModBlocks.PURPLE_DRONE, PurpleDroneBlockEntity::new);
		BLUE_DRONE = register("blue_drone", CctvcraftModBlocks.BLUE_DRONE, BlueDroneBlockEntity::new);
		BROWN_DRONE = register("brown_drone", CctvcraftModBlocks.BROWN_DRONE, BrownDroneBlockEntity::new);
		GREEN_DRONE = register("green_drone", CctvcraftModBlocks.GREEN_DRONE, GreenDroneBlockEntity::new);
		RED_DRONE = register("red_drone", CctvcraftModBlocks.RED_DRONE, RedDroneBlockEntity::new);
		BLACK_DRONE = register("black_drone", CctvcraftModBlocks.BLACK_DRONE, BlackDroneBlockEntity::new);
		// MONITOR_ON and MONITOR_ON_1 through MONITOR_ON_6 each get their own register call with
		// their own block and entity class. Together they make seven types alongside MONITOR, and
		// adding another variant means adding a field, a call here and a matching block handle.
		MONITOR_ON = register("monitor_on", CctvcraftModBlocks.MONITOR_ON, MonitorOnBlockEntity::new);
		MONITOR_ON_1 = register("monitor_on_1", CctvcraftModBlocks.MONITOR_ON_1, MonitorOn1BlockEntity::new);
		MONITOR_ON_2 = register("monitor_on_2", CctvcraftModBlocks.MONITOR_ON_2, MonitorOn2BlockEntity::new);
		MONITOR_ON_3 = register("monitor_on_3", CctvcraftModBlocks.MONITOR_ON_3, MonitorOn3BlockEntity::new);
		MONITOR_ON_4 = register("monitor_on_4", CctvcraftModBlocks.MONITOR_ON_4, MonitorOn4BlockEntity::new);
		MONITOR_ON_5 = register("monitor_on_5", CctvcraftModBlocks.MONITOR_ON_5, MonitorOn5BlockEntity::new);
		MONITOR_ON_6 = register("monitor_on_6", CctvcraftModBlocks.MONITOR_ON_6, MonitorOn6BlockEntity::new);
		CAMERA_BLOCK_ON = register("camera_block_on", CctvcraftModBlocks.CAMERA_BLOCK_ON, CameraBlockOnBlockEntity::new);
		CEILING_CAMERA_ON = register("ceiling_camera_on", CctvcraftModBlocks.CEILING_CAMERA_ON, CeilingCameraOnBlockEntity::new);
		SMALL_CAMERA_ON = register("small_camera_on", CctvcraftModBlocks.SMALL_CAMERA_ON, SmallCameraOnBlockEntity::new);
		DOUBLE_BARBED_WIRE = register("double_barbed_wire", CctvcraftModBlocks.DOUBLE_BARBED_WIRE, DoubleBarbedWireBlockEntity::new);
		CHAIN_FENCE_GATE_OPEN = register("chain_fence_gate_open", CctvcraftModBlocks.CHAIN_FENCE_GATE_OPEN, ChainFenceGateOpenBlockEntity::new);
		DOUBLE_CHAIN_FENCE_GATE_TOP = register("double_chain_fence_gate_top", CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_TOP, DoubleChainFenceGateTopBlockEntity::new);
		DOUBLE_CHAIN_FENCE_GATE_OPEN_BOTTOM = register("double_chain_fence_gate_open_bottom", CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_OPEN_BOTTOM, DoubleChainFenceGateOpenBottomBlockEntity::new);
		DOUBLE_CHAIN_FENCE_GATE_OPEN_TOP = register("double_chain_fence_gate_open_top", CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_OPEN_TOP, DoubleChainFenceGateOpenTopBlockEntity::new);
		// The on variant of each drone colour is registered separately from its off variant. An
		// off block and its on block therefore each carry their own type, even though both share
		// the colour and the same naming pattern.
		WHITE_DRONE_ON = register("white_drone_on", CctvcraftModBlocks.WHITE_DRONE_ON, WhiteDroneOnBlockEntity::new);
		// DRONE_FLASHLIGHT_LIGHT is registered exactly like the entries around it. Its place in
		// this sequence changes nothing about its id, which comes only from the string
		// "drone_flashlight_light".
		DRONE_FLASHLIGHT_LIGHT = register("drone_flashlight_light", CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT, DroneFlashlightLightBlockEntity::new);
		ORANGE_DRONE_ON = register("orange_drone_on", CctvcraftModBlocks.ORANGE_DRONE_ON, OrangeDroneOnBlockEntity::new);
		MAGENTA_DRONE_ON = register("magenta_drone_on", CctvcraftModBlocks.MAGENTA_DRONE_ON, MagentaDroneOnBlockEntity::new);
		LIGHT_BLUE_DRONE_ON = register("light_blue_drone_on", CctvcraftModBlocks.LIGHT_BLUE_DRONE_ON, LightBlueDroneOnBlockEntity::new);
		YELLOW_DRONE_ON = register("yellow_drone_on", CctvcraftModBlocks.YELLOW_DRONE_ON, YellowDroneOnBlockEntity::new);
		LIME_DRONE_ON = register("lime_drone_on", CctvcraftModBlocks.LIME_DRONE_ON, LimeDroneOnBlockEntity::new);
		PINK_DRONE_ON = register("pink_drone_on", CctvcraftModBlocks.PINK_DRONE_ON, PinkDroneOnBlockEntity::new);
		GRAY_DRONE_ON = register("gray_drone_on", CctvcraftModBlocks.GRAY_DRONE_ON, GrayDroneOnBlockEntity::new);
		LIGHT_GRAY_DRONE_ON = register("light_gray_drone_on", CctvcraftModBlocks.LIGHT_GRAY_DRONE_ON, LightGrayDroneOnBlockEntity::new);
		CYAN_DRONE_ON = register("cyan_drone_on", CctvcraftModBlocks.CYAN_DRONE_ON, CyanDroneOnBlockEntity::new);
		PURPLE_DRONE_ON = register("purple_drone_on", CctvcraftModBlocks.PURPLE_DRONE_ON, PurpleDroneOnBlockEntity::new);
		BLUE_DRONE_ON = register("blue_drone_on", CctvcraftModBlocks.BLUE_DRONE_ON, BlueDroneOnBlockEntity::new);
		BROWN_DRONE_ON = register("brown_drone_on", CctvcraftModBlocks.BROWN_DRONE_ON, BrownDroneOnBlockEntity::new);
		GREEN_DRONE_ON = register("green_drone_on", CctvcraftModBlocks.GREEN_DRONE_ON, GreenDroneOnBlockEntity::new);
		RED_DRONE_ON = register("red_drone_on", CctvcraftModBlocks.RED_DRONE_ON, RedDroneOnBlockEntity::new);
		BLACK_DRONE_ON = register("black_drone_on", CctvcraftModBlocks.BLACK_DRONE_ON, BlackDroneOnBlockEntity::new);
		// The jammer, the sound block and both alarm systems follow the same off and on pairing as
		// the drones and cameras. Each state has its own name, block handle and entity class, so
		// each gets a separate registered type.
		JAMMER_ON = register("jammer_on", CctvcraftModBlocks.JAMMER_ON, JammerOnBlockEntity::new);
		SOUND_BLOCK_ON = register("sound_block_on", CctvcraftModBlocks.SOUND_BLOCK_ON, SoundBlockOnBlockEntity::new);
		WALL_ALARM_SYSTEM_OFF = register("wall_alarm_system_off", CctvcraftModBlocks.WALL_ALARM_SYSTEM_OFF, WallAlarmSystemOffBlockEntity::new);
		WALL_ALARM_SYSTEM_ON = register("wall_alarm_system_on", CctvcraftModBlocks.WALL_ALARM_SYSTEM_ON, WallAlarmSystemOnBlockEntity::new);
		// This is the last assignment. After it, every blank final above holds a handle, yet still
		// no block entity type has been constructed. Construction happens only when the queued
		// suppliers run during registration.
		FLOOR_ALARM_SYSTEM_ON = register("floor_alarm_system_on", CctvcraftModBlocks.FLOOR_ALARM_SYSTEM_ON, FloorAlarmSystemOnBlockEntity::new);
	}

	/**
	 * Wraps a single DeferredRegister.register call. At this point the three parameters are only
	 * captured by the lambda, not used, and the returned RegistryObject stays empty until Forge
	 * runs the lambda during registration. A duplicate registryname is rejected by the
	 * DeferredRegister at this call, which means the failure happens while this class is loading.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// The lambda runs during the block entity registry event, after blocks are registered, so
		// block.get() yields the real block there. If it were called directly while this class
		// loads, before the block handle is filled, it would fail. The builder calls receive the
		// supplier and this one block, and the value they produce is what Forge stores under the
		// name.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
