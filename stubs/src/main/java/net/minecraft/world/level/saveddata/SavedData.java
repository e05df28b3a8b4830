// Stand-in for the game: data a level keeps by name.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public class SavedData {
	/**
	 * Returns the tag unchanged; in the game this method is abstract.
	 */
	public CompoundTag m_7176_(CompoundTag tag) {
		return tag;
	}
}
