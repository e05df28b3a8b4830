// Stand-in for the game: a fluid with a source form (water, lava).
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class FlowingFluid extends Fluid {
	private final int tickDelay;
	private final Supplier<Block> block;

	protected FlowingFluid(String name, int tickDelay, Supplier<Block> block) {
		super(name);
		this.tickDelay = tickDelay;
		this.block = block;
	}

	/**
	 * Ignores falling, which the game stores in the returned state's falling property.
	 */
	public FluidState m_76068_(boolean falling) {
		return m_76145_();
	}

	public int m_6718_(LevelReader level) {
		return tickDelay;
	}

	@Override
	protected BlockState createLegacyBlock(FluidState state) {
		return block.get().m_49966_();
	}
}
