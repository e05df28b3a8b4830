// Stand-in for the game: the world the server level holds: blocks, block entities, scheduled ticks, entities, game
// rules and time. A flat floor of stone fills y 60 to 63; air is above. The client level holds a copy of its blocks
// and block entity data, brought up to date from the server's by the host; entities, rules and time are shared.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;

public class SharedWorld implements LevelData {
	public static final int FLOOR_TOP = 63;
	public static final int FLOOR_BOTTOM = 60;
	// Made with the first world, which also registers the vanilla blocks (minecraft:air, minecraft:stone, ...).
	private static final BlockState AIR = Blocks.f_50016_.m_49966_();
	private static final BlockState FLOOR = Blocks.f_50069_.m_49966_();
	private static SharedWorld current;
	final Map<BlockPos, BlockState> blocks = new HashMap<>();
	final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	final List<ScheduledTick> ticks = new ArrayList<>();
	final List<Entity> entities;
	final GameRules rules;
	final RandomSource random;
	final RegistryAccess registries;
	/** For the client's copy: the server's world it shows; null for the server's own. */
	private final SharedWorld shown;
	long gameTime;
	long dayTime;
	private long tickOrder;

	private SharedWorld(SharedWorld shown) {
		this.shown = shown;
		this.entities = shown == null ? new ArrayList<>() : shown.entities;
		this.rules = shown == null ? new GameRules() : shown.rules;
		this.random = shown == null ? RandomSource.m_216327_() : shown.random;
		this.registries = shown == null ? new RegistryAccess() : shown.registries;
	}

	/** A new world, made by a new server level (the client level made after it copies this one). */
	public static SharedWorld freshForServer() {
		current = new SharedWorld(null);
		return current;
	}

	/** The client's copy of the latest server level's world, empty until it catches up. */
	public static SharedWorld copyForClient() {
		return new SharedWorld(current != null ? current : freshForServer());
	}

	/**
	 * The client's copy learns what the server's world holds now: its blocks, its block entities' data (loaded into
	 * the client's own block entities, which are made or dropped as the server's are) and the time of day.
	 */
	public void catchUp(Level client) {
		blocks.clear();
		blocks.putAll(shown.blocks);
		blockEntities.entrySet().removeIf(entry -> {
			BlockEntity from = shown.blockEntities.get(entry.getKey());
			boolean gone = from == null || from.m_58901_() || entry.getValue().m_58901_() || from.m_58903_() != entry.getValue().m_58903_();
			if (gone)
				entry.getValue().m_7651_();
			return gone;
		});
		shown.blockEntities.forEach((pos, from) -> {
			if (from.m_58901_())
				return;
			BlockEntity to = blockEntities.get(pos);
			if (to == null && from.m_58900_().m_60734_() instanceof EntityBlock block && (to = block.m_142194_(pos, from.m_58900_())) != null) {
				blockEntities.put(pos, to);
				to.m_142339_(client);
			}
			if (to == null)
				return;
			to.m_155250_(from.m_58900_());
			to.m_142466_(from.m_187482_());
		});
		dayTime = shown.dayTime;
	}

	/** Time moves on one tick, then the block ticks due run, for blocks still there. */
	public static void tickScheduled(SharedWorld world, ServerLevel level) {
		world.gameTime++;
		world.dayTime++;
		for (ScheduledTick tick : world.takeDue()) {
			BlockState state = world.get(tick.pos());
			if (state.m_60713_(tick.block()))
				tick.block().m_213897_(state, level, tick.pos(), world.random);
		}
	}

	public List<Entity> entitiesForHost() {
		return entities;
	}

	BlockState get(BlockPos pos) {
		BlockState state = blocks.get(pos);
		if (state != null)
			return state;
		int y = pos.m_123342_();
		return y <= FLOOR_TOP && y >= FLOOR_BOTTOM ? FLOOR : AIR;
	}

	void put(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
	}

	/** A tick for the block at the position, unless one is already waiting there (as in the game). */
	void schedule(BlockPos pos, Block block, int delay) {
		for (ScheduledTick tick : ticks)
			if (tick.pos.equals(pos) && tick.block == block)
				return;
		ticks.add(new ScheduledTick(pos, block, gameTime + Math.max(1, delay), tickOrder++));
	}

	/** The ticks due now, earliest first, taken off the list. */
	List<ScheduledTick> takeDue() {
		List<ScheduledTick> due = new ArrayList<>();
		for (ScheduledTick tick : ticks)
			if (tick.due <= gameTime)
				due.add(tick);
		ticks.removeAll(due);
		due.sort((a, b) -> a.due != b.due ? Long.compare(a.due, b.due) : Long.compare(a.order, b.order));
		return due;
	}

	@Override
	public GameRules m_5470_() {
		return rules;
	}

	record ScheduledTick(BlockPos pos, Block block, long due, long order) {
	}
}
