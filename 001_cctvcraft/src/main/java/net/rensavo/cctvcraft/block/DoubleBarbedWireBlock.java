/*
 * Defines a block with its own block entity that passes every entity given to m_7892_ to
 * BarbedWireEntityCollidesInTheBlockProcedure, after the superclass handling. When the superclass
 * loot is empty, the drop falls back to one of this block's own item.
 */
package net.rensavo.cctvcraft.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.rensavo.cctvcraft.block.entity.DoubleBarbedWireBlockEntity;
import net.rensavo.cctvcraft.procedures.BarbedWireEntityCollidesInTheBlockProcedure;

/**
 * Entities pass into the wire (it has no collision) and are slowed and hurt while they move in it.
 */
public class DoubleBarbedWireBlock extends Block implements EntityBlock {
	public DoubleBarbedWireBlock() {
		// Compared with the closed gate halves, this chain adds m_60910_ and passes 1f instead of
		// 2f as the first float.
		super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60918_(SoundType.f_56743_).m_60913_(1f, 6f).m_60910_().m_60955_().m_278166_(PushReaction.BLOCK)
				.m_60924_((bs, br, bp) -> false));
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
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		// Loot from the superclass takes precedence; only an empty list yields the single fallback
		// stack.
		return Collections.singletonList(new ItemStack(this, 1));
	}

	@Override
	public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
		super.m_7892_(blockstate, world, pos, entity);
		// Only the entity is handed over, so the procedure gets no world, position or state to
		// tell which wire block it is in.
		BarbedWireEntityCollidesInTheBlockProcedure.execute(entity);
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each wire position gets its own DoubleBarbedWireBlockEntity.
		return new DoubleBarbedWireBlockEntity(pos, state);
	}
}
