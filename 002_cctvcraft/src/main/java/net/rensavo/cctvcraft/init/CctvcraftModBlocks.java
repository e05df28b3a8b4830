/*
 * Declares every block of the cctvcraft mod as a deferred registry entry and, on the client only,
 * asks most of the block classes to set up their render layers. Each field holds a RegistryObject
 * whose supplier builds the block instance later, when Forge processes REGISTRY's block
 * registration; until then get() on a field has no block to return. CctvcraftModItems reads these
 * same RegistryObject fields to create a block item for each block. ClientSideHandler runs at
 * client setup, which Forge fires after registration, so the block instances already exist when
 * the render-layer calls are made.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.cctvcraft.block.BarbedWireBlock;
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
import net.rensavo.cctvcraft.block.DobuleChainFenceGateBottomBlock;
import net.rensavo.cctvcraft.block.DoubleBarbedWireBlock;
import net.rensavo.cctvcraft.block.DoubleChainFenceGateOpenBottomBlock;
import net.rensavo.cctvcraft.block.DoubleChainFenceGateOpenTopBlock;
import net.rensavo.cctvcraft.block.DoubleChainFenceGateTopBlock;
import net.rensavo.cctvcraft.block.ElectricChainFenceBlock;
import net.rensavo.cctvcraft.block.ElectricChainFenceIBlock;
import net.rensavo.cctvcraft.block.ElectricChainFenceLBlock;
import net.rensavo.cctvcraft.block.ElectricChainFenceOBlock;
import net.rensavo.cctvcraft.block.ElectricChainFenceTBlock;
import net.rensavo.cctvcraft.block.ElectricChainFenceXBlock;
import net.rensavo.cctvcraft.block.JammerBlock;
import net.rensavo.cctvcraft.block.MonitorBlock;
import net.rensavo.cctvcraft.block.MonitorOn1Block;
import net.rensavo.cctvcraft.block.MonitorOn2Block;
import net.rensavo.cctvcraft.block.MonitorOn3Block;
import net.rensavo.cctvcraft.block.MonitorOn4Block;
import net.rensavo.cctvcraft.block.MonitorOn5Block;
import net.rensavo.cctvcraft.block.MonitorOn6Block;
import net.rensavo.cctvcraft.block.MonitorOnBlock;
import net.rensavo.cctvcraft.block.SmallCameraBlock;
import net.rensavo.cctvcraft.block.SmallCameraOnBlock;

/**
 * Holds only static members. Referencing any field initializes the class, which runs the field
 * initializers from top to bottom.
 */
