// Stand-in for the game: the recipes the server knows a player has unlocked.
package net.minecraft.stats;

public class ServerRecipeBook extends RecipeBook {
}
