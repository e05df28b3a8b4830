// Stand-in for the game: a list that holds no nulls, of fixed size when made with a fill value.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Lacks the game's remove and clear, so here both throw UnsupportedOperationException.
 */
public class NonNullList<E> extends AbstractList<E> {
	private final List<E> list;
	private final E defaultValue;

	protected NonNullList(List<E> list, E defaultValue) {
		this.list = list;
		this.defaultValue = defaultValue;
	}

	public static <E> NonNullList<E> m_122779_() {
		return new NonNullList<>(new ArrayList<>(), null);
	}

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> m_122780_(int size, E fill) {
		Objects.requireNonNull(fill);
		Object[] items = new Object[size];
		Arrays.fill(items, fill);
		return new NonNullList<>(Arrays.asList((E[]) items), fill);
	}

	@Override
	public E get(int index) {
		return list.get(index);
	}

	@Override
	public E set(int index, E value) {
		return list.set(index, Objects.requireNonNull(value));
	}

	@Override
	public void add(int index, E value) {
		list.add(index, Objects.requireNonNull(value));
	}

	@Override
	public int size() {
		return list.size();
	}
}
