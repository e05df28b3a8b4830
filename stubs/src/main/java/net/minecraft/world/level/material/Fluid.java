// Stand-in for the game: a kind of fluid (empty or water; fluids do not flow in the stand-in).
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Fluid {
	private final String name;
	private final FluidState defaultState;

	protected Fluid(String name) {
		this.name = name;
		this.defaultState = new FluidState(this);
	}

	public FluidState m_76145_() {
		return defaultState;
	}

	/** The block that stands for this fluid where it lies alone. */
	protected BlockState createLegacyBlock(FluidState state) {
		return Blocks.f_50016_.m_49966_();
	}

	@Override
	public String toString() {
		return name;
	}
}
