// Stand-in for the game: a block entity with item slots that opens a menu.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The game's class is abstract and leaves the default name and the menu to subclasses. In this
 * stub they fall back to "Container" and null.
 */
public class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
	protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	protected Component m_6820_() {
		return Component.m_237113_("Container");
	}

	@Override
	public Component m_5446_() {
		return m_6820_();
	}

	protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
		return null;
	}

	@Override
	public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
		return m_6555_(containerId, inventory);
	}

	@Override
	public void m_6596_() {
		super.m_6596_();
	}
}
