/*
 * Item that, when used on a block, forwards the level, the clicked block's coordinates and the
 * using player to ActionFloppyDiskSaveBlocksLocationProcedure.
 */
package net.rensavo.cctvcraft.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.rensavo.cctvcraft.procedures.ActionFloppyDiskSaveBlocksLocationProcedure;

public class ActionFloppyDiskItem extends Item {
	public ActionFloppyDiskItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public UseAnim m_6164_(ItemStack itemstack) {
		return UseAnim.EAT;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// The superclass result is computed first and returned untouched, so the procedure runs on
		// every such use and never changes the result.
		InteractionResult retval = super.m_6225_(context);
		ActionFloppyDiskSaveBlocksLocationProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_(), context.m_43723_());
		return retval;
	}
}
