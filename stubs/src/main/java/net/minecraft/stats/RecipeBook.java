// Stand-in for the game: the recipes a player has unlocked.
package net.minecraft.stats;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class RecipeBook {
	protected final Set<ResourceLocation> f_12680_ = new LinkedHashSet<>();

	public boolean m_12711_(ResourceLocation recipe) {
		return f_12680_.contains(recipe);
	}

	/** Adds the recipe; true when it was not known before. */
	public boolean add(ResourceLocation recipe) {
		return f_12680_.add(recipe);
	}

	public Set<ResourceLocation> known() {
		return f_12680_;
	}
}
