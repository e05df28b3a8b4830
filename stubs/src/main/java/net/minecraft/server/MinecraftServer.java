// Stand-in for the game: the integrated server, owner of the level, the player on it and the commands.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(this);
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Commands commands = new Commands();

	public ServerLevel m_129783_() {
		return overworld;
	}

	public List<ServerPlayer> getPlayers() {
		return players;
	}

	public Commands m_129892_() {
		return commands;
	}

	public Commands getCommands() {
		return m_129892_();
	}
}
