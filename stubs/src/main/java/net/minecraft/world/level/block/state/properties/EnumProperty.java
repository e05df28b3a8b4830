// Stand-in for the game: a block state property over some constants of an enum.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
	/**
	 * Unlike the game, this constructor does not reject two constants with the same serialized
	 * name.
	 */
	protected EnumProperty(String name, Class<T> clazz, Collection<T> values) {
		super(name, clazz, List.copyOf(values));
	}

	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61587_(String name, Class<T> clazz) {
		return new EnumProperty<>(name, clazz, Arrays.asList(clazz.getEnumConstants()));
	}

	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> m_61594_(String name, Class<T> clazz, Predicate<T> filter) {
		return new EnumProperty<>(name, clazz, Arrays.stream(clazz.getEnumConstants()).filter(filter).toList());
	}

	@Override
	public String m_6940_(T value) {
		return value.m_7912_();
	}
}
