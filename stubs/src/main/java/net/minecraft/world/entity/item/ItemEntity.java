// Stand-in for the game: a stack of items lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack stack = ItemStack.f_41583_;
	private int pickupDelay;
	private int age;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.f_20461_, level);
		m_6034_(x, y, z);
		this.stack = stack;
	}

	public ItemStack m_32055_() {
		return stack;
	}

	public void m_32010_(int ticks) {
		this.pickupDelay = ticks;
	}

	/** Counts down the pickup delay; an item lying 5 minutes (or emptied) goes away. */
	@Override
	public void m_8119_() {
		// No motion, gravity or merging with nearby items here, unlike Minecraft.
		super.m_8119_();
		if (pickupDelay > 0 && pickupDelay != 32767)
			pickupDelay--;
		if (++age >= 6000 || stack.m_41619_())
			m_146870_();
	}

	@Override
	public String toString() {
		return "ItemEntity['" + stack + "', x=" + m_20185_() + ", y=" + m_20186_() + ", z=" + m_20189_() + "]";
	}
}
