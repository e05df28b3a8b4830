// Stand-in for the game: a tool material (uses, speed, damage, level, enchantability, repair item).
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public interface Tier {
	/**
	 * Defaults of zero here; the game's Tier leaves every method to the material.
	 */
	default int m_6609_() {
		return 0;
	}

	default float m_6624_() {
		return 0;
	}

	default float m_6631_() {
		return 0;
	}

	default int m_6604_() {
		return 0;
	}

	default int m_6601_() {
		return 0;
	}

	default Ingredient m_6282_() {
		return Ingredient.f_43901_;
	}
}
