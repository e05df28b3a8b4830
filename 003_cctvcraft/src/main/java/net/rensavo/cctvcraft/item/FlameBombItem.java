/*
 * Declares a plain item with no behavior of its own, built with 1 passed to m_41487_ and uncommon
 * rarity.
 */
package net.rensavo.cctvcraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FlameBombItem extends Item {
	public FlameBombItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
	}
}
