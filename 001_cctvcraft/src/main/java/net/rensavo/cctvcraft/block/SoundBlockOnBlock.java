/*
 * A block that faces one of six directions, can hold water and carries a SoundBlockOnBlockEntity.
 * Its placement check, add, tick, placed-by and right-click handling are passed to separate
 * procedure classes, using the block's integer coordinates. When the block is added, m_6807_ calls
 * m_186460_ with this block and 1, and m_213897_ repeats that call after running its tick
 * procedure. The outline shape changes with FACING, while the other shape method ignores it.
 * Picking, and dropping when the parent gives nothing, both yield a SOUND_BLOCK_OFF item. Numbered
 * block events go to the block entity.
 */
package net.rensavo.cctvcraft.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.rensavo.cctvcraft.block.entity.SoundBlockOnBlockEntity;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;
import net.rensavo.cctvcraft.procedures.SoundBlockBlockAddedProcedure;
import net.rensavo.cctvcraft.procedures.SoundBlockBlockIsPlacedByProcedure;
import net.rensavo.cctvcraft.procedures.SoundBlockOffBlockValidPlacementConditionProcedure;
import net.rensavo.cctvcraft.procedures.SoundBlockOnBlockRightClickedProcedure;
import net.rensavo.cctvcraft.procedures.SoundBlockUpdateTickProcedure;

/**
 * Each state pairs a FACING direction with a WATERLOGGED flag.
 */