public class CctvcraftModBlocks {
	/**
	 * Created first because every field below calls REGISTRY.register during static
	 * initialization; declared after them, it would still be null and each call would throw. The
	 * "cctvcraft" namespace is combined with each name passed to register to form the block's id.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "cctvcraft");
	/**
	 * Each name string becomes the block's registry id, which world saves and asset files look up
	 * by name, so renaming one changes which block they resolve to. Only the lambda is stored
	 * here, so work in MonitorBlock's constructor runs at registration time, not when this class
	 * loads.
	 */
	public static final RegistryObject<Block> MONITOR = REGISTRY.register("monitor", () -> new MonitorBlock());
	public static final RegistryObject<Block> CAMERA_BLOCK = REGISTRY.register("camera_block", () -> new CameraBlockBlock());
	public static final RegistryObject<Block> CEILING_CAMERA = REGISTRY.register("ceiling_camera", () -> new CeilingCameraBlock());
	public static final RegistryObject<Block> SMALL_CAMERA = REGISTRY.register("small_camera", () -> new SmallCameraBlock());
	public static final RegistryObject<Block> JAMMER = REGISTRY.register("jammer", () -> new JammerBlock());
	public static final RegistryObject<Block> CHAIN_FENCE = REGISTRY.register("chain_fence", () -> new ChainFenceBlock());
	public static final RegistryObject<Block> ELECTRIC_CHAIN_FENCE = REGISTRY.register("electric_chain_fence", () -> new ElectricChainFenceBlock());
	public static final RegistryObject<Block> CHAIN_FENCE_GATE = REGISTRY.register("chain_fence_gate", () -> new ChainFenceGateBlock());
	/**
	 * The id and the field keep the spelling "dobule", while the later top and open variants use
	 * "double"; other code must use these exact names.
	 */
	public static final RegistryObject<Block> DOBULE_CHAIN_FENCE_GATE_BOTTOM = REGISTRY.register("dobule_chain_fence_gate_bottom", () -> new DobuleChainFenceGateBottomBlock());
	public static final RegistryObject<Block> BARBED_WIRE = REGISTRY.register("barbed_wire", () -> new BarbedWireBlock());
	/**
	 * The variant blocks from here to the end get block items with a null tab in
	 * CctvcraftModItems, unlike the ten entries above.
	 */
	public static final RegistryObject<Block> MONITOR_ON = REGISTRY.register("monitor_on", () -> new MonitorOnBlock());
	public static final RegistryObject<Block> MONITOR_ON_1 = REGISTRY.register("monitor_on_1", () -> new MonitorOn1Block());
	public static final RegistryObject<Block> MONITOR_ON_2 = REGISTRY.register("monitor_on_2", () -> new MonitorOn2Block());
	public static final RegistryObject<Block> MONITOR_ON_3 = REGISTRY.register("monitor_on_3", () -> new MonitorOn3Block());
	public static final RegistryObject<Block> MONITOR_ON_4 = REGISTRY.register("monitor_on_4", () -> new MonitorOn4Block());
	public static final RegistryObject<Block> MONITOR_ON_5 = REGISTRY.register("monitor_on_5", () -> new MonitorOn5Block());
	public static final RegistryObject<Block> MONITOR_ON_6 = REGISTRY.register("monitor_on_6", () -> new MonitorOn6Block());
	public static final RegistryObject<Block> CAMERA_BLOCK_ON = REGISTRY.register("camera_block_on", () -> new CameraBlockOnBlock());
	public static final RegistryObject<Block> CEILING_CAMERA_ON = REGISTRY.register("ceiling_camera_on", () -> new CeilingCameraOnBlock());
	public static final RegistryObject<Block> SMALL_CAMERA_ON = REGISTRY.register("small_camera_on", () -> new SmallCameraOnBlock());
	public static final RegistryObject<Block> DOUBLE_BARBED_WIRE = REGISTRY.register("double_barbed_wire", () -> new DoubleBarbedWireBlock());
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
	public static final RegistryObject<Block> CHAIN_FENCE_GATE_OPEN = REGISTRY.register("chain_fence_gate_open", () -> new ChainFenceGateOpenBlock());
	public static final RegistryObject<Block> DOUBLE_CHAIN_FENCE_GATE_TOP = REGISTRY.register("double_chain_fence_gate_top", () -> new DoubleChainFenceGateTopBlock());
	public static final RegistryObject<Block> DOUBLE_CHAIN_FENCE_GATE_OPEN_BOTTOM = REGISTRY.register("double_chain_fence_gate_open_bottom", () -> new DoubleChainFenceGateOpenBottomBlock());
	public static final RegistryObject<Block> DOUBLE_CHAIN_FENCE_GATE_OPEN_TOP = REGISTRY.register("double_chain_fence_gate_open_top", () -> new DoubleChainFenceGateOpenTopBlock());

	/**
	 * Subscribed on the mod event bus and only in a client distribution, so these render-layer
	 * calls are never made on a dedicated server.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientSideHandler {
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			MonitorBlock.registerRenderLayer();
			CeilingCameraBlock.registerRenderLayer();
			SmallCameraBlock.registerRenderLayer();
			JammerBlock.registerRenderLayer();
			ChainFenceBlock.registerRenderLayer();
			ElectricChainFenceBlock.registerRenderLayer();
			ChainFenceGateBlock.registerRenderLayer();
			DobuleChainFenceGateBottomBlock.registerRenderLayer();
			BarbedWireBlock.registerRenderLayer();
			MonitorOnBlock.registerRenderLayer();
			MonitorOn1Block.registerRenderLayer();
			MonitorOn2Block.registerRenderLayer();
			MonitorOn3Block.registerRenderLayer();
			MonitorOn4Block.registerRenderLayer();
			MonitorOn5Block.registerRenderLayer();
			MonitorOn6Block.registerRenderLayer();
			CeilingCameraOnBlock.registerRenderLayer();
			SmallCameraOnBlock.registerRenderLayer();
			DoubleBarbedWireBlock.registerRenderLayer();
			ChainFenceOBlock.registerRenderLayer();
			ChainFenceIBlock.registerRenderLayer();
			ChainFenceLBlock.registerRenderLayer();
			ChainFenceTBlock.registerRenderLayer();
			ChainFenceXBlock.registerRenderLayer();
			ElectricChainFenceOBlock.registerRenderLayer();
			ElectricChainFenceIBlock.registerRenderLayer();
			ElectricChainFenceLBlock.registerRenderLayer();
			ElectricChainFenceTBlock.registerRenderLayer();
			ElectricChainFenceXBlock.registerRenderLayer();
			ChainFenceGateOpenBlock.registerRenderLayer();
			DoubleChainFenceGateTopBlock.registerRenderLayer();
			DoubleChainFenceGateOpenBottomBlock.registerRenderLayer();
			DoubleChainFenceGateOpenTopBlock.registerRenderLayer();
		}
	}
}
