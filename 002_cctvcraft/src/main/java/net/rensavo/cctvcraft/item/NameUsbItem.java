/*
 * Defines an item built from 1 and Rarity.COMMON whose use-on-block hook passes the level, the
 * clicked block's three coordinates, the player and the stack to
 * NameUsbRightClickedOnBlockProcedure.
 */
package net.rensavo.cctvcraft.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.rensavo.cctvcraft.procedures.NameUsbRightClickedOnBlockProcedure;

public class NameUsbItem extends Item {
	public NameUsbItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.EAT;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// The superclass result is taken before the procedure runs and is returned unchanged, so
		// nothing the procedure does alters the InteractionResult.
		InteractionResult retval = super.m_6225_(context);
		NameUsbRightClickedOnBlockProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_(), context.m_43723_(),
				context.m_43722_());
		return retval;
	}
}
