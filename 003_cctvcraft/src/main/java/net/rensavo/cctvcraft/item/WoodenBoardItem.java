/*
 * Declares a plain item with no behavior of its own, built with 64 passed to m_41487_ and common
 * rarity.
 */
package net.rensavo.cctvcraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class WoodenBoardItem extends Item {
	public WoodenBoardItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
