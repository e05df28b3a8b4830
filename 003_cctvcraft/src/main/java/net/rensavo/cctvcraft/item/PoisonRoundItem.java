package net.rensavo.cctvcraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * This item is set with m_41503_ rather than the m_41487_ used by the bullet and bombshell items.
 */
public class PoisonRoundItem extends Item {
	public PoisonRoundItem() {
		// Each drone gun shot wears the round by one; it is used up when it breaks.
		super(new Item.Properties().m_41503_(64).m_41497_(Rarity.UNCOMMON));
	}
}
