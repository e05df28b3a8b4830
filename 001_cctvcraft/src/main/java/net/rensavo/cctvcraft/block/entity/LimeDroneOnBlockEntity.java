package net.rensavo.cctvcraft.block.entity;

import javax.annotation.Nullable;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.wrapper.InvWrapper;
import net.rensavo.cctvcraft.init.CctvcraftModBlockEntities;
import net.rensavo.cctvcraft.world.inventory.DroneInventoryMenu;

/**
 * Slots 0 to 17 are the drone's cargo, 18 to 23 its ammo.
 */
public class LimeDroneOnBlockEntity extends RandomizableContainerBlockEntity {
	/**
	 * Twenty-four slots. m_6643_ reports this list's size, so the fresh list in m_142466_ has the
	 * same length.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.m_122780_(24, ItemStack.f_41583_);
	// The procedures ask for the item handler with a null side, so every side gets the same wrapper.
	private final LazyOptional<IItemHandlerModifiable> handler = LazyOptional.of(() -> new InvWrapper(this));

	public LimeDroneOnBlockEntity(BlockPos position, BlockState state) {
		super(CctvcraftModBlockEntities.LIME_DRONE_ON.get(), position, state);
		this.updateViewPosition();
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// The list is emptied before reading, so a slot absent from the tag ends up empty rather
		// than keeping its old contents.
		if (!this.m_59631_(compound))
			this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(compound, this.stacks);
		// Data copied from a drone at another position must not keep that position's view.
		this.updateViewPosition();
	}

	@Override
	public void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		// Slots are written only when m_59634_ returns false.
		if (!this.m_59634_(compound)) {
			ContainerHelper.m_18973_(compound, this.stacks);
		}
	}

	@Override
	public void m_155250_(BlockState state) {
		super.m_155250_(state);
		// A new state may turn the drone, which moves the view to another face.
		this.updateViewPosition();
	}

	// Where a viewer stands to look through the drone, as for the cameras: one block down, on the
	// face the drone looks out of. The move scripts read it right after placing the drone at its new
	// position, so it is kept current from the moment the entity exists and whenever it turns.
	private void updateViewPosition() {
		Direction facing = Direction.NORTH;
		BlockState _bs = this.m_58900_();
		if (_bs.m_60734_().m_49965_().m_61081_("facing") instanceof DirectionProperty _dp)
			facing = _bs.m_61143_(_dp);
		// At (10, 64, -3) facing EAST this gives (11, 63, -2.5), and facing NORTH it gives (10.5,
		// 63, -3). UP or DOWN keeps the centre, and a block with no facing property counts as
		// NORTH.
		double viewX = this.f_58858_.m_123341_() + 0.5;
		double viewY = this.f_58858_.m_123342_() - 1;
		double viewZ = this.f_58858_.m_123343_() + 0.5;
		if (facing == Direction.NORTH) {
			viewZ = this.f_58858_.m_123343_();
		} else if (facing == Direction.SOUTH) {
			viewZ = this.f_58858_.m_123343_() + 1;
		} else if (facing == Direction.EAST) {
			viewX = this.f_58858_.m_123341_() + 1;
		} else if (facing == Direction.WEST) {
			viewX = this.f_58858_.m_123341_();
		}
		this.getPersistentData().m_128347_("ViewX", viewX);
		this.getPersistentData().m_128347_("ViewY", viewY);
		this.getPersistentData().m_128347_("ViewZ", viewZ);
	}

	@Override
	public ClientboundBlockEntityDataPacket m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public CompoundTag m_5995_() {
		// The update tag is the full saved tag, so the client sees the same slots as the server.
		return this.m_187480_();
	}

	@Override
	public int m_6643_() {
		return stacks.size();
	}

	@Override
	public boolean m_7983_() {
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.m_41619_())
				return false;
		return true;
	}

	@Override
	public Component m_6820_() {
		return Component.m_237113_("lime_drone_on");
	}

	@Override
	public int m_6893_() {
		return 64;
	}

	@Override
	public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		return new DroneInventoryMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_));
	}

	@Override
	public Component m_5446_() {
		return Component.m_237113_("Lime Drone");
	}

	@Override
	protected NonNullList<ItemStack> m_7086_() {
		return this.stacks;
	}

	@Override
	protected void m_6520_(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}

	@Override
	public boolean m_7013_(int index, ItemStack stack) {
		// Any item fits any slot, and the cargo and ammo split is not enforced here.
		return true;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
		// After f_58859_ is set, the shared handler is withheld and super answers.
		if (!this.f_58859_ && capability == ForgeCapabilities.ITEM_HANDLER)
			return handler.cast();
		return super.getCapability(capability, facing);
	}

	@Override
	public void m_7651_() {
		super.m_7651_();
		// Invalidating tells holders of the handler to drop it, since it wraps this entity.
		handler.invalidate();
	}
}
