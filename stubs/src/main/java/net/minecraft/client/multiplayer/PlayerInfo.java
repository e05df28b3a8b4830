// Stand-in for the game: a player-list entry as the client knows it: here the player's game mode.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class PlayerInfo {
	private final Player player;

	public PlayerInfo(Player player) {
		this.player = player;
	}

	/** getGameMode */
	public GameType m_105325_() {
		return player.gameType();
	}
}
