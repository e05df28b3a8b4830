// Stand-in for the game: a data registry, as the level's registry access hands it out. The stand-in loads no
// entries (damage types and the like): a holder from it carries the entry's key, which is all its users read.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public Holder.Reference<T> m_246971_(ResourceKey<T> entry) {
		return new Holder.Reference<>(entry, null);
	}
}
