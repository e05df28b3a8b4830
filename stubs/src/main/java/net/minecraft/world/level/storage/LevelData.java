// Stand-in for the game: the data of a world (its game rules).
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public interface LevelData {
	GameRules m_5470_();

	default GameRules getGameRules() {
		return m_5470_();
	}
}
