// Stand-in for the game: the player on the server; messages to it are shown by the host.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import host.Output;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level, GameProfile profile) {
		super(level, profile);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		Output.print((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
	}
}
