/*
 * Pairs each of the mod's eight menu types with the constructor of its client screen class during
 * client setup. The pairings run as one queued task. Every menu type is read from
 * CctvcraftModMenus through get(), which needs that register to have filled its entries before
 * this event fires.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.rensavo.cctvcraft.client.gui.DroneChargerMenuScreen;
import net.rensavo.cctvcraft.client.gui.DroneInventoryScreen;
import net.rensavo.cctvcraft.client.gui.MemberEditorScreen;
import net.rensavo.cctvcraft.client.gui.MonitorConnectionsGuiScreen;
import net.rensavo.cctvcraft.client.gui.MonitorGuiScreen;
import net.rensavo.cctvcraft.client.gui.MonitorRenameGuiScreen;
import net.rensavo.cctvcraft.client.gui.MonitorSwitchesGuiScreen;
import net.rensavo.cctvcraft.client.gui.NameUsbScreenScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CctvcraftModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers the whole block to the main thread after the parallel setup phase, so
		// these calls run on one thread rather than alongside other mods' setup handlers.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(CctvcraftModMenus.MONITOR_GUI.get(), MonitorGuiScreen::new);
			MenuScreens.m_96206_(CctvcraftModMenus.MONITOR_CONNECTIONS_GUI.get(), MonitorConnectionsGuiScreen::new);
			MenuScreens.m_96206_(CctvcraftModMenus.MONITOR_RENAME_GUI.get(), MonitorRenameGuiScreen::new);
			MenuScreens.m_96206_(CctvcraftModMenus.NAME_USB_SCREEN.get(), NameUsbScreenScreen::new);
			MenuScreens.m_96206_(CctvcraftModMenus.MEMBER_EDITOR.get(), MemberEditorScreen::new);
			MenuScreens.m_96206_(CctvcraftModMenus.MONITOR_SWITCHES_GUI.get(), MonitorSwitchesGuiScreen::new);
			MenuScreens.m_96206_(CctvcraftModMenus.DRONE_INVENTORY.get(), DroneInventoryScreen::new);
			MenuScreens.m_96206_(CctvcraftModMenus.DRONE_CHARGER_MENU.get(), DroneChargerMenuScreen::new);
		});
	}
}
