// Stand-in for the game: a container screen that also shows the player's effects (not drawn here).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class EffectRenderingInventoryScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
	public EffectRenderingInventoryScreen(T menu, Inventory inventory, Component title) {
		super(menu, inventory, title);
	}
}
