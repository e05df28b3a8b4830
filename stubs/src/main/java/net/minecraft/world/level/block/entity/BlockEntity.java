// Stand-in for the game: the data a block keeps at its cell (persistent data, capabilities, and what subclasses save).
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockEntity extends CapabilityProvider<BlockEntity> {
	private final BlockEntityType<?> type;
	@Nullable
	protected Level f_58857_;
	protected final BlockPos f_58858_;
	protected boolean f_58859_;
	private BlockState blockState;
	private CompoundTag persistentData = new CompoundTag();

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(BlockEntity.class);
		this.type = type;
		this.f_58858_ = pos;
		this.blockState = state;
		gatherCapabilities();
	}

	public BlockEntityType<?> m_58903_() {
		return type;
	}

	public void m_142339_(Level level) {
		this.f_58857_ = level;
	}

	public BlockPos m_58899_() {
		return f_58858_;
	}

	public BlockState m_58900_() {
		return blockState;
	}

	/** The level gives an existing block entity its block's new state. */
	public void m_155250_(BlockState state) {
		this.blockState = state;
	}

	/** Forge: data any code may keep on the block entity; saved as ForgeData. */
	public CompoundTag getPersistentData() {
		return persistentData;
	}

	/** Forge 1.18 name of getPersistentData. */
	public CompoundTag getTileData() {
		return getPersistentData();
	}

	public void m_142466_(CompoundTag tag) {
		// Unlike Forge, capability data under ForgeCaps is not read.
		if (tag.m_128441_("ForgeData"))
			this.persistentData = tag.m_128469_("ForgeData").m_6426_();
	}

	public void load(CompoundTag tag) {
		m_142466_(tag);
	}

	protected void m_183515_(CompoundTag tag) {
		tag.m_128365_("ForgeData", persistentData.m_6426_());
	}

	public final CompoundTag m_187482_() {
		CompoundTag tag = new CompoundTag();
		m_183515_(tag);
		return tag;
	}

	public final CompoundTag m_187481_() {
		CompoundTag tag = m_187482_();
		ResourceLocation id = ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type);
		// The game throws for an unregistered type, while here the tag just lacks an id.
		if (id != null)
			tag.m_128359_("id", id.toString());
		return tag;
	}

	public final CompoundTag m_187480_() {
		CompoundTag tag = m_187481_();
		tag.m_128405_("x", f_58858_.m_123341_());
		tag.m_128405_("y", f_58858_.m_123342_());
		tag.m_128405_("z", f_58858_.m_123343_());
		return tag;
	}

	public final CompoundTag saveWithFullMetadata() {
		return m_187480_();
	}

	/** The packet the server sends when the block is updated; none by default. */
	@Nullable
	public ClientboundBlockEntityDataPacket m_58483_() {
		return null;
	}

	public CompoundTag m_5995_() {
		return new CompoundTag();
	}

	/**
	 * This is empty here. In the game it marks the chunk unsaved and updates comparators.
	 */
	public void m_6596_() {
	}

	public boolean m_58901_() {
		return f_58859_;
	}

	public void m_7651_() {
		this.f_58859_ = true;
		invalidateCaps();
	}

	public void setRemoved() {
		m_7651_();
	}

	public void m_6339_() {
		this.f_58859_ = false;
		reviveCaps();
	}

	public boolean m_7531_(int id, int param) {
		return false;
	}

	/** Forge: called when the block entity joins its level. */
	public void onLoad() {
	}
}
