/*
 * Declares every item of the cctvcraft namespace through one Forge DeferredRegister, so the game
 * builds the items only while the item registry is being filled. Entries come in two kinds: the
 * block helper wraps a block handle from CctvcraftModBlocks in a BlockItem named after that
 * block's id, and the other fields register standalone item classes under literal names. Each
 * field keeps the RegistryObject handle that other code uses to reach the finished item. Nothing
 * is created unless REGISTRY is attached to a mod event bus. Because the block suppliers call
 * get() on block handles, the blocks must already be registered, and Forge fills the block
 * registry before the item registry.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.cctvcraft.item.ActionFloppyDiskItem;
import net.rensavo.cctvcraft.item.AluminumIngotItem;
import net.rensavo.cctvcraft.item.AntennaItem;
import net.rensavo.cctvcraft.item.BlindnessGunBulletItem;
import net.rensavo.cctvcraft.item.BlindnessRoundItem;
import net.rensavo.cctvcraft.item.CopperWireItem;
import net.rensavo.cctvcraft.item.DisplayItem;
import net.rensavo.cctvcraft.item.DroneBladeItem;
import net.rensavo.cctvcraft.item.DroneControllerItem;
import net.rensavo.cctvcraft.item.ExplosiveGunBulletItem;
import net.rensavo.cctvcraft.item.ExplosiveRoundItem;
import net.rensavo.cctvcraft.item.FlameBombItem;
import net.rensavo.cctvcraft.item.FlameBombshellItem;
import net.rensavo.cctvcraft.item.FlameGunBulletItem;
import net.rensavo.cctvcraft.item.FlameRoundItem;
import net.rensavo.cctvcraft.item.HandSawItem;
import net.rensavo.cctvcraft.item.LavaBombItem;
import net.rensavo.cctvcraft.item.LavaBombshellItem;
import net.rensavo.cctvcraft.item.LenseItem;
import net.rensavo.cctvcraft.item.MagneticCoatedDiskItem;
import net.rensavo.cctvcraft.item.MetalPlateItem;
import net.rensavo.cctvcraft.item.MetalWireItem;
import net.rensavo.cctvcraft.item.MotorItem;
import net.rensavo.cctvcraft.item.NameUsbItem;
import net.rensavo.cctvcraft.item.PermissionCardItem;
import net.rensavo.cctvcraft.item.PiercingBombItem;
import net.rensavo.cctvcraft.item.PoisonBombItem;
import net.rensavo.cctvcraft.item.PoisonBombshellItem;
import net.rensavo.cctvcraft.item.PoisonGunBulletItem;
import net.rensavo.cctvcraft.item.PoisonRoundItem;
import net.rensavo.cctvcraft.item.RawAluminumItem;
import net.rensavo.cctvcraft.item.RegularBombItem;
import net.rensavo.cctvcraft.item.RegularBombshellItem;
import net.rensavo.cctvcraft.item.RegularGunBulletItem;
import net.rensavo.cctvcraft.item.RegularRoundItem;
import net.rensavo.cctvcraft.item.RemoteFloppyDiskItem;
import net.rensavo.cctvcraft.item.RemoteItem;
import net.rensavo.cctvcraft.item.ScrewdriverItem;
import net.rensavo.cctvcraft.item.SolarCellItem;
import net.rensavo.cctvcraft.item.SpeakerItem;
import net.rensavo.cctvcraft.item.WaterBombItem;
import net.rensavo.cctvcraft.item.WaterBombshellItem;
import net.rensavo.cctvcraft.item.WoodenBoardItem;

/**
 * Holds only static state, and every field other than REGISTRY is the result of a registration
 * call. All of these calls run once, in the order they are written, when the class is first
 * loaded.
 */
