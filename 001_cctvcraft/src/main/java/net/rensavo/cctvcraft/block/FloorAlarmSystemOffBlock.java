/*
 * Defines a floor-mounted alarm block that faces one of four horizontal directions, can hold
 * water, and owns a FloorAlarmSystemOffBlockEntity that supplies its menu, its dropped contents
 * and a number computed from that entity. Placement, neighbour updates and the per-position check
 * all defer to procedure classes, so whether the block may exist at a position is decided outside
 * this class. Once added to a level, the block queues itself with a delay of 1 and re-queues from
 * m_213897_ after each AlarmSystemUpdateTickProcedure run, giving a repeating update loop. Its
 * outline is a fixed box union chosen by FACING, while m_5909_ returns a separate shape from
 * Shapes.m_83040_.
 */
package net.rensavo.cctvcraft.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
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
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.rensavo.cctvcraft.block.entity.FloorAlarmSystemOffBlockEntity;
import net.rensavo.cctvcraft.procedures.AlarmSystemBlockAddedProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemUpdateTickProcedure;
import net.rensavo.cctvcraft.procedures.FloorAlarmSystemOffBlockValidPlacementConditionProcedure;
import net.rensavo.cctvcraft.procedures.WallAlarmSystemBlockIsPlacedByProcedure;

public class FloorAlarmSystemOffBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	/**
	 * The property comes from HorizontalDirectionalBlock, so FACING only takes horizontal
	 * directions, which is what the four-way switch in m_5940_ relies on.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public FloorAlarmSystemOffBlock() {
		// The final predicate answers false for every state, getter and position.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60913_(5f, 6f).m_60999_().m_60955_()
				.m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// Both properties must already be registered by m_7926_, otherwise setting them on the
		// default state here fails when the block is constructed.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// The result depends only on the fluid state, which m_5888_ derives from WATERLOGGED, so
		// it can differ between a dry block and a waterlogged one.
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Each case is the same model turned to one direction: a 16 by 8 by 16 base spanning the
		// full footprint, then posts and a stepped slope from height 8 to 16. The switch names
		// EAST, WEST and NORTH explicitly; SOUTH, the only remaining horizontal value, uses the
		// default branch.
		return switch (state.m_61143_(FACING)) {
			default -> Shapes.m_83124_(m_49796_(0, 0, 0, 16, 8, 16), m_49796_(3, 8, 0, 13, 16, 4), m_49796_(0, 8, 0, 3, 16, 5), m_49796_(0, 8, 6, 3, 11, 10), m_49796_(0, 8, 5, 3, 12, 6),
					m_49796_(13, 8, 0, 16, 16, 5), m_49796_(13, 8, 6, 16, 11, 10), m_49796_(13, 8, 5, 16, 12, 6), m_49796_(13, 12, 5, 16, 13, 9), m_49796_(13, 11, 5, 16, 12, 10), m_49796_(13, 13, 5, 16, 14, 8),
					m_49796_(13, 14, 5, 16, 15, 7), m_49796_(13, 15, 5, 16, 16, 6), m_49796_(0, 15, 5, 3, 16, 6), m_49796_(0, 14, 5, 3, 15, 7), m_49796_(0, 13, 5, 3, 14, 8), m_49796_(0, 12, 5, 3, 13, 9),
					m_49796_(0, 11, 5, 3, 12, 10), m_49796_(3, 13, 4, 13, 14, 5), m_49796_(3, 12, 5, 13, 13, 6), m_49796_(3, 11, 6, 13, 12, 7), m_49796_(3, 10, 7, 13, 11, 8), m_49796_(3, 9, 8, 13, 10, 9),
					m_49796_(3, 8, 9, 13, 9, 10));
			case EAST -> Shapes.m_83124_(m_49796_(0, 0, 0, 16, 8, 16), m_49796_(0, 8, 3, 4, 16, 13), m_49796_(0, 8, 13, 5, 16, 16), m_49796_(6, 8, 13, 10, 11, 16), m_49796_(5, 8, 13, 6, 12, 16),
					m_49796_(0, 8, 0, 5, 16, 3), m_49796_(6, 8, 0, 10, 11, 3), m_49796_(5, 8, 0, 6, 12, 3), m_49796_(5, 12, 0, 9, 13, 3), m_49796_(5, 11, 0, 10, 12, 3), m_49796_(5, 13, 0, 8, 14, 3), m_49796_(5, 14, 0, 7, 15, 3),
					m_49796_(5, 15, 0, 6, 16, 3), m_49796_(5, 15, 13, 6, 16, 16), m_49796_(5, 14, 13, 7, 15, 16), m_49796_(5, 13, 13, 8, 14, 16), m_49796_(5, 12, 13, 9, 13, 16), m_49796_(5, 11, 13, 10, 12, 16),
					m_49796_(4, 13, 3, 5, 14, 13), m_49796_(5, 12, 3, 6, 13, 13), m_49796_(6, 11, 3, 7, 12, 13), m_49796_(7, 10, 3, 8, 11, 13), m_49796_(8, 9, 3, 9, 10, 13), m_49796_(9, 8, 3, 10, 9, 13));
			case WEST -> Shapes.m_83124_(m_49796_(0, 0, 0, 16, 8, 16), m_49796_(12, 8, 3, 16, 16, 13), m_49796_(11, 8, 0, 16, 16, 3), m_49796_(6, 8, 0, 10, 11, 3), m_49796_(10, 8, 0, 11, 12, 3),
					m_49796_(11, 8, 13, 16, 16, 16), m_49796_(6, 8, 13, 10, 11, 16), m_49796_(10, 8, 13, 11, 12, 16), m_49796_(7, 12, 13, 11, 13, 16), m_49796_(6, 11, 13, 11, 12, 16), m_49796_(8, 13, 13, 11, 14, 16),
					m_49796_(9, 14, 13, 11, 15, 16), m_49796_(10, 15, 13, 11, 16, 16), m_49796_(10, 15, 0, 11, 16, 3), m_49796_(9, 14, 0, 11, 15, 3), m_49796_(8, 13, 0, 11, 14, 3), m_49796_(7, 12, 0, 11, 13, 3),
					m_49796_(6, 11, 0, 11, 12, 3), m_49796_(11, 13, 3, 12, 14, 13), m_49796_(10, 12, 3, 11, 13, 13), m_49796_(9, 11, 3, 10, 12, 13), m_49796_(8, 10, 3, 9, 11, 13), m_49796_(7, 9, 3, 8, 10, 13),
					m_49796_(6, 8, 3, 7, 9, 13));
			case NORTH -> Shapes.m_83124_(m_49796_(0, 0, 0, 16, 8, 16), m_49796_(3, 8, 12, 13, 16, 16), m_49796_(13, 8, 11, 16, 16, 16), m_49796_(13, 8, 6, 16, 11, 10), m_49796_(13, 8, 10, 16, 12, 11),
					m_49796_(0, 8, 11, 3, 16, 16), m_49796_(0, 8, 6, 3, 11, 10), m_49796_(0, 8, 10, 3, 12, 11), m_49796_(0, 12, 7, 3, 13, 11), m_49796_(0, 11, 6, 3, 12, 11), m_49796_(0, 13, 8, 3, 14, 11),
					m_49796_(0, 14, 9, 3, 15, 11), m_49796_(0, 15, 10, 3, 16, 11), m_49796_(13, 15, 10, 16, 16, 11), m_49796_(13, 14, 9, 16, 15, 11), m_49796_(13, 13, 8, 16, 14, 11), m_49796_(13, 12, 7, 16, 13, 11),
					m_49796_(13, 11, 6, 16, 12, 11), m_49796_(3, 13, 11, 13, 14, 12), m_49796_(3, 12, 10, 13, 13, 11), m_49796_(3, 11, 9, 13, 12, 10), m_49796_(3, 10, 8, 13, 11, 9), m_49796_(3, 9, 7, 13, 10, 8),
					m_49796_(3, 8, 6, 13, 9, 7));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Registers exactly the two properties the rest of the class reads; any state property
		// used elsewhere must be added here as well.
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// WATERLOGGED is true only when the fluid already at the placement position is
		// Fluids.f_76193_; any other fluid, or none at all, leaves the block dry.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// FACING is set from the context's direction after m_122424_ is applied to it, so the
		// result is not taken unchanged from the context.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		// Mirroring is reduced to a rotation of FACING, and m_60717_ then applies that rotation
		// through m_6843_.
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public boolean m_7898_(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
		// The procedure needs a LevelAccessor, so only readers of that type reach it. Any other
		// reader falls back to the superclass check.
		if (worldIn instanceof LevelAccessor world) {
			final int x = pos.m_123341_();
			final int y = pos.m_123342_();
			final int z = pos.m_123343_();
			return FloorAlarmSystemOffBlockValidPlacementConditionProcedure.execute(world, x, y, z);
		}
		return super.m_7898_(blockstate, worldIn, pos);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports Fluids.f_76193_ in the form produced by m_76068_(false).
		// Otherwise it reports the superclass fluid.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// While waterlogged, every neighbour change registers Fluids.f_76193_ at this position
		// using the delay that fluid reports for this world.
		if (state.m_61143_(WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		// When m_60710_ fails at the current position after a neighbour change, the block is
		// replaced by the default state of Blocks.f_50016_, which removes it instead of leaving it
		// somewhere it no longer fits.
		return !state.m_60710_(world, currentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Pathfinding mobs treat the block as blocked whatever its shape.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Only a PickaxeItem whose tier reports m_6604_ of at least 1 can harvest the block. A
		// tier value of 0, a non-pickaxe item or an empty hand all return false.
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 1;
		return false;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		// Drops produced by the superclass are used as they are; only when that list is empty does
		// the block drop one copy of itself, so breaking it never yields nothing.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Queues this block at its position with a delay of 1, which starts the repeating
		// m_213897_ loop; the procedure then runs with the block already present.
		world.m_186460_(pos, this, 1);
		AlarmSystemBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		final int x = pos.m_123341_();
		final int y = pos.m_123342_();
		final int z = pos.m_123343_();
		// Runs the update procedure first and queues the next run afterwards, so each call
		// schedules exactly one follow-up one tick later. Removing the re-queue would stop the
		// updates after a single run.
		AlarmSystemUpdateTickProcedure.execute(world, x, y, z);
		world.m_186460_(pos, this, 1);
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.m_6402_(world, pos, blockstate, entity, itemstack);
		// The floor block shares the wall block's placement procedure and passes it the placing
		// entity.
		WallAlarmSystemBlockIsPlacedByProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		// A menu is offered only when the block entity at this position implements MenuProvider;
		// otherwise the result is null.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new FloorAlarmSystemOffBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Events are forwarded to the block entity after the superclass sees them. With no block
		// entity the event is reported as unhandled.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a change to a different block runs this branch; a state-only change such as
		// toggling WATERLOGGED or FACING skips everything, so the entity's contents are neither
		// dropped nor cleared.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof FloorAlarmSystemOffBlockEntity be) {
				// Contents are dropped and m_46717_ is called before the superclass runs, while
				// the block entity can still be read at this position.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		// Always true, so m_6782_ is consulted for every state of this block.
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		// Returns the value AbstractContainerMenu.m_38938_ computes from the block entity, or 0
		// when the entity is missing or has another type.
		BlockEntity tileentity = world.m_7702_(pos);
		if (tileentity instanceof FloorAlarmSystemOffBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		return 0;
	}
}
