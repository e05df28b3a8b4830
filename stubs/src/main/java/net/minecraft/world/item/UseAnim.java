// Stand-in for the game: the animation shown while an item is used.
package net.minecraft.world.item;

public enum UseAnim {
	NONE,
	/**
	 * The game has more, such as DRINK and BOW.
	 */
	EAT
}
