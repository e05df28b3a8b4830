// Stand-in for the game: data a level keeps by name.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public class SavedData {
	private boolean dirty;

	public CompoundTag save(CompoundTag tag) {
		return tag;
	}

	public CompoundTag m_7176_(CompoundTag tag) {
		return save(tag);
	}

	public void m_77762_() {
		dirty = true;
	}

	public void setDirty() {
		m_77762_();
	}

	public boolean m_77764_() {
		return dirty;
	}
}
