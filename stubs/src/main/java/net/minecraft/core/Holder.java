// Stand-in for the game: a reference to a registry entry, by key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	T m_203334_();

	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private final T value;

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		public ResourceKey<T> m_205785_() {
			return key;
		}

		/** The entry; null from the stand-in's data registries, which load no entries. */
		@Override
		public T m_203334_() {
			return value;
		}
	}
}
