/*
 * Defines a stackable item built from 64 and Rarity.UNCOMMON that reports UseAnim.EAT for any
 * stack and adds one fixed line of text to its tooltip list.
 */
package net.rensavo.cctvcraft.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class AntennaItem extends Item {
	public AntennaItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.EAT;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level world, List<Component> list, TooltipFlag flag) {
		// The superclass runs first, so the fixed line always lands after whatever entries it has
		// already added.
		super.m_7373_(itemstack, world, list, flag);
		list.add(new TextComponent("Used for devices with remote capabilities!"));
	}
}
