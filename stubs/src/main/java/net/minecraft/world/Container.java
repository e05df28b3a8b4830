// Stand-in for the game: a numbered set of item slots (an inventory, a chest-like block entity).
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
	int f_146642_ = 64;

	default int m_6643_() {
		return 0;
	}

	default int getContainerSize() {
		return m_6643_();
	}

	default boolean m_7983_() {
		for (int i = 0; i < m_6643_(); i++)
			if (!m_8020_(i).m_41619_())
				return false;
		return true;
	}

	default ItemStack m_8020_(int slot) {
		return ItemStack.f_41583_;
	}

	default ItemStack getItem(int slot) {
		return m_8020_(slot);
	}

	/** Takes up to count items out of the slot. */
	default ItemStack m_7407_(int slot, int count) {
		ItemStack stack = m_8020_(slot);
		if (stack.m_41619_() || count <= 0)
			return ItemStack.f_41583_;
		ItemStack taken = stack.m_41777_();
		taken.m_41764_(Math.min(count, stack.m_41613_()));
		stack.m_41774_(taken.m_41613_());
		if (stack.m_41619_())
			m_6836_(slot, ItemStack.f_41583_);
		m_6596_();
		return taken;
	}

	default ItemStack removeItem(int slot, int count) {
		return m_7407_(slot, count);
	}

	default ItemStack m_8016_(int slot) {
		ItemStack stack = m_8020_(slot);
		m_6836_(slot, ItemStack.f_41583_);
		return stack;
	}

	default ItemStack removeItemNoUpdate(int slot) {
		return m_8016_(slot);
	}

	default void m_6836_(int slot, ItemStack stack) {
	}

	default void setItem(int slot, ItemStack stack) {
		m_6836_(slot, stack);
	}

	default int m_6893_() {
		return f_146642_;
	}

	default void m_6596_() {
	}

	default void setChanged() {
		m_6596_();
	}

	default boolean m_6542_(Player player) {
		return true;
	}

	default boolean stillValid(Player player) {
		return m_6542_(player);
	}

	default boolean m_7013_(int slot, ItemStack stack) {
		return true;
	}

	default boolean canPlaceItem(int slot, ItemStack stack) {
		return m_7013_(slot, stack);
	}

	default void m_6211_() {
		for (int i = 0; i < m_6643_(); i++)
			m_6836_(i, ItemStack.f_41583_);
	}

	default void clearContent() {
		m_6211_();
	}

	default void m_5856_(Player player) {
	}

	default void m_5785_(Player player) {
	}
}
