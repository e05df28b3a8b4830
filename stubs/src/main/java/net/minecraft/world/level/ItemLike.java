// Stand-in for the game: something that stands for an item (an item, or a block through its block item).
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
	Item m_5456_();
}
