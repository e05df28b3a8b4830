/*
 * Item menu whose first 24 slots show the item handler of the block entity at the position sent on
 * opening, or a fresh 24-slot handler if none is found. Shift-clicking moves stacks between those
 * drone slots and the player's inventory.
 */
package net.rensavo.cctvcraft.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.rensavo.cctvcraft.init.CctvcraftModMenus;

/**
 * The drone's 24 slots: 0 to 17 are its cargo (6 by 3 under the drone label), 18 to 23 its ammo (2
 * by 3 under the ammo label), followed by the player's inventory and hotbar.
 */
public class DroneInventoryMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private IItemHandler internal;
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public DroneInventoryMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CctvcraftModMenus.DRONE_INVENTORY.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// Fallback, so the slots always have a handler to point at.
		this.internal = new ItemStackHandler(24);
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
			BlockEntity boundBlockEntity = this.world.m_7702_(pos);
			if (boundBlockEntity != null)
				boundBlockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null).ifPresent(capability -> this.internal = capability);
		}
		// Cargo index sj + 6*si sits at x 8 + 18*sj, y 17 + 18*si; index 7 is row 1, column 1, at
		// (26, 35).
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 6; ++sj)
				this.customSlots.put(sj + si * 6, this.m_38897_(new SlotItemHandler(internal, sj + si * 6, 8 + sj * 18, 17 + si * 18)));
		// Ammo index 23 is row 2, column 1: 18 + 1 + 4, drawn at (152, 53).
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 2; ++sj)
				this.customSlots.put(18 + sj + si * 2, this.m_38897_(new SlotItemHandler(internal, 18 + sj + si * 2, 134 + sj * 18, 17 + si * 18)));
		// The +1 row skips player indexes 0 to 8, so these rows hold 9 to 35; the hotbar follows
		// at y 142, making menu slots 24 to 59 the player's.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		// The controller opens this menu from any distance, so it is not closed by range.
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		ItemStack itemstack = ItemStack.f_41583_;
		Slot slot = this.f_38839_.get(index);
		if (slot != null && slot.m_6657_()) {
			ItemStack itemstack1 = slot.m_7993_();
			itemstack = itemstack1.m_41777_();
			// Drone stacks go to the player slots, filled from the end; player stacks go into
			// drone slots 0 to 23 from the start.
			if (index < 24) {
				if (!this.m_38903_(itemstack1, 24, this.f_38839_.size(), true))
					return ItemStack.f_41583_;
			} else if (!this.m_38903_(itemstack1, 0, 24, false)) {
				return ItemStack.f_41583_;
			}
			// The move shrinks the slot's own stack; an emptied slot is cleared, otherwise marked
			// changed.
			if (itemstack1.m_41619_())
				slot.m_5852_(ItemStack.f_41583_);
			else
				slot.m_6654_();
		}
		return itemstack;
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
