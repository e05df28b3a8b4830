// Stand-in for the game: a menu: slots over containers, the stack the mouse carries, shift-click moves.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	public final int f_38840_;
	@Nullable
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.f_41583_;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	public MenuType<?> m_6772_() {
		return menuType;
	}

	protected Slot m_38897_(Slot slot) {
		slot.f_40219_ = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}

	public boolean m_6875_(Player player) {
		return true;
	}

	/** Shift-click on a slot: nothing moves unless the menu says how. */
	public ItemStack m_7648_(Player player, int index) {
		return ItemStack.f_41583_;
	}

	/** The menu closes: the carried stack goes back to the player's inventory. */
	public void m_6877_(Player player) {
		if (!carried.m_41619_()) {
			player.m_150109_().m_36054_(carried);
			// What did not fit is lost here; Minecraft drops it at the player.
			carried = ItemStack.f_41583_;
		}
	}

	/**
	 * Moves the stack into slots start (inclusive) to end (exclusive), first onto equal stacks then into empty slots;
	 * true when any of it moved.
	 */
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		if (stack.m_41753_()) {
			for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
				Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
				ItemStack there = slot.m_7993_();
				if (!there.m_41619_() && ItemStack.m_150942_(stack, there)) {
					int room = slot.m_5866_(stack) - there.m_41613_();
					int amount = Math.min(room, stack.m_41613_());
					if (amount > 0) {
						stack.m_41774_(amount);
						there.m_41769_(amount);
						slot.m_6654_();
						moved = true;
					}
				}
			}
		}
		// Fills as many empty slots as needed; Minecraft's fills one empty slot and stops.
		for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
			Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
			if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
				int amount = Math.min(slot.m_5866_(stack), stack.m_41613_());
				ItemStack put = stack.m_41777_();
				put.m_41764_(amount);
				stack.m_41774_(amount);
				slot.m_5852_(put);
				moved = true;
			}
		}
		return moved;
	}

	/** The comparator signal of a container block entity: 0 when empty, up to 15 when full. */
	public static int m_38938_(@Nullable BlockEntity blockEntity) {
		return blockEntity instanceof Container container ? m_38918_(container) : 0;
	}

	public static int m_38918_(@Nullable Container container) {
		if (container == null)
			return 0;
		float fullness = 0;
		int filled = 0;
		for (int i = 0; i < container.m_6643_(); i++) {
			ItemStack stack = container.m_8020_(i);
			if (!stack.m_41619_()) {
				fullness += (float) stack.m_41613_() / Math.min(container.m_6893_(), stack.m_41741_());
				filled++;
			}
		}
		if (container.m_6643_() == 0)
			return 0;
		fullness /= container.m_6643_();
		return (int) Math.floor(fullness * 14) + (filled > 0 ? 1 : 0);
	}
}
