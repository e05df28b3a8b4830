// Stand-in for the game: a piece of NBT data; toString gives its SNBT text.
package net.minecraft.nbt;

public interface Tag {
	Tag m_6426_();
}
