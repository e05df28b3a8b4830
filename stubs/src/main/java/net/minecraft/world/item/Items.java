// Stand-in for the game: the vanilla items the mod names (with the ingredients its recipe tags hold, and the pickaxes a player mines with, the stone block's item), registered under minecraft:.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers the named vanilla items under minecraft:, and a name already in the registry keeps its
 * first item. The axes are plain items with no tier or uses, unlike the game's AxeItem.
 */
public class Items {
	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	public static final Item f_42451_ = register("redstone", new Item(new Item.Properties()));

	static {
		register("iron_ingot", new Item(new Item.Properties()));
		register("iron_nugget", new Item(new Item.Properties()));
		register("wooden_axe", new Item(new Item.Properties()));
		register("stone_axe", new Item(new Item.Properties()));
		register("iron_axe", new Item(new Item.Properties()));
		register("golden_axe", new Item(new Item.Properties()));
		register("diamond_axe", new Item(new Item.Properties()));
		register("netherite_axe", new Item(new Item.Properties()));
		register("wooden_pickaxe", new PickaxeItem(Tiers.WOOD, 1, -2.8f, new Item.Properties()));
		register("stone_pickaxe", new PickaxeItem(Tiers.STONE, 1, -2.8f, new Item.Properties()));
		register("iron_pickaxe", new PickaxeItem(Tiers.IRON, 1, -2.8f, new Item.Properties()));
		register("diamond_pickaxe", new PickaxeItem(Tiers.DIAMOND, 1, -2.8f, new Item.Properties()));
		register("stone", new BlockItem(net.minecraft.world.level.block.Blocks.f_50069_, new Item.Properties()));
	}

	private static Item register(String name, Item item) {
		ResourceLocation key = new ResourceLocation("minecraft", name);
		if (!ForgeRegistries.ITEMS.containsKey(key))
			ForgeRegistries.ITEMS.register(key, item);
		return item;
	}
}