public class CctvcraftModItems {
    /**
     * This must stay the first field. Java runs static initialisers from top to bottom, so any
     * field above it that calls REGISTRY.register or block() would find REGISTRY null and fail
     * class loading with a NullPointerException. The "cctvcraft" argument is the namespace for
     * every id registered here, so the name "remote" below becomes cctvcraft:remote.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "cctvcraft");
    /**
     * Each block() call reads the CctvcraftModBlocks field at once. That read starts the static
     * initialisation of CctvcraftModBlocks if it has not run yet, and a null handle there would
     * throw from getId() inside block(). The item's name is whatever m_135815_ returns for that
     * block's id, so the item and its block share that name.
     */
    public static final RegistryObject<Item> SOLAR_PANEL = block(CctvcraftModBlocks.SOLAR_PANEL);
    public static final RegistryObject<Item> DRONE_CHARGER = block(CctvcraftModBlocks.DRONE_CHARGER);
    public static final RegistryObject<Item> CAMERA_BLOCK = block(CctvcraftModBlocks.CAMERA_BLOCK);
    public static final RegistryObject<Item> MONITOR = block(CctvcraftModBlocks.MONITOR);
    public static final RegistryObject<Item> CEILING_CAMERA = block(CctvcraftModBlocks.CEILING_CAMERA);
    public static final RegistryObject<Item> SMALL_CAMERA = block(CctvcraftModBlocks.SMALL_CAMERA);
    public static final RegistryObject<Item> JAMMER = block(CctvcraftModBlocks.JAMMER);
    public static final RegistryObject<Item> WHITE_DRONE = block(CctvcraftModBlocks.WHITE_DRONE);
    public static final RegistryObject<Item> ORANGE_DRONE = block(CctvcraftModBlocks.ORANGE_DRONE);
    public static final RegistryObject<Item> MAGENTA_DRONE = block(CctvcraftModBlocks.MAGENTA_DRONE);
    public static final RegistryObject<Item> LIGHT_BLUE_DRONE = block(CctvcraftModBlocks.LIGHT_BLUE_DRONE);
    public static final RegistryObject<Item> YELLOW_DRONE = block(CctvcraftModBlocks.YELLOW_DRONE);
    public static final RegistryObject<Item> LIME_DRONE = block(CctvcraftModBlocks.LIME_DRONE);
    public static final RegistryObject<Item> PINK_DRONE = block(CctvcraftModBlocks.PINK_DRONE);
    public static final RegistryObject<Item> GRAY_DRONE = block(CctvcraftModBlocks.GRAY_DRONE);
    public static final RegistryObject<Item> LIGHT_GRAY_DRONE = block(CctvcraftModBlocks.LIGHT_GRAY_DRONE);
    public static final RegistryObject<Item> CYAN_DRONE = block(CctvcraftModBlocks.CYAN_DRONE);
    public static final RegistryObject<Item> PURPLE_DRONE = block(CctvcraftModBlocks.PURPLE_DRONE);
    public static final RegistryObject<Item> BLUE_DRONE = block(CctvcraftModBlocks.BLUE_DRONE);
    public static final RegistryObject<Item> BROWN_DRONE = block(CctvcraftModBlocks.BROWN_DRONE);
    public static final RegistryObject<Item> GREEN_DRONE = block(CctvcraftModBlocks.GREEN_DRONE);
    public static final RegistryObject<Item> RED_DRONE = block(CctvcraftModBlocks.RED_DRONE);
    public static final RegistryObject<Item> BLACK_DRONE = block(CctvcraftModBlocks.BLACK_DRONE);
    public static final RegistryObject<Item> BARBED_WIRE = block(CctvcraftModBlocks.BARBED_WIRE);
    public static final RegistryObject<Item> CHAIN_FENCE = block(CctvcraftModBlocks.CHAIN_FENCE);
    public static final RegistryObject<Item> ELECTRIC_CHAIN_FENCE = block(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE);
    /**
     * The name is taken from the block field as written, so this item's id follows the block's id
     * exactly and does not depend on this field's spelling.
     */
    public static final RegistryObject<Item> DOBULE_CHAIN_FENCE_GATE_BOTTOM = block(CctvcraftModBlocks.DOBULE_CHAIN_FENCE_GATE_BOTTOM);
    public static final RegistryObject<Item> CHAIN_FENCE_GATE = block(CctvcraftModBlocks.CHAIN_FENCE_GATE);
    /**
     * Standalone items start here. Every literal name must be unique within REGISTRY. A second
     * register call with the same name throws IllegalArgumentException, and that includes a clash
     * with a name that block() derives from a block id. Each lambda builds its item only when the
     * item registry is being filled, never during class loading.
     */
    public static final RegistryObject<Item> REMOTE_FLOPPY_DISK = REGISTRY.register("remote_floppy_disk", () -> new RemoteFloppyDiskItem());
    public static final RegistryObject<Item> PERMISSION_CARD = REGISTRY.register("permission_card", () -> new PermissionCardItem());
    public static final RegistryObject<Item> DRONE_CONTROLLER = REGISTRY.register("drone_controller", () -> new DroneControllerItem());
    public static final RegistryObject<Item> NAME_USB = REGISTRY.register("name_usb", () -> new NameUsbItem());
    public static final RegistryObject<Item> SCREWDRIVER = REGISTRY.register("screwdriver", () -> new ScrewdriverItem());
    public static final RegistryObject<Item> REMOTE = REGISTRY.register("remote", () -> new RemoteItem());
    /**
     * The five rounds here, the five gun bullets and five bombshells further down, and the six
     * bombs below are all separate ids. For example, "regular_round", "regular_gun_bullet",
     * "regular_bomb" and "regular_bombshell" are four independent entries, and nothing in this
     * class links them to each other.
     */
    public static final RegistryObject<Item> REGULAR_ROUND = REGISTRY.register("regular_round", () -> new RegularRoundItem());
    public static final RegistryObject<Item> BLINDNESS_ROUND = REGISTRY.register("blindness_round", () -> new BlindnessRoundItem());
    public static final RegistryObject<Item> POISON_ROUND = REGISTRY.register("poison_round", () -> new PoisonRoundItem());
    public static final RegistryObject<Item> FLAME_ROUND = REGISTRY.register("flame_round", () -> new FlameRoundItem());
    public static final RegistryObject<Item> EXPLOSIVE_ROUND = REGISTRY.register("explosive_round", () -> new ExplosiveRoundItem());
    public static final RegistryObject<Item> REGULAR_BOMB = REGISTRY.register("regular_bomb", () -> new RegularBombItem());
    public static final RegistryObject<Item> PIERCING_BOMB = REGISTRY.register("piercing_bomb", () -> new PiercingBombItem());
    public static final RegistryObject<Item> POISON_BOMB = REGISTRY.register("poison_bomb", () -> new PoisonBombItem());
    public static final RegistryObject<Item> FLAME_BOMB = REGISTRY.register("flame_bomb", () -> new FlameBombItem());
    public static final RegistryObject<Item> WATER_BOMB = REGISTRY.register("water_bomb", () -> new WaterBombItem());
    public static final RegistryObject<Item> LAVA_BOMB = REGISTRY.register("lava_bomb", () -> new LavaBombItem());
    /**
     * The component items from here to "antenna" use no-argument constructors like the rest.
     * Whatever properties they have come from their own classes, not from this registry.
     */
    public static final RegistryObject<Item> DISPLAY = REGISTRY.register("display", () -> new DisplayItem());
    public static final RegistryObject<Item> MAGNETIC_COATED_DISK = REGISTRY.register("magnetic_coated_disk", () -> new MagneticCoatedDiskItem());
    public static final RegistryObject<Item> METAL_WIRE = REGISTRY.register("metal_wire", () -> new MetalWireItem());
    public static final RegistryObject<Item> LENSE = REGISTRY.register("lense", () -> new LenseItem());
    public static final RegistryObject<Item> MOTOR = REGISTRY.register("motor", () -> new MotorItem());
    public static final RegistryObject<Item> METAL_PLATE = REGISTRY.register("metal_plate", () -> new MetalPlateItem());
    public static final RegistryObject<Item> SOLAR_CELL = REGISTRY.register("solar_cell", () -> new SolarCellItem());
    public static final RegistryObject<Item> DRONE_BLADE = REGISTRY.register("drone_blade", () -> new DroneBladeItem());
    public static final RegistryObject<Item> WOODEN_BOARD = REGISTRY.register("wooden_board", () -> new WoodenBoardItem());
    public static final RegistryObject<Item> ANTENNA = REGISTRY.register("antenna", () -> new AntennaItem());
    /**
     * The helper treats every block the same way. Each of the monitor variants that follow
     * therefore gets its own placeable BlockItem with its own id, just like the base MONITOR
     * above.
     */
    public static final RegistryObject<Item> MONITOR_ON = block(CctvcraftModBlocks.MONITOR_ON);
    public static final RegistryObject<Item> MONITOR_ON_1 = block(CctvcraftModBlocks.MONITOR_ON_1);
    public static final RegistryObject<Item> MONITOR_ON_2 = block(CctvcraftModBlocks.MONITOR_ON_2);
    public static final RegistryObject<Item> MONITOR_ON_3 = block(CctvcraftModBlocks.MONITOR_ON_3);
    public static final RegistryObject<Item> MONITOR_ON_4 = block(CctvcraftModBlocks.MONITOR_ON_4);
    public static final RegistryObject<Item> MONITOR_ON_5 = block(CctvcraftModBlocks.MONITOR_ON_5);
    public static final RegistryObject<Item> MONITOR_ON_6 = block(CctvcraftModBlocks.MONITOR_ON_6);
    /**
     * The _ON camera blocks are registered as items in the same way as their base blocks. Each
     * item id is taken from the matching _ON block id, so renaming a block here also changes its
     * item id.
     */
    public static final RegistryObject<Item> CAMERA_BLOCK_ON = block(CctvcraftModBlocks.CAMERA_BLOCK_ON);
    public static final RegistryObject<Item> CEILING_CAMERA_ON = block(CctvcraftModBlocks.CEILING_CAMERA_ON);
    public static final RegistryObject<Item> SMALL_CAMERA_ON = block(CctvcraftModBlocks.SMALL_CAMERA_ON);
    public static final RegistryObject<Item> DOUBLE_BARBED_WIRE = block(CctvcraftModBlocks.DOUBLE_BARBED_WIRE);
    /**
     * The O, I, L, T and X fence blocks, and their electric counterparts below, are each distinct
     * blocks. Each one gets a distinct item, ten items in total across the two groups.
     */
    public static final RegistryObject<Item> CHAIN_FENCE_O = block(CctvcraftModBlocks.CHAIN_FENCE_O);
    public static final RegistryObject<Item> CHAIN_FENCE_I = block(CctvcraftModBlocks.CHAIN_FENCE_I);
    public static final RegistryObject<Item> CHAIN_FENCE_L = block(CctvcraftModBlocks.CHAIN_FENCE_L);
    public static final RegistryObject<Item> CHAIN_FENCE_T = block(CctvcraftModBlocks.CHAIN_FENCE_T);
    public static final RegistryObject<Item> CHAIN_FENCE_X = block(CctvcraftModBlocks.CHAIN_FENCE_X);
    public static final RegistryObject<Item> ELECTRIC_CHAIN_FENCE_O = block(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_O);
    public static final RegistryObject<Item> ELECTRIC_CHAIN_FENCE_I = block(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_I);
    public static final RegistryObject<Item> ELECTRIC_CHAIN_FENCE_L = block(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_L);
    public static final RegistryObject<Item> ELECTRIC_CHAIN_FENCE_T = block(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_T);
    public static final RegistryObject<Item> ELECTRIC_CHAIN_FENCE_X = block(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE_X);
    /**
     * The gate items here and the DOBULE_CHAIN_FENCE_GATE_BOTTOM item above all come from their
     * block fields through block(). Four gate-related blocks are registered in this run and one
     * more earlier, giving five items.
     */
    public static final RegistryObject<Item> CHAIN_FENCE_GATE_OPEN = block(CctvcraftModBlocks.CHAIN_FENCE_GATE_OPEN);
    public static final RegistryObject<Item> DOUBLE_CHAIN_FENCE_GATE_TOP = block(CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_TOP);
    public static final RegistryObject<Item> DOUBLE_CHAIN_FENCE_GATE_OPEN_BOTTOM = block(CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_OPEN_BOTTOM);
    public static final RegistryObject<Item> DOUBLE_CHAIN_FENCE_GATE_OPEN_TOP = block(CctvcraftModBlocks.DOUBLE_CHAIN_FENCE_GATE_OPEN_TOP);
    /**
     * Only the white _ON drone appears here. The other fifteen colours' _ON items are registered
     * further down, after the bullets and bombshells. The position of a field in this class has no
     * bearing on its id.
     */
    public static final RegistryObject<Item> WHITE_DRONE_ON = block(CctvcraftModBlocks.WHITE_DRONE_ON);
    public static final RegistryObject<Item> DRONE_FLASHLIGHT_LIGHT = block(CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT);
    /**
     * The gun bullet names differ from the round names above only in the middle word. A copy-paste
     * that reuses "regular_round" here would throw a duplicate-registration
     * IllegalArgumentException when the class loads.
     */
    public static final RegistryObject<Item> REGULAR_GUN_BULLET = REGISTRY.register("regular_gun_bullet", () -> new RegularGunBulletItem());
    public static final RegistryObject<Item> BLINDNESS_GUN_BULLET = REGISTRY.register("blindness_gun_bullet", () -> new BlindnessGunBulletItem());
    public static final RegistryObject<Item> POISON_GUN_BULLET = REGISTRY.register("poison_gun_bullet", () -> new PoisonGunBulletItem());
    public static final RegistryObject<Item> FLAME_GUN_BULLET = REGISTRY.register("flame_gun_bullet", () -> new FlameGunBulletItem());
    public static final RegistryObject<Item> EXPLOSIVE_GUN_BULLET = REGISTRY.register("explosive_gun_bullet", () -> new ExplosiveGunBulletItem());
    /**
     * There are five bombshells and six bombs. "piercing_bomb" has no bombshell entry in this
     * class, so code that maps bombs to bombshells by name would find nothing for it here.
     */
    public static final RegistryObject<Item> REGULAR_BOMBSHELL = REGISTRY.register("regular_bombshell", () -> new RegularBombshellItem());
    public static final RegistryObject<Item> POISON_BOMBSHELL = REGISTRY.register("poison_bombshell", () -> new PoisonBombshellItem());
    public static final RegistryObject<Item> FLAME_BOMBSHELL = REGISTRY.register("flame_bombshell", () -> new FlameBombshellItem());
    public static final RegistryObject<Item> WATER_BOMBSHELL = REGISTRY.register("water_bombshell", () -> new WaterBombshellItem());
    public static final RegistryObject<Item> LAVA_BOMBSHELL = REGISTRY.register("lava_bombshell", () -> new LavaBombshellItem());
    /**
     * These fifteen colour _ON drone items, together with WHITE_DRONE_ON above, mirror the sixteen
     * base drone items near the top. Each one depends on the matching _ON field in
     * CctvcraftModBlocks being non-null when this class loads.
     */
    public static final RegistryObject<Item> ORANGE_DRONE_ON = block(CctvcraftModBlocks.ORANGE_DRONE_ON);
    public static final RegistryObject<Item> MAGENTA_DRONE_ON = block(CctvcraftModBlocks.MAGENTA_DRONE_ON);
    public static final RegistryObject<Item> LIGHT_BLUE_DRONE_ON = block(CctvcraftModBlocks.LIGHT_BLUE_DRONE_ON);
    public static final RegistryObject<Item> YELLOW_DRONE_ON = block(CctvcraftModBlocks.YELLOW_DRONE_ON);
    public static final RegistryObject<Item> LIME_DRONE_ON = block(CctvcraftModBlocks.LIME_DRONE_ON);
    public static final RegistryObject<Item> PINK_DRONE_ON = block(CctvcraftModBlocks.PINK_DRONE_ON);
    public static final RegistryObject<Item> GRAY_DRONE_ON = block(CctvcraftModBlocks.GRAY_DRONE_ON);
    public static final RegistryObject<Item> LIGHT_GRAY_DRONE_ON = block(CctvcraftModBlocks.LIGHT_GRAY_DRONE_ON);
    public static final RegistryObject<Item> CYAN_DRONE_ON = block(CctvcraftModBlocks.CYAN_DRONE_ON);
    public static final RegistryObject<Item> PURPLE_DRONE_ON = block(CctvcraftModBlocks.PURPLE_DRONE_ON);
    public static final RegistryObject<Item> BLUE_DRONE_ON = block(CctvcraftModBlocks.BLUE_DRONE_ON);
    public static final RegistryObject<Item> BROWN_DRONE_ON = block(CctvcraftModBlocks.BROWN_DRONE_ON);
    public static final RegistryObject<Item> GREEN_DRONE_ON = block(CctvcraftModBlocks.GREEN_DRONE_ON);
    public static final RegistryObject<Item> RED_DRONE_ON = block(CctvcraftModBlocks.RED_DRONE_ON);
    public static final RegistryObject<Item> BLACK_DRONE_ON = block(CctvcraftModBlocks.BLACK_DRONE_ON);
    public static final RegistryObject<Item> JAMMER_ON = block(CctvcraftModBlocks.JAMMER_ON);
    /**
     * The ore block gets its item through the same helper, so the item id matches the ore's block
     * id. RAW_ALUMINUM and ALUMINUM_INGOT below are standalone items with literal names.
     */
    public static final RegistryObject<Item> ALUMINUM_ORE = block(CctvcraftModBlocks.ALUMINUM_ORE);
    /**
     * The alarm and sound blocks appear as both _OFF and _ON fields, and each of them gets its own
     * item. The order here, OFF before ON or the reverse, has no effect on the ids.
     */
    public static final RegistryObject<Item> FLOOR_ALARM_SYSTEM_OFF = block(CctvcraftModBlocks.FLOOR_ALARM_SYSTEM_OFF);
    public static final RegistryObject<Item> SOUND_BLOCK_OFF = block(CctvcraftModBlocks.SOUND_BLOCK_OFF);
    public static final RegistryObject<Item> SOUND_BLOCK_ON = block(CctvcraftModBlocks.SOUND_BLOCK_ON);
    public static final RegistryObject<Item> WALL_ALARM_SYSTEM_OFF = block(CctvcraftModBlocks.WALL_ALARM_SYSTEM_OFF);
    public static final RegistryObject<Item> WALL_ALARM_SYSTEM_ON = block(CctvcraftModBlocks.WALL_ALARM_SYSTEM_ON);
    public static final RegistryObject<Item> FLOOR_ALARM_SYSTEM_ON = block(CctvcraftModBlocks.FLOOR_ALARM_SYSTEM_ON);
    /**
     * The later standalone items follow the same rules as the earlier ones: a unique literal name
     * and a deferred no-argument constructor. They can sit anywhere below REGISTRY.
     */
    public static final RegistryObject<Item> ACTION_FLOPPY_DISK = REGISTRY.register("action_floppy_disk", () -> new ActionFloppyDiskItem());
    public static final RegistryObject<Item> ALUMINUM_INGOT = REGISTRY.register("aluminum_ingot", () -> new AluminumIngotItem());
    public static final RegistryObject<Item> RAW_ALUMINUM = REGISTRY.register("raw_aluminum", () -> new RawAluminumItem());
    public static final RegistryObject<Item> COPPER_WIRE = REGISTRY.register("copper_wire", () -> new CopperWireItem());
    public static final RegistryObject<Item> SPEAKER = REGISTRY.register("speaker", () -> new SpeakerItem());
    /**
     * New items can be appended after this line. A block item needs its block field to exist in
     * CctvcraftModBlocks before this class loads, and a plain item needs a name not already used
     * above.
     */
    public static final RegistryObject<Item> HAND_SAW = REGISTRY.register("hand_saw", () -> new HandSawItem());

    /**
     * Takes the block's RegistryObject rather than a Block, because the blocks do not exist yet
     * during static initialisation. getId() works on the handle immediately, since the id is fixed
     * when the block is registered, but get() only works after the block registry has been filled.
     * Returns the item's own handle, typed as Item.
     */
    private static RegistryObject<Item> block(RegistryObject<Block> block) {
        // block.get() sits inside the supplier so that it runs only during item registration,
        // after Forge has filled the block registry. Calling it outside the lambda would fail
        // while this class loads. new Item.Properties() gives default settings, including the
        // standard stack limit of 64, with nothing specific to the block.
        return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