public class SoundBlockOnBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public SoundBlockOnBlock() {
		// The chained settings fix the map colour, the sound type, the two strength values 25 and
		// 1200, and a PushReaction of BLOCK. The final lambda answers false for every state,
		// getter and position.
		super(BlockBehaviour.Properties.m_284310_()
				.m_284180_(MapColor.f_283832_)
				.m_60918_(SoundType.f_56743_)
				.m_60913_(25f, 1200f)
				.m_60999_()
				.m_60955_()
				.m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false)

		);
		// Facing NORTH and not waterlogged is only the starting default. m_5573_ sets both
		// properties again whenever the block is placed.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		// Returns true for every state, position and fluid, so nothing is filtered here.
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		// Answers true only when the fluid state read from this block state reports itself empty.
		// A state that holds water therefore answers false.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// Returns 0 for every state, whatever the facing or water flag.
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Every facing gets the same Shapes.m_83040_() result here, unlike the method below.
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Each case joins sixteen boxes in 0–16 coordinates into one shape. The base plate always
		// sits against the side named by FACING. For example, NORTH puts the 6×6 plate at z 15–16,
		// while the default branch, which covers SOUTH, puts it at z 0–1. EAST, WEST, UP and DOWN
		// use x 0–1, x 15–16, y 0–1 and y 15–16.
		return switch (state.m_61143_(FACING)) {
			default -> Shapes.m_83124_(m_49796_(5, 5, 0, 11, 11, 1), m_49796_(7, 6, 1, 9, 10, 2), m_49796_(6, 7, 1, 7, 9, 2), m_49796_(9, 7, 1, 10, 9, 2), m_49796_(7, 7, 2, 9, 9, 3), m_49796_(11, 5, 0, 12, 11, 3),
					m_49796_(11, 4, 0, 12, 5, 2), m_49796_(11, 11, 0, 12, 12, 2), m_49796_(4, 11, 0, 5, 12, 2), m_49796_(4, 4, 0, 5, 5, 2), m_49796_(5, 11, 0, 11, 12, 3), m_49796_(5, 4, 0, 11, 5, 3), m_49796_(4, 5, 0, 5, 11, 3),
					m_49796_(3, 5, 0, 4, 11, 2), m_49796_(12, 5, 0, 13, 11, 2), m_49796_(5, 12, 0, 11, 13, 2));
			case NORTH -> Shapes.m_83124_(m_49796_(5, 5, 15, 11, 11, 16), m_49796_(7, 6, 14, 9, 10, 15), m_49796_(9, 7, 14, 10, 9, 15), m_49796_(6, 7, 14, 7, 9, 15), m_49796_(7, 7, 13, 9, 9, 14), m_49796_(4, 5, 13, 5, 11, 16),
					m_49796_(4, 4, 14, 5, 5, 16), m_49796_(4, 11, 14, 5, 12, 16), m_49796_(11, 11, 14, 12, 12, 16), m_49796_(11, 4, 14, 12, 5, 16), m_49796_(5, 11, 13, 11, 12, 16), m_49796_(5, 4, 13, 11, 5, 16), m_49796_(11, 5, 13, 12, 11, 16),
					m_49796_(12, 5, 14, 13, 11, 16), m_49796_(3, 5, 14, 4, 11, 16), m_49796_(5, 12, 14, 11, 13, 16));
			case EAST -> Shapes.m_83124_(m_49796_(0, 5, 5, 1, 11, 11), m_49796_(1, 6, 7, 2, 10, 9), m_49796_(1, 7, 9, 2, 9, 10), m_49796_(1, 7, 6, 2, 9, 7), m_49796_(2, 7, 7, 3, 9, 9), m_49796_(0, 5, 4, 3, 11, 5),
					m_49796_(0, 4, 4, 2, 5, 5), m_49796_(0, 11, 4, 2, 12, 5), m_49796_(0, 11, 11, 2, 12, 12), m_49796_(0, 4, 11, 2, 5, 12), m_49796_(0, 11, 5, 3, 12, 11), m_49796_(0, 4, 5, 3, 5, 11), m_49796_(0, 5, 11, 3, 11, 12),
					m_49796_(0, 5, 12, 2, 11, 13), m_49796_(0, 5, 3, 2, 11, 4), m_49796_(0, 12, 5, 2, 13, 11));
			case WEST -> Shapes.m_83124_(m_49796_(15, 5, 5, 16, 11, 11), m_49796_(14, 6, 7, 15, 10, 9), m_49796_(14, 7, 6, 15, 9, 7), m_49796_(14, 7, 9, 15, 9, 10), m_49796_(13, 7, 7, 14, 9, 9), m_49796_(13, 5, 11, 16, 11, 12),
					m_49796_(14, 4, 11, 16, 5, 12), m_49796_(14, 11, 11, 16, 12, 12), m_49796_(14, 11, 4, 16, 12, 5), m_49796_(14, 4, 4, 16, 5, 5), m_49796_(13, 11, 5, 16, 12, 11), m_49796_(13, 4, 5, 16, 5, 11),
					m_49796_(13, 5, 4, 16, 11, 5), m_49796_(14, 5, 3, 16, 11, 4), m_49796_(14, 5, 12, 16, 11, 13), m_49796_(14, 12, 5, 16, 13, 11));
			case UP -> Shapes.m_83124_(m_49796_(5, 0, 5, 11, 1, 11), m_49796_(7, 1, 6, 9, 2, 10), m_49796_(9, 1, 7, 10, 2, 9), m_49796_(6, 1, 7, 7, 2, 9), m_49796_(7, 2, 7, 9, 3, 9), m_49796_(4, 0, 5, 5, 3, 11),
					m_49796_(4, 0, 4, 5, 2, 5), m_49796_(4, 0, 11, 5, 2, 12), m_49796_(11, 0, 11, 12, 2, 12), m_49796_(11, 0, 4, 12, 2, 5), m_49796_(5, 0, 11, 11, 3, 12), m_49796_(5, 0, 4, 11, 3, 5), m_49796_(11, 0, 5, 12, 3, 11),
					m_49796_(12, 0, 5, 13, 2, 11), m_49796_(3, 0, 5, 4, 2, 11), m_49796_(5, 0, 12, 11, 2, 13));
			case DOWN -> Shapes.m_83124_(m_49796_(5, 15, 5, 11, 16, 11), m_49796_(7, 14, 6, 9, 15, 10), m_49796_(9, 14, 7, 10, 15, 9), m_49796_(6, 14, 7, 7, 15, 9), m_49796_(7, 13, 7, 9, 14, 9), m_49796_(4, 13, 5, 5, 16, 11),
					m_49796_(4, 14, 11, 5, 16, 12), m_49796_(4, 14, 4, 5, 16, 5), m_49796_(11, 14, 4, 12, 16, 5), m_49796_(11, 14, 11, 12, 16, 12), m_49796_(5, 13, 4, 11, 16, 5), m_49796_(5, 13, 11, 11, 16, 12),
					m_49796_(11, 13, 5, 12, 16, 11), m_49796_(12, 14, 5, 13, 16, 11), m_49796_(3, 14, 5, 4, 16, 11), m_49796_(5, 14, 3, 11, 16, 4));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here, because the constructor and m_5573_ set both of
		// them on every state.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The flag is true only when the fluid at the target position is of type Fluids.f_76193_,
		// the same fluid that m_5888_ reports for waterlogged states.
		boolean waterlogged = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING takes the value m_122424_ returns for the context's direction, not that direction
		// itself.
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_()).m_61124_(WATERLOGGED, waterlogged);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Only FACING is rotated; the water flag carries over unchanged.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is done by turning the mirror into a rotation and applying it to the whole
		// state.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public boolean m_7898_(BlockState blockstate, LevelReader world, BlockPos pos) {
		// Only readers that are also a LevelAccessor get the procedure check, with the coordinates
		// and the state. Any other reader falls back to the parent rule.
		if (world instanceof LevelAccessor level) {
			int x = pos.m_123341_();
			int y = pos.m_123342_();
			int z = pos.m_123343_();
			return SoundBlockOffBlockValidPlacementConditionProcedure.execute(level, x, y, z, blockstate);
		}
		return super.m_7898_(blockstate, world, pos);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports the water fluid built with argument false. A dry state
		// defers to the parent.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// While waterlogged, each neighbour change calls m_186469_ with the water fluid and the
		// m_6718_ value for this world.
		if (state.m_61143_(WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		// If the state fails m_60710_ at its own position after a neighbour change, the default
		// state of Blocks.f_50016_ is returned instead of handing the update to the parent.
		return !state.m_60710_(world, currentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Picking this block gives the SOUND_BLOCK_OFF item, not an item for this block.
		return new ItemStack(CctvcraftModBlocks.SOUND_BLOCK_OFF.get());
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Only a PickaxeItem returned by the inventory's m_36056_ can qualify, and its tier value
		// must be at least 1. Any other item, including an empty stack, makes this return false.
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)

			return tieredItem.m_43314_().m_6604_() >= 1;

		return false;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) {
		// The parent's drops win whenever there are any. For example, an empty parent list becomes
		// exactly one SOUND_BLOCK_OFF stack, while a non-empty list is returned unchanged.
		List<ItemStack> dropsOriginal = super.m_49635_(state, params);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(CctvcraftModBlocks.SOUND_BLOCK_OFF.get()));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		// The parent runs first, then the m_186460_ call with a value of 1, then the added
		// procedure.
		super.m_6807_(blockstate, world, pos, oldState, moving);
		world.m_186460_(pos, this, 1);
		SoundBlockBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		// The parent tick comes first, then the procedure for this position.
		super.m_213897_(blockstate, world, pos, random);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		SoundBlockUpdateTickProcedure.execute(world, x, y, z);
		// This repeats the m_186460_ call from m_6807_ on every run, so each run requests the next
		// one.
		world.m_186460_(pos, this, 1);
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.m_6402_(world, pos, blockstate, entity, itemstack);
		// The procedure gets the coordinates and the placing entity; the item stack is not passed
		// on.
		SoundBlockBlockIsPlacedByProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The parent's result is discarded.
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		int x = pos.m_123341_();
		int y = pos.m_123342_();
		int z = pos.m_123343_();
		double hitX = hit.m_82450_().f_82479_;
		double hitY = hit.m_82450_().f_82480_;
		double hitZ = hit.m_82450_().f_82481_;
		Direction direction = hit.m_82434_();
		// The procedure receives only the world, the coordinates and the player, and the method
		// returns SUCCESS for every click whatever the procedure does.
		SoundBlockOnBlockRightClickedProcedure.execute(world, x, y, z, entity);
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level world, BlockPos pos) {
		// A menu exists only when the block entity at this position implements MenuProvider;
		// otherwise the method returns null.
		BlockEntity tileEntity = world.m_7702_(pos);
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed copy gets its own SoundBlockOnBlockEntity bound to that position and state.
		return new SoundBlockOnBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		// The parent's answer is ignored. The event id and parameter go to the block entity at
		// this position, and the method returns false when there is none.
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}
}
