// Stand-in for the game: a server player's game mode, and the abilities it gives.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
	protected final ServerPlayer f_9245_;
	private GameType gameModeForPlayer = GameType.SURVIVAL;
	private GameType previousGameModeForPlayer;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.f_9245_ = player;
		apply(gameModeForPlayer, player.m_150110_());
	}

	public GameType m_9290_() {
		return gameModeForPlayer;
	}

	/** Switches the mode and the abilities; false when it already was that mode. */
	public boolean m_143473_(GameType gameType) {
		if (gameType == gameModeForPlayer)
			return false;
		previousGameModeForPlayer = gameModeForPlayer;
		gameModeForPlayer = gameType;
		apply(gameType, f_9245_.m_150110_());
		return true;
	}

	/** Creative: builds at once, flies, cannot be hurt; spectator: flies, cannot be hurt or build; adventure: cannot build. */
	static void apply(GameType gameType, Abilities abilities) {
		boolean creative = gameType == GameType.CREATIVE;
		boolean spectator = gameType == GameType.SPECTATOR;
		abilities.f_35937_ = creative;
		abilities.f_35936_ = creative || spectator;
		abilities.f_35934_ = creative || spectator;
		abilities.f_35935_ = spectator || (creative && abilities.f_35935_);
		abilities.f_35938_ = gameType == GameType.SURVIVAL || creative;
	}
}
