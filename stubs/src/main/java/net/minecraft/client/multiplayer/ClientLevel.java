// Stand-in for the game: the client's level; it holds a copy of the latest server level's world, which the host
// brings up to date after each command and each server tick.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.SharedWorld;

public class ClientLevel extends Level {
	public ClientLevel() {
		super(true, null, SharedWorld.copyForClient());
		catchUpForHost();
	}

	/** For the host: the copy learns what the server's world holds now. */
	public void catchUpForHost() {
		world.catchUp(this);
	}

	@Override
	protected List<? extends Player> playersForHost() {
		Player player = Minecraft.m_91087_().f_91074_;
		return player == null ? List.of() : List.of(player);
	}
}
