// Stand-in for the game: how a block is drawn (nothing is drawn in the stand-in).
package net.minecraft.world.level.block;

public enum RenderShape {
	/**
	 * The game also has ENTITYBLOCK_ANIMATED, which this stub lacks.
	 */
	INVISIBLE, MODEL
}
