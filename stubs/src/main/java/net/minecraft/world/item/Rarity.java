// Stand-in for the game: how rare an item is (colours its name).
package net.minecraft.world.item;

public enum Rarity {
	COMMON,
	/**
	 * The game also has RARE and EPIC.
	 */
	UNCOMMON
}
