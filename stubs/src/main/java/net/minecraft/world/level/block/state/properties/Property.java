// Stand-in for the game: a named block state property with its possible values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

public class Property<T extends Comparable<T>> {
	private final String name;
	private final Class<T> clazz;
	private final Collection<T> values;

	protected Property(String name, Class<T> clazz, Collection<T> values) {
		this.name = name;
		this.clazz = clazz;
		this.values = values;
	}

	public String m_61708_() {
		return name;
	}

	public Class<T> m_61709_() {
		return clazz;
	}

	public Collection<T> m_6908_() {
		return values;
	}

	public Collection<T> getPossibleValues() {
		return m_6908_();
	}

	/** The value's text, as in block state strings. */
	public String m_6940_(T value) {
		// The game leaves this abstract; here the default lower-cases the value's text, which
		// BooleanProperty and IntegerProperty inherit.
		return String.valueOf(value).toLowerCase(java.util.Locale.ROOT);
	}

	public Optional<T> m_6215_(String text) {
		for (T value : values)
			if (m_6940_(value).equals(text))
				return Optional.of(value);
		return Optional.empty();
	}

	@Override
	public String toString() {
		return "Property{name=" + name + ", clazz=" + clazz.getSimpleName() + ", values=" + values + "}";
	}
}
