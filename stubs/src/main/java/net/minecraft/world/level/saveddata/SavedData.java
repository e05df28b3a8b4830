// Stand-in for the game: data a level keeps by name.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public class SavedData {
	public CompoundTag save(CompoundTag tag) {
		return tag;
	}
}
