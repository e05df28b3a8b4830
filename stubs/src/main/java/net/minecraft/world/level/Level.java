// Stand-in for the game: a level, on the server or the client side, each with its SharedWorld (the client's is a copy
// of the server's, brought up to date by the host). Block hooks (onRemove, onPlace, neighbour updates, scheduled
// ticks) run on the server side, as in the game.
package net.minecraft.world.level;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

import host.Output;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {
	private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};
	private static final Direction[] SHAPE_ORDER = {Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP};
	public final boolean isClientSide;
	private final MinecraftServer server;
	protected final SharedWorld world;
	private final Deque<NeighborUpdate> updateStack = new ArrayDeque<>();
	private final List<NeighborUpdate> addedThisLayer = new ArrayList<>();
	private int updateCount;

	protected Level(boolean clientSide, MinecraftServer server, SharedWorld world) {
		this.isClientSide = clientSide;
		this.server = server;
		this.world = world;
	}

	@Override
	public boolean m_5776_() {
		return isClientSide;
	}

	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return world.get(pos);
	}

	/**
	 * The block entity at the position; made at once when the block there has one and it is missing, as in the game.
	 * One marked removed is dropped from the store and gives null, as in the game.
	 */
	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		BlockEntity blockEntity = world.blockEntities.get(pos);
		if (blockEntity != null && blockEntity.m_58901_()) {
			world.blockEntities.remove(pos);
			return null;
		}
		if (blockEntity == null) {
			BlockState state = world.get(pos);
			if (state.m_60734_() instanceof EntityBlock entityBlock) {
				blockEntity = entityBlock.m_142194_(pos, state);
				if (blockEntity != null)
					m_151523_(blockEntity);
			}
		}
		return blockEntity;
	}

	public void m_151523_(BlockEntity blockEntity) {
		// Stored even when the block there has no block entity; the game's chunk refuses one then.
		BlockPos pos = blockEntity.m_58899_();
		BlockEntity old = world.blockEntities.put(pos, blockEntity);
		if (old != null && old != blockEntity)
			old.m_7651_();
		blockEntity.m_142339_(this);
		blockEntity.m_6339_();
		blockEntity.onLoad();
	}

	public void m_46747_(BlockPos pos) {
		BlockEntity blockEntity = world.blockEntities.remove(pos);
		if (blockEntity != null)
			blockEntity.m_7651_();
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		return m_6933_(pos, state, flags, 512);
	}

	/**
	 * Sets the block. On the server the old block's onRemove and the new block's onPlace run; the new block's
	 * block entity is made (or given the new state). Flag 1 tells the six neighbours (neighborChanged), flag 16
	 * leaves the neighbours' shapes alone (updateShape otherwise), flag 64 means the block is moved.
	 */
	public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
		BlockState old = world.get(pos);
		if (old == state)
			return false;
		boolean moving = (flags & 64) != 0;
		Block block = state.m_60734_();
		world.put(pos, state);
		if (!isClientSide)
			old.m_60734_().m_6810_(old, this, pos, state, moving);
		else if (old.m_60734_() != block && old.m_155947_())
			m_46747_(pos);
		if (!world.get(pos).m_60713_(block))
			return false;
		if (!isClientSide)
			block.m_6807_(state, this, pos, old, moving);
		if (state.m_155947_()) {
			BlockEntity blockEntity = world.blockEntities.get(pos);
			if (blockEntity == null)
				m_7702_(pos);
			else
				blockEntity.m_155250_(state);
		}
		if (world.get(pos) == state) {
			if ((flags & 2) != 0)
				m_7260_(pos, old, state, flags);
			if ((flags & 1) != 0) {
				m_46672_(pos, old.m_60734_());
				if (!isClientSide && state.m_60734_().m_7278_(state))
					m_46717_(pos, block);
			}
			// The game also runs the old and new states' indirect shape updates here; only the
			// direct ones run.
			if ((flags & 16) == 0 && recursionLeft > 0)
				updateNeighbourShapes(pos, state, flags & ~(1 | 32), recursionLeft - 1);
		}
		return true;
	}

	private void updateNeighbourShapes(BlockPos pos, BlockState state, int flags, int recursionLeft) {
		for (Direction direction : SHAPE_ORDER) {
			BlockPos neighborPos = pos.m_121945_(direction);
			addAndRun(level -> {
				BlockState neighbor = world.get(neighborPos);
				BlockState updated = neighbor.m_60734_().m_7417_(neighbor, direction.m_122424_(), state, this, neighborPos, pos);
				if (updated != neighbor) {
					if (updated.m_60795_()) {
						if (!isClientSide)
							destroyBlock(neighborPos, (flags & 32) == 0, null, recursionLeft);
					} else {
						m_6933_(neighborPos, updated, flags & ~32, recursionLeft);
					}
				}
				return false;
			});
		}
	}

	/**
	 * Runs a neighbour or shape update as the game's collecting updater does: at once when no update is running,
	 * otherwise after the running update's current step, before its next one (depth first, without deep recursion).
	 */
	private void addAndRun(NeighborUpdate update) {
		boolean nested = updateCount > 0;
		// No chain limit here; past its maximum chained count the game skips the rest and logs an
		// error.
		updateCount++;
		if (nested)
			addedThisLayer.add(update);
		else
			updateStack.push(update);
		if (nested)
			return;
		try {
			while (!updateStack.isEmpty() || !addedThisLayer.isEmpty()) {
				for (int i = addedThisLayer.size() - 1; i >= 0; i--)
					updateStack.push(addedThisLayer.get(i));
				addedThisLayer.clear();
				NeighborUpdate current = updateStack.peek();
				while (addedThisLayer.isEmpty()) {
					if (!current.runNext(this)) {
						updateStack.pop();
						break;
					}
				}
			}
		} finally {
			updateStack.clear();
			addedThisLayer.clear();
			updateCount = 0;
		}
	}

	/** One step of an update; true while it has more steps. */
	private interface NeighborUpdate {
		boolean runNext(Level level);
	}

	/** Tells the six neighbours that the block at the position changed (server side). */
	public void m_46672_(BlockPos pos, Block changed) {
		int[] next = {0};
		addAndRun(level -> {
			neighborChangedNow(pos.m_121945_(UPDATE_ORDER[next[0]]), changed, pos);
			return ++next[0] < UPDATE_ORDER.length;
		});
	}

	private void neighborChangedNow(BlockPos pos, Block changed, BlockPos fromPos) {
		if (isClientSide)
			return;
		BlockState state = world.get(pos);
		state.m_60734_().m_6861_(state, this, pos, changed, fromPos, false);
	}

	/** For comparators; the stand-in has none, so nothing listens. */
	public void m_46717_(BlockPos pos, Block block) {
	}

	/** Sends the block to the clients; they share the world here, so nothing is sent. */
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	@Override
	public boolean m_46961_(BlockPos pos, boolean drop) {
		return destroyBlock(pos, drop, null, 512);
	}

	/** Breaks the block: its drops fall as item entities (server side) and its fluid, if any, stays. */
	private boolean destroyBlock(BlockPos pos, boolean drop, Entity breaker, int recursionLeft) {
		BlockState state = world.get(pos);
		if (state.m_60795_())
			return false;
		// No break particles or sound here; the game sends a level event for them, except for
		// fire.
		if (drop) {
			BlockEntity blockEntity = state.m_155947_() ? m_7702_(pos) : null;
			Block.m_49892_(state, this, pos, blockEntity);
		}
		return m_6933_(pos, state.m_60819_().m_76188_(), 3, recursionLeft);
	}

	@Override
	public LevelData m_6106_() {
		return world;
	}

	@Override
	public RandomSource m_213780_() {
		return world.random;
	}

	/** Day while the sun is up (time of day 23460 to 12542, as the sky darkens). */
	public boolean m_46461_() {
		// Weather is ignored; the game's check rests on sky darkness, which rain and thunder
		// raise.
		long time = world.dayTime % 24000;
		return time < 12542 || time >= 23460;
	}

	@Override
	public boolean m_45527_(BlockPos pos) {
		int top = SharedWorld.FLOOR_TOP;
		for (BlockPos placed : world.blocks.keySet())
			top = Math.max(top, placed.m_123342_());
		for (int y = pos.m_123342_(); y <= top; y++) {
			BlockPos above = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
			BlockState state = world.get(above);
			if (!state.m_60795_() && !state.m_60734_().m_7420_(state, this, above))
				return false;
		}
		return true;
	}

	public void m_186460_(BlockPos pos, Block block, int delay) {
		if (!isClientSide)
			world.schedule(pos, block, delay);
	}

	/** Fluids do not flow in the stand-in: a fluid tick changes nothing. */
	@Override
	public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
	}

	public boolean m_7967_(Entity entity) {
		if (world.entities.contains(entity))
			return false;
		world.entities.add(entity);
		return true;
	}

	public boolean addFreshEntity(Entity entity) {
		return m_7967_(entity);
	}

	/** For the host: the entities in the world (players are kept by the host). */
	public List<Entity> entitiesForHost() {
		return world.entities;
	}

	/** The players this side sees. */
	protected List<? extends Player> playersForHost() {
		return List.of();
	}

	@Override
	public List<? extends Player> m_6907_() {
		return playersForHost();
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		List<Entity> all = new ArrayList<>(world.entities);
		all.addAll(playersForHost());
		for (Entity entity : all)
			if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(area) && filter.test(type.cast(entity)))
				found.add(type.cast(entity));
		return found;
	}

	public RegistryAccess m_9598_() {
		return world.registries;
	}

	/** Played for everyone near; the host prints it once, from the server side. */
	@Override
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		if (!isClientSide)
			Output.print("[sound] " + sound.m_11660_() + " " + x + " " + y + " " + z + " " + volume + " " + pitch);
	}

	/** Heard only by this client; the host prints sounds from the server side, so nothing is printed. */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		m_7785_(x, y, z, sound, source, volume, pitch, distanceDelay);
	}

	/**
	 * An explosion (server side): printed; the living entities within twice the radius are hurt, less with distance
	 * (as in the game, with nothing shielding them), and every block within the radius is removed.
	 */
	public void m_254849_(Entity source, double x, double y, double z, float radius, Level.ExplosionInteraction interaction) {
		if (isClientSide)
			return;
		Output.print("[explosion] " + x + " " + y + " " + z + " " + radius);
		double reach = radius * 2.0;
		for (LivingEntity entity : m_6443_(LivingEntity.class, new AABB(x - reach, y - reach, z - reach, x + reach, y + reach, z + reach), e -> true)) {
			double dx = entity.m_20185_() - x, dy = entity.m_20186_() - y, dz = entity.m_20189_() - z;
			double impact = 1.0 - Math.sqrt(dx * dx + dy * dy + dz * dz) / reach;
			if (impact >= 0)
				entity.m_6469_(new DamageSource("explosion", source, source), (int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
		}
		if (interaction == ExplosionInteraction.NONE)
			return;
		// Unlike the game, blast resistance, drops and fire are ignored.
		int r = (int) Math.ceil(radius);
		BlockPos center = new BlockPos(x, y, z);
		for (int dx = -r; dx <= r; dx++)
			for (int dy = -r; dy <= r; dy++)
				for (int dz = -r; dz <= r; dz++) {
					BlockPos pos = new BlockPos(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
					double ox = pos.m_123341_() + 0.5 - x, oy = pos.m_123342_() + 0.5 - y, oz = pos.m_123343_() + 0.5 - z;
					if (ox * ox + oy * oy + oz * oz <= radius * radius && !world.get(pos).m_60795_())
						m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
				}
	}

	public enum ExplosionInteraction {
		/**
		 * The game also has BLOCK and MOB.
		 */
		NONE, TNT
	}
}
