/*
 * Defines the active state of a wall-mounted alarm. It faces horizontally, can be waterlogged and
 * holds a container block entity, and it keeps itself on a one-tick scheduled loop while it stays
 * in place. m_7898_ decides both placement and survival through the shared mounting procedure, and
 * m_7417_ turns the block into air once that check fails. Each tick hands control to
 * AlarmSystemUpdateTickProcedure, and the loop stops as soon as a different block stands at the
 * position. Pick-block and the fallback drop give the off alarm's item, while the block entity
 * supplies the menu, the block events and the comparator level.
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
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.rensavo.cctvcraft.block.entity.WallAlarmSystemOnBlockEntity;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;
import net.rensavo.cctvcraft.procedures.AlarmSystemBlockAddedProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemUpdateTickProcedure;
import net.rensavo.cctvcraft.procedures.SoundBlockOffBlockValidPlacementConditionProcedure;
import net.rensavo.cctvcraft.procedures.WallAlarmSystemBlockIsPlacedByProcedure;

public class WallAlarmSystemOnBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	public WallAlarmSystemOnBlock() {
		// Strength values are 5 and 6, pistons meet PushReaction.BLOCK, and the final predicate
		// answers false for every state and position.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60913_(5f, 6f).m_60999_().m_60955_()
				.m_278166_(PushReaction.BLOCK).m_60924_((bs, br, bp) -> false));
		// A fresh alarm defaults to facing north and dry; m_5573_ sets both again on placement.
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
	}

	/**
	 * Always true, so fluid beside or inside the alarm keeps drawing its overlay against it.
	 */
	@Override
	public boolean shouldDisplayFluidOverlay(BlockState state, BlockAndTintGetter world, BlockPos pos, FluidState fluidstate) {
		return true;
	}

	/**
	 * True only when the state carries no fluid. Given m_5888_ below, that is the case when
	 * WATERLOGGED is false.
	 */
	@Override
	public boolean m_7420_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return state.m_60819_().m_76178_();
	}

	@Override
	public int m_7753_(BlockState blockstate, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * The visual shape is the library's empty shape, unlike the per-facing box that m_5940_
	 * returns.
	 */
	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The alarm faces away from the wall it hangs on.
		return switch (state.m_61143_(FACING)) {
			// Units are sixteenths of a block. The NORTH case, which also catches any value not
			// listed, is a 12 by 12 plate from z 12 to 16, the four pixels next to the south face.
			default -> m_49796_(2, 2, 12, 14, 14, 16);
			case SOUTH -> m_49796_(2, 2, 0, 14, 14, 4);
			// EAST and WEST lay the same plate along x: x 0 to 4 against the west face, and x 12
			// to 16 against the east face.
			case EAST -> m_49796_(0, 2, 2, 4, 14, 14);
			case WEST -> m_49796_(12, 2, 2, 16, 14, 14);
		};
	}

	/**
	 * Both properties must be registered here, because m_61124_ on a property the state lacks
	 * throws in the constructor and in m_5573_.
	 */
	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, WATERLOGGED);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// WATERLOGGED is set only when the fluid already at the target position has exactly the
		// type Fluids.f_76193_. Any other fluid, or none, leaves it false.
		boolean flag = context.m_43725_().m_6425_(context.m_8083_()).m_76152_() == Fluids.f_76193_;
		// Facing is the reverse of the placer's horizontal direction. A player looking north gets
		// SOUTH, whose box lies at z 0 to 4.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_()).m_61124_(WATERLOGGED, flag);
	}

	/**
	 * Rotating or mirroring a structure remaps only FACING; WATERLOGGED stays as it was.
	 */
	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public boolean m_7898_(BlockState blockstate, LevelReader worldIn, BlockPos pos) {
		// Same mounting rule as the sound block: the block behind the alarm must hold it.
		if (worldIn instanceof LevelAccessor world) {
			final int x = pos.m_123341_();
			final int y = pos.m_123342_();
			final int z = pos.m_123343_();
			return SoundBlockOffBlockValidPlacementConditionProcedure.execute(world, x, y, z, blockstate);
		}
		return super.m_7898_(blockstate, worldIn, pos);
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged alarm reports a non-falling source of Fluids.f_76193_, which is what
		// m_7420_ tests for.
		return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction facing, BlockState facingState, LevelAccessor world, BlockPos currentPos, BlockPos facingPos) {
		// The fluid tick is scheduled before the survival check, using the fluid's own delay, so
		// that water keeps flowing around the alarm after each neighbour change.
		if (state.m_61143_(WATERLOGGED))
			world.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(world));
		// If the mounting check now fails, the alarm becomes default air. Otherwise the parent
		// handles the update.
		return !state.m_60710_(world, currentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, facing, facingState, world, currentPos, facingPos);
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Pick-block gives the off alarm's item, not one for this active block.
		return new ItemStack(CctvcraftModBlocks.WALL_ALARM_SYSTEM_OFF.get());
	}

	@Override
	public BlockPathTypes getBlockPathType(BlockState state, BlockGetter world, BlockPos pos, Mob entity) {
		// Mobs always treat this position as blocked when they plan paths.
		return BlockPathTypes.BLOCKED;
	}

	@Override
	public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
		// Only a selected PickaxeItem whose tier value from m_43314_().m_6604_() is at least 1
		// harvests it. A tier value of 0, or any other item, returns false.
		if (player.m_150109_().m_36056_().m_41720_() instanceof PickaxeItem tieredItem)
			return tieredItem.m_43314_().m_6604_() >= 1;
		return false;
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		// Loot table output wins whenever it yields anything. An empty result falls back to one
		// off-alarm item.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(CctvcraftModBlocks.WALL_ALARM_SYSTEM_OFF.get(), 1));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// The first tick is scheduled one game tick ahead, which starts the loop that m_213897_
		// renews. AlarmSystemBlockAddedProcedure then runs at the same coordinates.
		world.m_186460_(pos, this, 1);
		AlarmSystemBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		final int x = pos.m_123341_();
		final int y = pos.m_123342_();
		final int z = pos.m_123343_();
		// Only the world and the coordinates are passed on, so the procedure reads everything else
		// from the world itself.
		AlarmSystemUpdateTickProcedure.execute(world, x, y, z);
		// The procedure swaps the off and on alarm blocks; the new block schedules its own ticks.
		if (world.m_8055_(pos).m_60734_() == this)
			world.m_186460_(pos, this, 1);
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.m_6402_(world, pos, blockstate, entity, itemstack);
		// After the parent handling, the placing entity and the position go to
		// WallAlarmSystemBlockIsPlacedByProcedure.
		WallAlarmSystemBlockIsPlacedByProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}

	@Override
	public MenuProvider m_7246_(BlockState state, Level worldIn, BlockPos pos) {
		// A menu exists only if the block entity at pos implements MenuProvider; otherwise null
		// means no menu opens.
		BlockEntity tileEntity = worldIn.m_7702_(pos);
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	/**
	 * Each alarm gets its own WallAlarmSystemOnBlockEntity, which m_6810_, m_8133_ and m_6782_
	 * later look up by position.
	 */
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new WallAlarmSystemOnBlockEntity(pos, state);
	}

	@Override
	public boolean m_8133_(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
		super.m_8133_(state, world, pos, eventID, eventParam);
		BlockEntity blockEntity = world.m_7702_(pos);
		// Block events are forwarded to the block entity. With no entity present, the event counts
		// as unhandled and returns false.
		return blockEntity == null ? false : blockEntity.m_7531_(eventID, eventParam);
	}

	@Override
	public void m_6810_(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Only a change to a different block counts here. A new facing or water state keeps the
		// same block, so the entity and its items survive.
		if (state.m_60734_() != newState.m_60734_()) {
			BlockEntity blockEntity = world.m_7702_(pos);
			if (blockEntity instanceof WallAlarmSystemOnBlockEntity be) {
				// The contents are scattered at pos and nearby comparators are told to recheck,
				// both before the parent call removes the block entity.
				Containers.m_19002_(world, pos, be);
				world.m_46717_(pos, this);
			}
			super.m_6810_(state, world, pos, newState, isMoving);
		}
	}

	/**
	 * Marks the alarm as a comparator source, which m_6782_ then backs with a value.
	 */
	@Override
	public boolean m_7278_(BlockState state) {
		return true;
	}

	@Override
	public int m_6782_(BlockState blockState, Level world, BlockPos pos) {
		// The level comes from how full the block entity's slots are. It is 0 when no
		// WallAlarmSystemOnBlockEntity sits at pos.
		BlockEntity tileentity = world.m_7702_(pos);
		if (tileentity instanceof WallAlarmSystemOnBlockEntity be)
			return AbstractContainerMenu.m_38938_(be);
		return 0;
	}
}
