// Stand-in for the game: the fluid in a block cell.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
	private final Fluid type;

	FluidState(Fluid type) {
		this.type = type;
	}

	public Fluid m_76152_() {
		return type;
	}

	public Fluid getType() {
		return m_76152_();
	}

	public boolean m_76178_() {
		return type == Fluids.f_76191_;
	}

	public boolean isEmpty() {
		return m_76178_();
	}

	public BlockState m_76188_() {
		return type.createLegacyBlock(this);
	}

	public BlockState createLegacyBlock() {
		return m_76188_();
	}

	@Override
	public String toString() {
		return "FluidState{" + type + "}";
	}
}
