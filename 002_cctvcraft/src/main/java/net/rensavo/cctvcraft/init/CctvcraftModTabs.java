/*
 * Creates the mod's creative tab only on demand: TAB_CCTVCRAFT_TAB stays null until load() is
 * called. Its m_6976_ builds a new stack of the MONITOR block on each call, and hasSearchBar
 * returns false.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class CctvcraftModTabs {
	public static CreativeModeTab TAB_CCTVCRAFT_TAB;

	public static void load() {
		TAB_CCTVCRAFT_TAB = new CreativeModeTab("tabcctvcraft_tab") {
			@Override
			public ItemStack m_6976_() {
				return new ItemStack(CctvcraftModBlocks.MONITOR.get());
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
}
