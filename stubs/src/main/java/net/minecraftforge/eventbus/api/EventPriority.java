// Stand-in for the game: listener order on an event bus.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
	/**
	 * Forge also has HIGHEST and HIGH, ahead of NORMAL.
	 */
	NORMAL, LOW, LOWEST
}
