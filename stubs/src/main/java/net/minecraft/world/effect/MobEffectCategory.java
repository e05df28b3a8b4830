// Stand-in for the game: whether an effect helps or harms.
package net.minecraft.world.effect;

public enum MobEffectCategory {
	/**
	 * The game also has a NEUTRAL category.
	 */
	BENEFICIAL,
	HARMFUL
}
