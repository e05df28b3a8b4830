/*
 * Defines a SwordItem subclass with its own inline Tier whose use-in-air hook runs
 * RemoteRightClickedInAirProcedure. The superclass use always runs first, and its result holder is
 * returned as is once the procedure has seen the stack taken from it.
 */
package net.rensavo.cctvcraft.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.rensavo.cctvcraft.init.CctvcraftModTabs;
import net.rensavo.cctvcraft.procedures.RemoteRightClickedInAirProcedure;

public class RemoteItem extends SwordItem {
	public RemoteItem() {
		// The anonymous Tier returns the fixed values 250, 0, -2, 0 and 0 and an ingredient made
		// from Items.f_42451_; the SwordItem constructor also receives 3 and -3.
		super(new Tier() {
			public int m_6609_() {
				return 250;
			}

			public float m_6624_() {
				return 0f;
			}

			public float m_6631_() {
				return -2f;
			}

			public int m_6604_() {
				return 0;
			}

			public int m_6601_() {
				return 0;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43927_(new ItemStack(Items.f_42451_));
			}
		}, 3, -3f, new Item.Properties().m_41491_(CctvcraftModTabs.TAB_CCTVCRAFT_TAB));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> result = super.m_7203_(world, entity, hand);
		// The stack comes from the superclass result, not straight from the hand, so the procedure
		// sees whatever stack that call settled on.
		RemoteRightClickedInAirProcedure.execute(world, entity, result.m_19095_());
		return result;
	}
}
