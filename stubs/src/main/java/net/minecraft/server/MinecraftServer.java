// Stand-in for the game: the integrated server, owner of the level and the player on it.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);
	private final List<ServerPlayer> players = new ArrayList<>();

	public ServerLevel m_129783_() {
		return overworld;
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}
}
