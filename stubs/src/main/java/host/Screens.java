// The host: opens a menu for the player on both sides (the server's menu, the client's from the menu type and the
// extra data, and the screen bound to that type), and closes it again.
package host;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class Screens {
	private static int containerId;

	private Screens() {
	}

	public static void open(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extra) {
		if (player.f_36096_ != player.f_36095_)
			close();
		int id = ++containerId;
		AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
		if (menu == null)
			return;
		player.f_36096_ = menu;
		FriendlyByteBuf data = new FriendlyByteBuf(Unpooled.buffer());
		extra.accept(data);
		LocalPlayer local = Sides.localPlayer();
		MenuType<?> type = menu.m_6772_();
		AbstractContainerMenu clientMenu = type.create(id, local.m_150109_(), data);
		local.f_36096_ = clientMenu;
		Screen screen = MenuScreens.createForHost(type, clientMenu, local.m_150109_(), provider.m_5446_());
		Output.print("[screen] opened " + (screen == null ? "menu with no screen" : provider.m_5446_().getString()));
	}

	/** The player leaves the open screen: its menus close on both sides. */
	public static void close() {
		Minecraft.m_91087_().m_91152_(null);
		LocalPlayer local = Sides.localPlayer();
		if (local.f_36096_ != local.f_36095_)
			local.m_6915_();
		ServerPlayer player = Sides.serverPlayer();
		if (player.f_36096_ != player.f_36095_)
			player.m_6915_();
	}
}
