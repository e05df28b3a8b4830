/*
 * Builds six menu types when the class is initialised and registers them with Forge when the
 * menu-type registry event fires. Each static field calls register, which wraps a factory lambda
 * in a MenuType, names it and appends it to the REGISTRY list. registerContainers later copies
 * that whole list into the game registry in one call.
 */
package net.rensavo.cctvcraft.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.IContainerFactory;
import net.rensavo.cctvcraft.world.inventory.MemberEditorMenu;
import net.rensavo.cctvcraft.world.inventory.MonitorConnectionsGuiMenu;
import net.rensavo.cctvcraft.world.inventory.MonitorGuiMenu;
import net.rensavo.cctvcraft.world.inventory.MonitorRenameGuiMenu;
import net.rensavo.cctvcraft.world.inventory.MonitorSwitchesGuiMenu;
import net.rensavo.cctvcraft.world.inventory.NameUsbScreenMenu;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CctvcraftModMenus {
	/**
	 * This list must stay declared above the menu fields. Static initialisers run in source order,
	 * so a menu field placed earlier would call register while this list is still null.
	 */
	private static final List<MenuType<?>> REGISTRY = new ArrayList<>();

	/**
	 * Each factory receives the window id, the inventory and the extra-data argument and passes
	 * all three straight to the menu's constructor.
	 */
	public static final MenuType<MonitorGuiMenu> MONITOR_GUI = register("monitor_gui", (id, inv, extraData) -> new MonitorGuiMenu(id, inv, extraData));

	public static final MenuType<MonitorConnectionsGuiMenu> MONITOR_CONNECTIONS_GUI = register("monitor_connections_gui", (id, inv, extraData) -> new MonitorConnectionsGuiMenu(id, inv, extraData));

	public static final MenuType<MonitorRenameGuiMenu> MONITOR_RENAME_GUI = register("monitor_rename_gui", (id, inv, extraData) -> new MonitorRenameGuiMenu(id, inv, extraData));

	public static final MenuType<NameUsbScreenMenu> NAME_USB_SCREEN = register("name_usb_screen", (id, inv, extraData) -> new NameUsbScreenMenu(id, inv, extraData));

	public static final MenuType<MemberEditorMenu> MEMBER_EDITOR = register("member_editor", (id, inv, extraData) -> new MemberEditorMenu(id, inv, extraData));

	public static final MenuType<MonitorSwitchesGuiMenu> MONITOR_SWITCHES_GUI = register("monitor_switches_gui", (id, inv, extraData) -> new MonitorSwitchesGuiMenu(id, inv, extraData));

	private static <T extends AbstractContainerMenu> MenuType<T> register(String registryname, IContainerFactory<T> containerFactory) {
		MenuType<T> menuType = new MenuType<>(containerFactory);
		menuType.setRegistryName(registryname);
		REGISTRY.add(menuType);
		return menuType;
	}

	@SubscribeEvent
	public static void registerContainers(RegistryEvent.Register<MenuType<?>> event) {
		// The list is turned into an array because registerAll takes varargs; if the list were
		// empty, nothing would be registered.
		event.getRegistry().registerAll(REGISTRY.toArray(new MenuType[0]));
	}
}
