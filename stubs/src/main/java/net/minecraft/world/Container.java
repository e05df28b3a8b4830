// Stand-in for the game: a numbered set of item slots (an inventory, a chest-like block entity).
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
	int f_146642_ = 64;

	/**
	 * Zero unless overridden here; in the game every container must give its own size, slots and
	 * slot setters.
	 */
	default int m_6643_() {
		return 0;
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

	default ItemStack m_8016_(int slot) {
		ItemStack stack = m_8020_(slot);
		m_6836_(slot, ItemStack.f_41583_);
		return stack;
	}

	default void m_6836_(int slot, ItemStack stack) {
	}

	default int m_6893_() {
		return f_146642_;
	}

	default void m_6596_() {
	}

	default boolean m_7013_(int slot, ItemStack stack) {
		return true;
	}
}
