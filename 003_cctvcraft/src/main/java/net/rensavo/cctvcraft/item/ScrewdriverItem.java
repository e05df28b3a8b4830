/*
 * Built with m_41503_(250) and common rarity, its m_6225_ keeps the base Item result, runs the
 * screwdriver sound procedure for the context's level and m_43723_, then may alter the used stack.
 */
package net.rensavo.cctvcraft.item;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.rensavo.cctvcraft.procedures.ScrewdriverRightClickedOnBlockSoundProcedure;

public class ScrewdriverItem extends Item {
	public ScrewdriverItem() {
		// 250 uses: the sound procedure plays the break sound on the use made at damage 249.
		super(new Item.Properties().m_41503_(250).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		InteractionResult retval = super.m_6225_(context);
		ScrewdriverRightClickedOnBlockSoundProcedure.execute(context.m_43725_(), context.m_43723_());
		ItemStack itemstack = context.m_43722_();
		// Only where m_5776_ is false on the level, and only if m_220157_(1, ...) returns true,
		// does the stack get m_41774_(1) then m_41721_(0); the base result is returned either way.
		if (!context.m_43725_().m_5776_() && itemstack.m_220157_(1, RandomSource.m_216327_(), null)) {
			itemstack.m_41774_(1);
			itemstack.m_41721_(0);
		}
		return retval;
	}
}
