// Stand-in for the game: the player as the client sees it; messages shown to it are printed by the host.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import host.Output;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		Output.print((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
	}
}
