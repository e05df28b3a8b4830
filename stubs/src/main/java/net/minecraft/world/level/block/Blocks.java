// Stand-in for the game: the vanilla blocks the mod and the world need (air, the stone floor, water, lava, fire), registered under minecraft:.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", new AirBlock());
	public static final Block AIR = f_50016_;
	public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60999_().m_60913_(1.5F, 6.0F)));
	public static final Block f_49990_ = register("water", new LiquidBlock(() -> Fluids.f_76193_, Material.f_76305_));
	public static final Block WATER = f_49990_;
	public static final Block f_49991_ = register("lava", new LiquidBlock(() -> Fluids.f_76195_, Material.f_76307_));
	public static final Block f_50083_ = register("fire", new FireBlock());

	private static Block register(String name, Block block) {
		ResourceLocation key = new ResourceLocation("minecraft", name);
		if (!ForgeRegistries.BLOCKS.containsKey(key))
			ForgeRegistries.BLOCKS.register(key, block);
		return block;
	}

	private static BlockBehaviour.Properties passable(Material material) {
		return BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_222994_().m_280170_().materialForHost(material);
	}

	static class AirBlock extends Block {
		AirBlock() {
			super(passable(Material.f_76296_));
		}

		@Override
		public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
			return Shapes.m_83040_();
		}

		@Override
		public RenderShape m_7514_(BlockState state) {
			return RenderShape.INVISIBLE;
		}

		@Override
		public boolean isAirForHost() {
			return true;
		}
	}

	static class LiquidBlock extends Block {
		private final java.util.function.Supplier<FlowingFluid> fluid;

		LiquidBlock(java.util.function.Supplier<FlowingFluid> fluid, Material material) {
			super(passable(material));
			this.fluid = fluid;
		}

		@Override
		public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
			return Shapes.m_83040_();
		}

		/**
		 * Gives the supplier's fluid state and ignores the block state passed in. In the game, a
		 * liquid block's state carries a level property, and that level picks which fluid state is
		 * returned, so flowing liquid differs from a source block.
		 */
		@Override
		public FluidState m_5888_(BlockState state) {
			return fluid.get().m_76068_(false);
		}
	}

	/** Fire: stands on a block with a sturdy top (the stand-in has no burning blocks to cling to sideways). */
	static class FireBlock extends Block {
		FireBlock() {
			super(passable(Material.f_76309_).m_60953_(state -> 15));
			m_49959_(f_49792_.m_61090_().m_61124_(BlockStateProperties.f_61416_, 0).m_61124_(BlockStateProperties.f_61368_, false).m_61124_(BlockStateProperties.f_61369_, false)
					.m_61124_(BlockStateProperties.f_61370_, false).m_61124_(BlockStateProperties.f_61371_, false).m_61124_(BlockStateProperties.f_61366_, false));
		}

		@Override
		protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
			builder.m_61104_(BlockStateProperties.f_61416_, BlockStateProperties.f_61368_, BlockStateProperties.f_61369_, BlockStateProperties.f_61370_, BlockStateProperties.f_61371_, BlockStateProperties.f_61366_);
		}

		@Override
		public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
			return Shapes.m_83040_();
		}

		@Override
		public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
			BlockPos below = pos.m_7495_();
			return level.m_8055_(below).m_60783_(level, below, Direction.UP);
		}

		@Override
		public boolean m_6864_(BlockState state, BlockPlaceContext context) {
			return true;
		}
	}
}
