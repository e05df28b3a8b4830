// Stand-in for the game: a kind of block: its states, its item, and how it drops what it holds.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultBlockState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		this.m_7926_(builder);
		this.f_49792_ = builder.create(BlockState::new);
		this.m_49959_(this.f_49792_.m_61090_());
	}

	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
	}

	protected final void m_49959_(BlockState state) {
		this.defaultBlockState = state;
	}

	public StateDefinition<Block, BlockState> m_49965_() {
		return f_49792_;
	}

	public StateDefinition<Block, BlockState> getStateDefinition() {
		return m_49965_();
	}

	public final BlockState m_49966_() {
		return defaultBlockState;
	}

	public final BlockState defaultBlockState() {
		return m_49966_();
	}

	public BlockState m_5573_(BlockPlaceContext context) {
		return m_49966_();
	}

	public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
	}

	public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
	}

	/** The block item, or air when the block has none. */
	@Override
	public Item m_5456_() {
		Item item = Item.f_41373_.get(this);
		return item == null ? Items.f_41852_ : item;
	}

	public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
	}

	/** Forge: whether the player's tool gets the drops. */
	public boolean canHarvestBlock(BlockState state, BlockGetter level, BlockPos pos, Player player) {
		// The player is ignored, unlike Forge: a block that needs the right tool gives false
		// whatever the player holds.
		return !f_60439_.requiresCorrectToolForHost();
	}

	/** Forge: the stack a middle click picks. */
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
		return new ItemStack(this);
	}

	/** Forge: how a mob's path finder sees the block; null for the default. */
	public net.minecraft.world.level.pathfinder.BlockPathTypes getBlockPathType(BlockState state, BlockGetter level, BlockPos pos, net.minecraft.world.entity.Mob mob) {
		return null;
	}

	/** Forge: whether the water overlay shows through the block. */
	public boolean shouldDisplayFluidOverlay(BlockState state, net.minecraft.world.level.BlockAndTintGetter level, BlockPos pos, net.minecraft.world.level.material.FluidState fluidState) {
		return false;
	}

	public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
		// Unlike the game, pos and blockEntity never reach the loot parameters.
		return state.m_60734_().m_49635_(state, new LootParams.Builder(level));
	}

	/** Drops what the block drops as item entities at its cell (on the server). */
	public static void m_49892_(BlockState state, LevelAccessor level, BlockPos pos, BlockEntity blockEntity) {
		if (level instanceof ServerLevel server)
			for (ItemStack stack : m_49869_(state, server, pos, blockEntity))
				m_49840_(server, pos, stack);
	}

	public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
		// Unlike the game, the doTileDrops rule isn't checked here, and below no pickup delay or
		// random offset from the cell's centre is applied.
		if (level.m_5776_() || stack.m_41619_())
			return;
		ItemEntity entity = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack);
		level.m_7967_(entity);
	}

	public String m_7705_() {
		net.minecraft.resources.ResourceLocation id = ForgeRegistries.BLOCKS.getKey(this);
		return id == null ? "block.unregistered" : "block." + id.m_135827_() + "." + id.m_135815_();
	}

	public boolean isAirForHost() {
		return false;
	}

	/** The 1.19 material: what the block is made of, as the stand-in judges it from its properties. */
	public Material materialForHost() {
		if (f_60439_.materialForHost() != null)
			return f_60439_.materialForHost();
		return !f_60443_ && f_60439_.replaceableForHost() ? Material.f_76297_ : Material.f_76278_;
	}

	@Override
	public String toString() {
		return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
	}
}
