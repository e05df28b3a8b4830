/*
 * During client setup, this passes each of the six menu types from CctvcraftModMenus, together
 * with the constructor of its screen class, to MenuScreens.m_96206_. Reading those fields triggers
 * CctvcraftModMenus' static initialisation if it has not already run.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.rensavo.cctvcraft.client.gui.MemberEditorScreen;
import net.rensavo.cctvcraft.client.gui.MonitorConnectionsGuiScreen;
import net.rensavo.cctvcraft.client.gui.MonitorGuiScreen;
import net.rensavo.cctvcraft.client.gui.MonitorRenameGuiScreen;
import net.rensavo.cctvcraft.client.gui.MonitorSwitchesGuiScreen;
import net.rensavo.cctvcraft.client.gui.NameUsbScreenScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class CctvcraftModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers these six calls to the main-thread work queue instead of running them
		// inside this handler. Client setup handlers may run in parallel with other mods' setup.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(CctvcraftModMenus.MONITOR_GUI, MonitorGuiScreen::new);
			MenuScreens.m_96206_(CctvcraftModMenus.MONITOR_CONNECTIONS_GUI, MonitorConnectionsGuiScreen::new);
			MenuScreens.m_96206_(CctvcraftModMenus.MONITOR_RENAME_GUI, MonitorRenameGuiScreen::new);
			MenuScreens.m_96206_(CctvcraftModMenus.NAME_USB_SCREEN, NameUsbScreenScreen::new);
			MenuScreens.m_96206_(CctvcraftModMenus.MEMBER_EDITOR, MemberEditorScreen::new);
			MenuScreens.m_96206_(CctvcraftModMenus.MONITOR_SWITCHES_GUI, MonitorSwitchesGuiScreen::new);
		});
	}
}
