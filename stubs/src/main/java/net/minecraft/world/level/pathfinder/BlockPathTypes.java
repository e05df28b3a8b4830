// Stand-in for the game: how a mob's path finder sees a block.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
	/**
	 * Only BLOCKED is defined; the game's enum has many more kinds.
	 */
	BLOCKED
}
