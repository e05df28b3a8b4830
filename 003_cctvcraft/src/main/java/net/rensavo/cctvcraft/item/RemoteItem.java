/*
 * Defines a sword-based item whose tier is a fixed set of constants declared inline, with 3 and
 * -3f passed on to the SwordItem constructor. Its only custom behavior is in the m_7203_ override,
 * which hands the world, the player and the stack to RemoteRightClickedInAirProcedure.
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
import net.rensavo.cctvcraft.procedures.RemoteRightClickedInAirProcedure;

public class RemoteItem extends SwordItem {
	public RemoteItem() {
		// The anonymous Tier returns hard-coded constants and keeps no state, so every RemoteItem
		// shares identical tier values.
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
		}, 3, -3f, new Item.Properties());
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> retval = super.m_7203_(world, entity, hand);
		// The superclass runs first, so the procedure receives the stack held in the superclass's
		// result, and that result is then returned unchanged.
		RemoteRightClickedInAirProcedure.execute(world, entity, (ItemStack) retval.m_19095_());
		return retval;
	}
}
