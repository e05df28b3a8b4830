// Stand-in for the game: a registry's type, named by the keys in Registries.
package net.minecraft.core;

public interface Registry<T> {
}
