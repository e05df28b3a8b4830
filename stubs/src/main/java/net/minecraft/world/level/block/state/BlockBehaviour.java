// Stand-in for the game: what every block does by default, with the hooks block classes override, and its Properties.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Unlike the game, where BlockBehaviour is abstract, this stub class can be made directly; most
 * hooks keep the game's defaults.
 */
public class BlockBehaviour {
	protected final BlockBehaviour.Properties f_60439_;
	protected final boolean f_60443_;

	public BlockBehaviour(BlockBehaviour.Properties properties) {
		this.f_60439_ = properties;
		this.f_60443_ = properties.hasCollision;
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.m_83144_();
	}

	public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return f_60443_ ? state.m_60808_(level, pos) : Shapes.m_83040_();
	}

	public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
		// The game decides this from whether the block's shape is a full cube; this stub uses the
		// occlusion flag instead.
		return !f_60439_.canOcclude && state.m_60819_().m_76178_();
	}

	public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
		// The game returns the maximum only for solid-rendering states, whose occlusion shape must
		// also be a full cube; here the occlusion flag alone decides.
		return f_60439_.canOcclude ? 15 : m_7420_(state, level, pos) ? 0 : 1;
	}

	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	public FluidState m_5888_(BlockState state) {
		return Fluids.f_76191_.m_76145_();
	}

	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
		return true;
	}

	public boolean m_6864_(BlockState state, BlockPlaceContext context) {
		// Ignores the context; the game also refuses when the item being placed is this block's
		// own item.
		return f_60439_.replaceable;
	}

	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		return state;
	}

	public BlockState m_6843_(BlockState state, Rotation rotation) {
		return state;
	}

	public BlockState m_6943_(BlockState state, Mirror mirror) {
		return state;
	}

	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
	}

	/** The block entity goes with the block: removed when another block takes the cell. */
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		if (state.m_155947_() && !newState.m_60713_(state.m_60734_()))
			level.m_46747_(pos);
	}

	public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean moving) {
	}

	public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
	}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	public boolean m_8133_(BlockState state, Level level, BlockPos pos, int id, int param) {
		return false;
	}

	public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
		return null;
	}

	public boolean m_7278_(BlockState state) {
		return false;
	}

	public int m_6782_(BlockState state, Level level, BlockPos pos) {
		return 0;
	}

	/** What the block drops: the stand-in has no loot tables, so nothing unless the block says otherwise. */
	public List<net.minecraft.world.item.ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
		return new java.util.ArrayList<>();
	}

	public static class Properties {
		float destroyTime;
		float explosionResistance;
		SoundType soundType = SoundType.f_56742_;
		MapColor mapColor = MapColor.f_283808_;
		Material material;
		PushReaction pushReaction = PushReaction.NORMAL;
		boolean hasCollision = true;
		boolean canOcclude = true;
		boolean requiresCorrectToolForDrops;
		boolean noLootTable;
		boolean replaceable;
		ToIntFunction<BlockState> lightEmission = state -> 0;
		/**
		 * Here every state conducts redstone by default; the game's default asks whether the
		 * state's collision shape is a full block.
		 */
		BlockBehaviour.StatePredicate isRedstoneConductor = (state, level, pos) -> true;

		private Properties() {
		}

		public static BlockBehaviour.Properties m_284310_() {
			return new BlockBehaviour.Properties();
		}

		public BlockBehaviour.Properties m_60913_(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = Math.max(0, explosionResistance);
			return this;
		}

		public BlockBehaviour.Properties m_60966_() {
			return m_60913_(0, 0);
		}

		public BlockBehaviour.Properties m_60918_(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		public BlockBehaviour.Properties m_284180_(MapColor mapColor) {
			this.mapColor = mapColor;
			return this;
		}

		public BlockBehaviour.Properties m_278166_(PushReaction pushReaction) {
			this.pushReaction = pushReaction;
			return this;
		}

		public BlockBehaviour.Properties m_60955_() {
			this.canOcclude = false;
			return this;
		}

		public BlockBehaviour.Properties m_60910_() {
			this.hasCollision = false;
			this.canOcclude = false;
			return this;
		}

		public BlockBehaviour.Properties m_60999_() {
			this.requiresCorrectToolForDrops = true;
			return this;
		}

		public BlockBehaviour.Properties m_222994_() {
			this.noLootTable = true;
			return this;
		}

		public BlockBehaviour.Properties m_280170_() {
			this.replaceable = true;
			return this;
		}

		public BlockBehaviour.Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
			this.lightEmission = lightEmission;
			return this;
		}

		public BlockBehaviour.Properties m_60924_(BlockBehaviour.StatePredicate isRedstoneConductor) {
			this.isRedstoneConductor = isRedstoneConductor;
			return this;
		}

		/** Sets the 1.19 material (the stand-in's vanilla blocks). */
		public BlockBehaviour.Properties materialForHost(Material material) {
			this.material = material;
			return this;
		}

		public Material materialForHost() {
			return material;
		}

		public boolean replaceableForHost() {
			return replaceable;
		}

		public boolean requiresCorrectToolForHost() {
			return requiresCorrectToolForDrops;
		}
	}

	@FunctionalInterface
	public interface StatePredicate {
		boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
	}
}
