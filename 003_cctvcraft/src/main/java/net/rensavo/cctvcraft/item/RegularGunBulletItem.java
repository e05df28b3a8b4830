/*
 * Constructor-only item: passes m_41487_(64) and Rarity.COMMON through Item.Properties.
 */
package net.rensavo.cctvcraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RegularGunBulletItem extends Item {
	public RegularGunBulletItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
