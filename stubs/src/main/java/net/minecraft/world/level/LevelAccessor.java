// Stand-in for the game: what procedures see of a level.
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public interface LevelAccessor {
	boolean m_5776_();

	default boolean isClientSide() {
		return m_5776_();
	}

	MinecraftServer m_7654_();
}
