/*
 * Places a drone block that keeps a FACING direction, NORTH by default and set from the placer
 * when it is put down. Placement schedules a tick one game tick later, and each tick passes the
 * server world, integer coordinates and state to DroneUpdateTickScriptProcedure. Item placement
 * stores the stack's name text under "Name" in the block entity's persistent data, and a player
 * breaking it triggers DroneBlockDestroyedByPlayerProcedure first. Both the copy item and the drop
 * fallback give BLUE_DRONE, not this block.
 */
package net.rensavo.cctvcraft.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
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
import net.minecraft.world.phys.shapes.VoxelShape;
import net.rensavo.cctvcraft.block.entity.BlueDroneOnBlockEntity;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;
import net.rensavo.cctvcraft.procedures.DroneBlockDestroyedByPlayerProcedure;
import net.rensavo.cctvcraft.procedures.DroneUpdateTickScriptProcedure;

public class BlueDroneOnBlock extends Block implements EntityBlock {
	/**
	 * Reuses the property object held by HorizontalDirectionalBlock rather than making a new one.
	 */
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

	public BlueDroneOnBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60913_(2f, 6f).m_60955_().m_278166_(PushReaction.BLOCK)
				.m_60924_((bs, br, bp) -> false));
		// Setting FACING here works only because the override below passes FACING to the state
		// builder; a property the definition lacks cannot be set.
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

	/**
	 * In sixteenths of a block the box runs from 2 to 14 on x and z and from 5 to 12 on y. That is
	 * 0.125 to 0.875 and 0.3125 to 0.75 blocks, whatever FACING holds.
	 */
	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// The body sits above its guns' muzzles (a quarter block up), so its rounds leave the block.
		return m_49796_(2, 5, 2, 14, 12, 14);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// The drone looks toward the player who placed it; its forward moves follow FACING.
		return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	/**
	 * Only FACING is turned; the box above is square in x and z, so it needs no turning.
	 */
	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	/**
	 * Whatever the state, hit or player, the copy is a single BLUE_DRONE stack, never one of this
	 * block.
	 */
	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		return new ItemStack(CctvcraftModBlocks.BLUE_DRONE.get());
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		// An empty inherited list is replaced by one BLUE_DRONE stack rather than this block,
		// matching the copy item above.
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return Collections.singletonList(new ItemStack(CctvcraftModBlocks.BLUE_DRONE.get()));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// This first schedule starts the tick loop below; the 1 is the delay, so the script first
		// runs one game tick after the block appears.
		world.m_186460_(pos, this, 1);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		DroneUpdateTickScriptProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), blockstate);
		// The tick script may have swapped the drone for its on/off twin or sent it home; the block
		// placed there schedules its own ticks.
		if (world.m_8055_(pos).m_60734_() == this)
			world.m_186460_(pos, this, 1);
	}

	@Override
	public void m_6402_(Level world, BlockPos pos, BlockState blockstate, LivingEntity entity, ItemStack itemstack) {
		super.m_6402_(world, pos, blockstate, entity, itemstack);
		BlockEntity _be = world.m_7702_(pos);
		// If there is no block entity at pos, the name is simply not stored.
		if (_be != null)
			_be.getPersistentData().m_128359_("Name", itemstack.m_41611_().getString());
	}

	@Override
	public void m_5707_(Level world, BlockPos pos, BlockState blockstate, Player entity) {
		// The procedure runs before the inherited method and gets only the world and integer
		// coordinates, not the player.
		DroneBlockDestroyedByPlayerProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		super.m_5707_(world, pos, blockstate, entity);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new BlueDroneOnBlockEntity(pos, state);
	}
}
