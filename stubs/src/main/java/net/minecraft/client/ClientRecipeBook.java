// Stand-in for the game: the recipes the client knows its player has unlocked.
package net.minecraft.client;

import net.minecraft.stats.RecipeBook;

public class ClientRecipeBook extends RecipeBook {
}
