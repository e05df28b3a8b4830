/*
 * Defines the three-way piece of the electric chain fence: arms toward FACING, toward the side
 * clockwise of it and toward the opposite side, with the remaining side left open. Otherwise it
 * behaves like the other pieces. It runs ChainFenceBlockChangedProcedure when another block
 * becomes it and ChainFenceMainUpdateScriptProcedure on neighbour changes. It gives
 * ELECTRIC_CHAIN_FENCE_DAMAGE to living entities inside, and yields the base ELECTRIC_CHAIN_FENCE
 * item when cloned or when loot is empty.
 */
package net.rensavo.cctvcraft.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;
import net.rensavo.cctvcraft.init.CctvcraftModMobEffects;
import net.rensavo.cctvcraft.procedures.ChainFenceBlockChangedProcedure;
import net.rensavo.cctvcraft.procedures.ChainFenceMainUpdateScriptProcedure;

public class ElectricChainFenceTBlock extends Block {
	/**
	 * Points at the same HorizontalDirectionalBlock field as the other fence classes, so one
	 * FACING is shared.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public ElectricChainFenceTBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60913_(2f, 6f).m_60955_().m_60924_((bs, br, bp) -> false));
		// In the default NORTH state the west side is the open one.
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
		return Shapes.m_83040_();
	}

	// FACING names the first connected side; the shape has an arm toward every connected side.
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Three arms, each 2 units wide and full height, are joined, each running from the centre
		// to a face: north z 0 to 9, east x 7 to 16, south z 7 to 16, west x 0 to 9. The open side
		// is the one counter-clockwise of FACING, so NORTH leaves west open, EAST leaves north,
		// SOUTH leaves east and WEST leaves south.
		return switch (state.m_61143_(FACING)) {
			default -> Shapes.m_83124_(m_49796_(7, 0, 0, 9, 16, 9), m_49796_(7, 0, 7, 16, 16, 9), m_49796_(7, 0, 7, 9, 16, 16));
			case EAST -> Shapes.m_83124_(m_49796_(7, 0, 7, 16, 16, 9), m_49796_(7, 0, 7, 9, 16, 16), m_49796_(0, 0, 7, 9, 16, 9));
			case SOUTH -> Shapes.m_83124_(m_49796_(7, 0, 0, 9, 16, 9), m_49796_(7, 0, 7, 9, 16, 16), m_49796_(0, 0, 7, 9, 16, 9));
			case WEST -> Shapes.m_83124_(m_49796_(7, 0, 0, 9, 16, 9), m_49796_(7, 0, 7, 16, 16, 9), m_49796_(0, 0, 7, 9, 16, 9));
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Since the open side is derived from FACING, rotating FACING turns the whole junction.
		// CLOCKWISE_90 takes NORTH (west open) to EAST (north open), which turns the west gap a
		// quarter turn to the north.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		// Copying any three-way piece gives the base fence item, like every other piece.
		return new ItemStack(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE.get());
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// Only an empty loot result reaches this line, which then yields one base fence item.
		return Collections.singletonList(new ItemStack(CctvcraftModBlocks.ELECTRIC_CHAIN_FENCE.get()));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// A facing change of the same block (the shape scripts turn the piece after placing it)
		// does not start another round of neighbour updates.
		if (oldState.m_60734_() != blockstate.m_60734_())
			ChainFenceBlockChangedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public void m_6861_(BlockState blockstate, Level world, BlockPos pos, Block neighborBlock, BlockPos fromPos, boolean moving) {
		super.m_6861_(blockstate, world, pos, neighborBlock, fromPos, moving);
		// Each neighbour change reruns the main procedure for this position, with no facing or
		// neighbour data passed.
		ChainFenceMainUpdateScriptProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	/**
	 * The super handling runs first. Then only LivingEntity instances whose level returns false
	 * from m_5776_ get the effect.
	 */
	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.m_7892_(blockstate, world, pos, entity);
		// Touching the fence keeps the damage effect running for one more second.
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(CctvcraftModMobEffects.ELECTRIC_CHAIN_FENCE_DAMAGE.get(), 20, 0, false, false));
	}
}
