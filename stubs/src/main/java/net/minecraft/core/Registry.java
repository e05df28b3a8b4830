// Stand-in for the game: a registry of values by key, as the level's registry access hands it out.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceKey<T>, T> values = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public void register(ResourceKey<T> entry, T value) {
		values.put(entry, value);
	}

	public T m_6246_(ResourceKey<T> entry) {
		return values.get(entry);
	}

	public T get(ResourceKey<T> entry) {
		return m_6246_(entry);
	}

	public Holder.Reference<T> m_246971_(ResourceKey<T> entry) {
		return new Holder.Reference<>(entry, values.get(entry));
	}

}
