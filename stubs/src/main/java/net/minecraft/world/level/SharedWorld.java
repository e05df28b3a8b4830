// Stand-in for the game: the one world the server level and the client level both show: blocks, block entities,
// scheduled ticks, entities, game rules and time. A flat floor of stone fills y 60 to 63; air is above.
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
	final List<Entity> entities = new ArrayList<>();
	final GameRules rules = new GameRules();
	final RandomSource random = RandomSource.m_216327_();
	final RegistryAccess registries = new RegistryAccess();
	ServerLevel serverLevel;
	long gameTime;
	long dayTime;
	private long tickOrder;

	/** The world made with the latest server level (the client level made after it shows the same one). */
	public static SharedWorld current() {
		if (current == null)
			current = new SharedWorld();
		return current;
	}

	/** A new world, made by a new server level (and shown by the client levels made after it). */
	public static SharedWorld freshForServer() {
		current = new SharedWorld();
		return current;
	}

	public static void setServerLevel(SharedWorld world, ServerLevel level) {
		world.serverLevel = level;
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
