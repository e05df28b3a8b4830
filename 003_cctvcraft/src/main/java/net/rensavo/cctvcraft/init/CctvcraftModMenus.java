/*
 * Registers the mod's eight menu types in one DeferredRegister for ForgeRegistries.MENU_TYPES
 * under the "cctvcraft" namespace. Each entry pairs a registry name with a supplier that builds
 * the menu type from its menu class constructor through IForgeMenuType.create. That lets the
 * client side build the menu from the extra buffer data sent when it opens. The RegistryObject
 * fields resolve only after REGISTRY has been registered on the mod event bus and registration has
 * run.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.cctvcraft.world.inventory.DroneChargerMenuMenu;
import net.rensavo.cctvcraft.world.inventory.DroneInventoryMenu;
import net.rensavo.cctvcraft.world.inventory.MemberEditorMenu;
import net.rensavo.cctvcraft.world.inventory.MonitorConnectionsGuiMenu;
import net.rensavo.cctvcraft.world.inventory.MonitorGuiMenu;
import net.rensavo.cctvcraft.world.inventory.MonitorRenameGuiMenu;
import net.rensavo.cctvcraft.world.inventory.MonitorSwitchesGuiMenu;
import net.rensavo.cctvcraft.world.inventory.NameUsbScreenMenu;

public class CctvcraftModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "cctvcraft");
	/**
	 * The supplier runs during registry registration, not when this class loads. The matching menu
	 * class is constructed only when the menu opens.
	 */
	public static final RegistryObject<MenuType<MonitorGuiMenu>> MONITOR_GUI = REGISTRY.register("monitor_gui", () -> IForgeMenuType.create(MonitorGuiMenu::new));
	public static final RegistryObject<MenuType<MonitorConnectionsGuiMenu>> MONITOR_CONNECTIONS_GUI = REGISTRY.register("monitor_connections_gui",
			() -> IForgeMenuType.create(MonitorConnectionsGuiMenu::new));
	public static final RegistryObject<MenuType<MonitorRenameGuiMenu>> MONITOR_RENAME_GUI = REGISTRY.register("monitor_rename_gui",
			() -> IForgeMenuType.create(MonitorRenameGuiMenu::new));
	public static final RegistryObject<MenuType<NameUsbScreenMenu>> NAME_USB_SCREEN = REGISTRY.register("name_usb_screen", () -> IForgeMenuType.create(NameUsbScreenMenu::new));
	public static final RegistryObject<MenuType<MemberEditorMenu>> MEMBER_EDITOR = REGISTRY.register("member_editor", () -> IForgeMenuType.create(MemberEditorMenu::new));
	public static final RegistryObject<MenuType<MonitorSwitchesGuiMenu>> MONITOR_SWITCHES_GUI = REGISTRY.register("monitor_switches_gui",
			() -> IForgeMenuType.create(MonitorSwitchesGuiMenu::new));
	public static final RegistryObject<MenuType<DroneInventoryMenu>> DRONE_INVENTORY = REGISTRY.register("drone_inventory", () -> IForgeMenuType.create(DroneInventoryMenu::new));
	/**
	 * Keeps the class name DroneChargerMenuMenu as it stands, registered under
	 * "drone_charger_menu".
	 */
	public static final RegistryObject<MenuType<DroneChargerMenuMenu>> DRONE_CHARGER_MENU = REGISTRY.register("drone_charger_menu", () -> IForgeMenuType.create(DroneChargerMenuMenu::new));
}
