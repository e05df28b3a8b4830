/*
 * Provides a light block that has no model and drops nothing, and drives it with a one-tick loop.
 * Placing it queues a tick and runs DroneFlashlightLightBlockAddedProcedure. Each tick runs
 * DroneFlashlightLightUpdateTickProcedure and queues the next tick only while this block still
 * stands at the position, so removing the block ends the loop at the following check. Each
 * position gets its own DroneFlashlightLightBlockEntity.
 */
package net.rensavo.cctvcraft.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.rensavo.cctvcraft.block.entity.DroneFlashlightLightBlockEntity;
import net.rensavo.cctvcraft.procedures.DroneFlashlightLightBlockAddedProcedure;
import net.rensavo.cctvcraft.procedures.DroneFlashlightLightUpdateTickProcedure;

/**
 * Invisible light left in the beam of a drone flashlight. It goes out by itself a few ticks after
 * the flashlight stops refreshing it (block entity Delay).
 */
public class DroneFlashlightLightBlock extends Block implements EntityBlock {
	public DroneFlashlightLightBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60910_().m_60955_().m_60953_(s -> 15).m_60966_().m_222994_().m_280170_());
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		// INVISIBLE draws no model for any state of this block.
		return RenderShape.INVISIBLE;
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
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.m_83040_();
	}

	@Override
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		// The empty list skips the super loot lookup entirely, so breaking a light yields no item
		// whatever the loot table says.
		return Collections.emptyList();
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// The tick is queued with a delay of 1 before the added procedure runs, so the loop starts
		// on the next tick even if that procedure changes other blocks.
		world.m_186460_(pos, this, 1);
		DroneFlashlightLightBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		DroneFlashlightLightUpdateTickProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		// The block at pos is read again after the update procedure has run. If it is now another
		// block, no tick is queued and the loop stops; a light that is still there asks for
		// another tick one step later.
		if (world.m_8055_(pos).m_60734_() == this)
			world.m_186460_(pos, this, 1);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return new DroneFlashlightLightBlockEntity(pos, state);
	}
}
