/*
 * Declares the mod's menu types in a Forge deferred register under the cctvcraft namespace, one
 * entry per GUI. Each entry holds a supplier that Forge calls during registration, so the MenuType
 * objects exist only once that registration has run. The RegistryObject fields are handles that
 * CctvcraftModScreens reads with get() to pair each type with its screen. Every type is built
 * through IForgeMenuType.create, so each menu constructor also receives the extra data buffer sent
 * when the menu is opened.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.cctvcraft.world.inventory.AlarmSystemScreenMenu;
import net.rensavo.cctvcraft.world.inventory.AlarmSystemSettingsScreenMenu;
import net.rensavo.cctvcraft.world.inventory.DroneChargerMenuMenu;
import net.rensavo.cctvcraft.world.inventory.DroneInventoryMenu;
import net.rensavo.cctvcraft.world.inventory.MemberEditorMenu;
import net.rensavo.cctvcraft.world.inventory.MonitorConnectionsGuiMenu;
import net.rensavo.cctvcraft.world.inventory.MonitorGuiMenu;
import net.rensavo.cctvcraft.world.inventory.MonitorRenameGuiMenu;
import net.rensavo.cctvcraft.world.inventory.MonitorSwitchesGuiMenu;
import net.rensavo.cctvcraft.world.inventory.NameUsbScreenMenu;
import net.rensavo.cctvcraft.world.inventory.SoundBlockMenuMenu;

public class CctvcraftModMenus {
    /**
     * Register bound to the menu-type registry, with cctvcraft as the namespace, so a key such as
     * monitor_gui becomes the id cctvcraft:monitor_gui.
     */
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "cctvcraft");
    /**
     * The lambda does not run here; Forge runs it at registration time, and calling get() on this
     * field before then fails. Renaming a key string changes that menu's id, while the field name
     * can change freely.
     */
    public static final RegistryObject<MenuType<MonitorGuiMenu>> MONITOR_GUI = REGISTRY.register("monitor_gui", () -> IForgeMenuType.create(MonitorGuiMenu::new));
    public static final RegistryObject<MenuType<MonitorConnectionsGuiMenu>> MONITOR_CONNECTIONS_GUI = REGISTRY.register("monitor_connections_gui", () -> IForgeMenuType.create(MonitorConnectionsGuiMenu::new));
    public static final RegistryObject<MenuType<MonitorRenameGuiMenu>> MONITOR_RENAME_GUI = REGISTRY.register("monitor_rename_gui", () -> IForgeMenuType.create(MonitorRenameGuiMenu::new));
    public static final RegistryObject<MenuType<NameUsbScreenMenu>> NAME_USB_SCREEN = REGISTRY.register("name_usb_screen", () -> IForgeMenuType.create(NameUsbScreenMenu::new));
    public static final RegistryObject<MenuType<MemberEditorMenu>> MEMBER_EDITOR = REGISTRY.register("member_editor", () -> IForgeMenuType.create(MemberEditorMenu::new));
    public static final RegistryObject<MenuType<MonitorSwitchesGuiMenu>> MONITOR_SWITCHES_GUI = REGISTRY.register("monitor_switches_gui", () -> IForgeMenuType.create(MonitorSwitchesGuiMenu::new));
    public static final RegistryObject<MenuType<DroneInventoryMenu>> DRONE_INVENTORY = REGISTRY.register("drone_inventory", () -> IForgeMenuType.create(DroneInventoryMenu::new));
    public static final RegistryObject<MenuType<DroneChargerMenuMenu>> DRONE_CHARGER_MENU = REGISTRY.register("drone_charger_menu", () -> IForgeMenuType.create(DroneChargerMenuMenu::new));
    public static final RegistryObject<MenuType<SoundBlockMenuMenu>> SOUND_BLOCK_MENU = REGISTRY.register("sound_block_menu", () -> IForgeMenuType.create(SoundBlockMenuMenu::new));
    public static final RegistryObject<MenuType<AlarmSystemScreenMenu>> ALARM_SYSTEM_SCREEN = REGISTRY.register("alarm_system_screen", () -> IForgeMenuType.create(AlarmSystemScreenMenu::new));
    public static final RegistryObject<MenuType<AlarmSystemSettingsScreenMenu>> ALARM_SYSTEM_SETTINGS_SCREEN = REGISTRY.register("alarm_system_settings_screen", () -> IForgeMenuType.create(AlarmSystemSettingsScreenMenu::new));
}
