/*
 * Defines an item placed in CctvcraftModTabs.TAB_CCTVCRAFT_TAB, built from 1 and Rarity.COMMON,
 * that reports UseAnim.EAT and has no other behavior.
 */
package net.rensavo.cctvcraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.rensavo.cctvcraft.init.CctvcraftModTabs;

public class RemoteFloppyDiskItem extends Item {
	public RemoteFloppyDiskItem() {
		super(new Item.Properties().m_41491_(CctvcraftModTabs.TAB_CCTVCRAFT_TAB).m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.EAT;
	}
}
