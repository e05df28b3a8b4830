// Stand-in for the game: a value with a name for data files and block state text.
package net.minecraft.util;

public interface StringRepresentable {
	String m_7912_();
}
