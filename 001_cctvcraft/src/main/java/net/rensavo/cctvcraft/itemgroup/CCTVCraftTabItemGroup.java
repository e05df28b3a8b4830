/*
 * Creates the mod's creative tab, which uses a one-item ActionFloppyItem.block stack as its icon
 * and has no search bar.
 */
package net.rensavo.cctvcraft.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.rensavo.cctvcraft.CctvcraftModElements;
import net.rensavo.cctvcraft.item.ActionFloppyItem;

@CctvcraftModElements.ModElement.Tag
public class CCTVCraftTabItemGroup extends CctvcraftModElements.ModElement {
	public CCTVCraftTabItemGroup(CctvcraftModElements instance) {
		super(instance, 63);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabcctv_craft_tab") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(ActionFloppyItem.block, (int) (1));
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
	/**
	 * This stays null until initElements runs, so any code reading tab must run after that call.
	 */
	public static ItemGroup tab;
}
