/*
 * On the client only, pairs each menu type declared in CctvcraftModMenus with the constructor of
 * the screen class that draws it. Forge's annotation scan finds the class and calls its static
 * clientLoad method on the mod event bus when client setup runs. Client setup comes after the
 * registries are filled, so the get() calls on the menu handles find their values. The pairing
 * itself is queued onto the main thread rather than done inside the event handler.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.rensavo.cctvcraft.client.gui.AlarmSystemScreenScreen;
import net.rensavo.cctvcraft.client.gui.AlarmSystemSettingsScreenScreen;
import net.rensavo.cctvcraft.client.gui.DroneChargerMenuScreen;
import net.rensavo.cctvcraft.client.gui.DroneInventoryScreen;
import net.rensavo.cctvcraft.client.gui.MemberEditorScreen;
import net.rensavo.cctvcraft.client.gui.MonitorConnectionsGuiScreen;
import net.rensavo.cctvcraft.client.gui.MonitorGuiScreen;
import net.rensavo.cctvcraft.client.gui.MonitorRenameGuiScreen;
import net.rensavo.cctvcraft.client.gui.MonitorSwitchesGuiScreen;
import net.rensavo.cctvcraft.client.gui.NameUsbScreenScreen;
import net.rensavo.cctvcraft.client.gui.SoundBlockMenuScreen;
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

/**
 * Dist.CLIENT limits this subscription to a client game, where the screen classes exist. The MOD
 * bus is the bus that carries FMLClientSetupEvent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CctvcraftModScreens {
    /**
     * Static so that the class-level subscriber annotation can register it without creating an
     * instance.
     */
    @SubscribeEvent
    public static void clientLoad(FMLClientSetupEvent event) {
        // Setup events may be dispatched off the main thread, so the pairing goes through
        // enqueueWork, which runs it later on the main thread instead of touching MenuScreens from
        // another thread.
        event.enqueueWork(() -> {
            // Each call passes a menu type and a screen constructor reference to
            // MenuScreens.m_96206_. The explicit type arguments tie the two together, so a screen
            // can only be paired with the menu class it was written for, and a mismatched pair
            // fails to compile. A menu type left out of this block gets no screen paired here.
            MenuScreens.<MonitorGuiMenu, MonitorGuiScreen>m_96206_(CctvcraftModMenus.MONITOR_GUI.get(), MonitorGuiScreen::new);
            MenuScreens.<MonitorConnectionsGuiMenu, MonitorConnectionsGuiScreen>m_96206_(CctvcraftModMenus.MONITOR_CONNECTIONS_GUI.get(), MonitorConnectionsGuiScreen::new);
            MenuScreens.<MonitorRenameGuiMenu, MonitorRenameGuiScreen>m_96206_(CctvcraftModMenus.MONITOR_RENAME_GUI.get(), MonitorRenameGuiScreen::new);
            MenuScreens.<NameUsbScreenMenu, NameUsbScreenScreen>m_96206_(CctvcraftModMenus.NAME_USB_SCREEN.get(), NameUsbScreenScreen::new);
            MenuScreens.<MemberEditorMenu, MemberEditorScreen>m_96206_(CctvcraftModMenus.MEMBER_EDITOR.get(), MemberEditorScreen::new);
            MenuScreens.<MonitorSwitchesGuiMenu, MonitorSwitchesGuiScreen>m_96206_(CctvcraftModMenus.MONITOR_SWITCHES_GUI.get(), MonitorSwitchesGuiScreen::new);
            MenuScreens.<DroneInventoryMenu, DroneInventoryScreen>m_96206_(CctvcraftModMenus.DRONE_INVENTORY.get(), DroneInventoryScreen::new);
            MenuScreens.<DroneChargerMenuMenu, DroneChargerMenuScreen>m_96206_(CctvcraftModMenus.DRONE_CHARGER_MENU.get(), DroneChargerMenuScreen::new);
            MenuScreens.<SoundBlockMenuMenu, SoundBlockMenuScreen>m_96206_(CctvcraftModMenus.SOUND_BLOCK_MENU.get(), SoundBlockMenuScreen::new);
            MenuScreens.<AlarmSystemScreenMenu, AlarmSystemScreenScreen>m_96206_(CctvcraftModMenus.ALARM_SYSTEM_SCREEN.get(), AlarmSystemScreenScreen::new);
            MenuScreens.<AlarmSystemSettingsScreenMenu, AlarmSystemSettingsScreenScreen>m_96206_(CctvcraftModMenus.ALARM_SYSTEM_SETTINGS_SCREEN.get(), AlarmSystemSettingsScreenScreen::new);
        });
    }
}
