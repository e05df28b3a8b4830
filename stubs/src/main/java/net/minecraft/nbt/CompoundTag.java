// Stand-in for the game: a map of named tags; a missing key reads as 0, false, "" or an empty compound.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags = new LinkedHashMap<>();

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
		return copy;
	}

	public Tag m_128365_(String key, Tag value) {
		return tags.put(key, value);
	}

	public Tag m_128423_(String key) {
		return tags.get(key);
	}

	public void m_128347_(String key, double value) {
		tags.put(key, new ValueTag(value));
	}

	public void m_128405_(String key, int value) {
		tags.put(key, new ValueTag(value));
	}

	public void m_128359_(String key, String value) {
		tags.put(key, new ValueTag(value));
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, new ValueTag(value));
	}

	public double m_128459_(String key) {
		return tags.get(key) instanceof ValueTag v ? v.asDouble() : 0;
	}

	public int m_128451_(String key) {
		return (int) m_128459_(key);
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof ValueTag v && v.value() instanceof String s ? s : "";
	}

	public boolean m_128471_(String key) {
		return m_128459_(key) != 0;
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	/**
	 * The type argument is ignored here; the game gives an empty list unless the stored list holds
	 * tags of that type.
	 */
	public ListTag m_128437_(String key, int type) {
		return tags.get(key) instanceof ListTag l ? l : new ListTag();
	}

	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	public void m_128473_(String key) {
		tags.remove(key);
	}

	public Set<String> m_128431_() {
		return tags.keySet();
	}

	/** Copies every tag of another compound in, merging nested compounds, as /data merge does. */
	public CompoundTag m_128391_(CompoundTag other) {
		other.tags.forEach((k, v) -> {
			if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine)
				mine.m_128391_(c);
			else
				tags.put(k, v.m_6426_());
		});
		return this;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.toString().equals(toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return tags.entrySet().stream().map(e -> quoteKey(e.getKey()) + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
	}

	private static String quoteKey(String key) {
		return key.matches("[A-Za-z0-9._+-]+") ? key : "\"" + key.replace("\"", "\\\"") + "\"";
	}
}
