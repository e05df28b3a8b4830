/*
 * Defines the lower half of the open double chain fence gate. Its constructor adds m_60910_, which
 * the closed halves do not use. m_5940_ returns a thin panel pushed against one edge and turned
 * with FACING, and m_5909_ returns an empty shape. Placement only sets FACING: it neither checks
 * the block above nor places a top half. Pick-block and the fallback drop both give the closed
 * DOBULE_CHAIN_FENCE_GATE_BOTTOM item. Breaking runs the shared gate destroy procedure before the
 * superclass, and only when world.m_5776_() is false.
 */
package net.rensavo.cctvcraft.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.rensavo.cctvcraft.block.entity.DoubleChainFenceGateOpenBottomBlockEntity;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;
import net.rensavo.cctvcraft.procedures.DobuleChainFenceGateBlockDestroyedProcedure;

public class DoubleChainFenceGateOpenBottomBlock extends Block implements EntityBlock {
	/**
	 * FACING holds only horizontal directions, with NORTH as the constructor default.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public DoubleChainFenceGateOpenBottomBlock() {
		// The m_60910_ call in this chain is what sets it apart from the closed gate halves'
		// properties.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60913_(2f, 6f).m_60910_().m_60955_().m_278166_(PushReaction.BLOCK)
				.m_60924_((bs, br, bp) -> false));
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The empty shape is returned for every state.
		return Shapes.m_83040_();
	}

	// The open gate stands swung away from FACING, hinged on one side.
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// NORTH (the default arm) gives x 0–2, z 0–9. EAST gives x 7–16, z 0–2, SOUTH gives x
		// 14–16, z 7–16, and WEST gives x 0–9, z 14–16. Each box is the previous one turned a
		// quarter clockwise about the block centre, so (x,z) maps to (16−z, x).
		return switch (state.m_61143_(FACING)) {
			default -> m_49796_(0, 0, 0, 2, 16, 9);
			case EAST -> m_49796_(7, 0, 0, 16, 16, 2);
			case SOUTH -> m_49796_(14, 0, 7, 16, 16, 16);
			case WEST -> m_49796_(0, 0, 14, 9, 16, 16);
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Unlike the closed lower half, this placement does no room check and adds no partner
		// above.
		return this.m_49966_().m_61124_(FACING, context.m_8125_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// A clockwise quarter turn moves NORTH to EAST, which also swaps the panel to the EAST box
		// above.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Pick-block gives the closed lower-half item, the one item whose placement builds both
		// halves.
		return new ItemStack(CctvcraftModBlocks.DOBULE_CHAIN_FENCE_GATE_BOTTOM.get());
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// Breaking the open gate returns the same closed-gate item, so its open form never appears
		// as a drop.
		return Collections.singletonList(new ItemStack(CctvcraftModBlocks.DOBULE_CHAIN_FENCE_GATE_BOTTOM.get()));
	}

	@Override
	public void m_5707_(Level world, BlockPos pos, BlockState blockstate, Player entity) {
		// Runs before this half is removed: the procedure tells the halves apart by the block here.
		if (!world.m_5776_())
			DobuleChainFenceGateBlockDestroyedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		// The superclass runs only after the procedure has seen this block still in place.
		super.m_5707_(world, pos, blockstate, entity);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each open lower half gets its own DoubleChainFenceGateOpenBottomBlockEntity.
		return new DoubleChainFenceGateOpenBottomBlockEntity(pos, state);
	}
}
