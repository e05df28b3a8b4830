// Stand-in for the game: which screen the client opens for each menu type (bound at client setup).
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	/** register(menuType, screenConstructor) */
	public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
		if (SCREENS.put(type, constructor) != null)
			throw new IllegalStateException("Duplicate registration for " + type);
	}

	/**
	 * Opens the screen bound to the menu's type on the client, with the client's menu, which becomes the client
	 * player's open menu (as the game does when the server opens a menu); null, with nothing opened, when no
	 * screen is bound to the type.
	 */
	@SuppressWarnings("unchecked")
	public static <M extends AbstractContainerMenu> Screen createForHost(MenuType<?> type, M menu, Inventory inventory, Component title) {
		ScreenConstructor<M, ?> constructor = (ScreenConstructor<M, ?>) SCREENS.get(type);
		if (constructor == null)
			return null;
		Minecraft minecraft = Minecraft.m_91087_();
		Screen screen = constructor.m_96214_(menu, inventory, title);
		minecraft.f_91074_.f_36096_ = menu;
		minecraft.m_91152_(screen);
		return screen;
	}

	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
		/** create(menu, inventory, title) */
		U m_96214_(T menu, Inventory inventory, Component title);
	}

	/** For the host: the menu types bound to a screen. */
	public static java.util.Set<MenuType<?>> typesForHost() {
		return SCREENS.keySet();
	}
}
