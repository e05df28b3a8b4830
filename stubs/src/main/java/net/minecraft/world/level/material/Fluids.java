// Stand-in for the game: the fluids.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;

public class Fluids {
	public static final Fluid f_76191_ = new Fluid("minecraft:empty");
	public static final FlowingFluid f_76193_ = new FlowingFluid("minecraft:water", 5, () -> Blocks.f_49990_);
	/**
	 * The game gives lava a delay of 10 in ultrawarm dimensions; this stub always returns 30.
	 */
	public static final FlowingFluid f_76195_ = new FlowingFluid("minecraft:lava", 30, () -> Blocks.f_49991_);
}
