// Stand-in for the game: opens a menu on the server and the matching menu and screen on the client, passing the block position.
package net.minecraftforge.network;

import host.Screens;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		Screens.open(player, provider, buf -> buf.m_130064_(pos));
	}

	/** Forge 1.18 name of openScreen. */
	public static void openGui(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		openScreen(player, provider, pos);
	}
}
