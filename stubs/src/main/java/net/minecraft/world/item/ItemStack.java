// Stand-in for the game: a count of one item, with its tag.
package net.minecraft.world.item;

public class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack();
	public static final ItemStack EMPTY = f_41583_;
}
