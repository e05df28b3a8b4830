// Stand-in for the game: the data of a world: its game rules and time.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public interface LevelData {
	GameRules m_5470_();

	default GameRules getGameRules() {
		return m_5470_();
	}

	long m_6793_();

	default long getGameTime() {
		return m_6793_();
	}

	long m_6792_();

	default long getDayTime() {
		return m_6792_();
	}
}
