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

	public boolean m_76178_() {
		return type == Fluids.f_76191_;
	}

	public BlockState m_76188_() {
		return type.createLegacyBlock(this);
	}

	@Override
	public String toString() {
		return "FluidState{" + type + "}";
	}
}
