package net.rensavo.cctvcraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.rensavo.cctvcraft.init.CctvcraftModTabs;

public class PermissionCardItem extends Item {
	/**
	 * Single-stack tool placed in the tools tab at common rarity.
	 */
	public PermissionCardItem() {
		super(new Item.Properties().tab(CctvcraftModTabs.TAB_CCTV_CRAFT_TOOLS).stacksTo(1).rarity(Rarity.COMMON));
	}

	@Override
	public UseAnim getUseAnimation(ItemStack itemstack) {
		return UseAnim.EAT;
	}
}
