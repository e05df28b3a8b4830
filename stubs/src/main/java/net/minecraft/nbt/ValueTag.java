// Stand-in for the game: a number, boolean (as byte) or string tag.
package net.minecraft.nbt;

public record ValueTag(Object value) implements Tag {
	@Override
	public Tag m_6426_() {
		return this;
	}

	double asDouble() {
		return value instanceof Number n ? n.doubleValue() : value instanceof Boolean b && b ? 1 : 0;
	}

	@Override
	public String toString() {
		if (value instanceof String s)
			return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
		if (value instanceof Boolean b)
			return b ? "1b" : "0b";
		if (value instanceof Double)
			return value + "d";
		if (value instanceof Float)
			return value + "f";
		if (value instanceof Byte)
			return value + "b";
		if (value instanceof Long)
			return value + "L";
		return String.valueOf(value);
	}
}
