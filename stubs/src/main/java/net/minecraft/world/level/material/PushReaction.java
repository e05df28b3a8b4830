// Stand-in for the game: how a block reacts to a piston.
package net.minecraft.world.level.material;

public enum PushReaction {
	/**
	 * Only two of the game's five piston reactions are defined.
	 */
	NORMAL, BLOCK
}
