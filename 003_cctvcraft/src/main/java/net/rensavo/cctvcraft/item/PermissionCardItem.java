/*
 * Defines an item that never stacks beyond one, has common rarity, and plays the eating animation
 * while in use.
 */
package net.rensavo.cctvcraft.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;

public class PermissionCardItem extends Item {
	public PermissionCardItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.COMMON));
	}

	@Override
	public UseAnim getUseAnimation(ItemStack itemstack) {
		// EAT only selects the animation shown while the item is held in use.
		return UseAnim.EAT;
	}
}
