// Stand-in for the game: reading a level: blocks, sky, side.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockAndTintGetter {
	boolean m_5776_();

	default boolean isClientSide() {
		return m_5776_();
	}

	/** The whole world is loaded in the stand-in. */
	default boolean m_46805_(BlockPos pos) {
		return true;
	}

	/** No block above the position holds back the sky light. */
	boolean m_45527_(BlockPos pos);
}
