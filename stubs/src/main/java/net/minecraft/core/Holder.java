// Stand-in for the game: a reference to a registry entry, by key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
	T m_203334_();

	default T value() {
		return m_203334_();
	}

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

		public ResourceKey<T> key() {
			return key;
		}

		/** The entry; null when the registry has no value under the key (the stand-in keeps only what is registered). */
		@Override
		public T m_203334_() {
			return value;
		}
	}
}
