// Stand-in for the game: the server's level: it owns the world the client level copies, runs its scheduled
// ticks and entities when the host ticks it, and keeps its saved data.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.SharedWorld;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	/** A new world (the client level made after this one copies it). */
	public ServerLevel(MinecraftServer server) {
		super(false, server, SharedWorld.freshForServer());
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	public MinecraftServer getServer() {
		return m_7654_();
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		List<ServerPlayer> players = new ArrayList<>();
		if (m_7654_() != null)
			for (ServerPlayer player : m_7654_().getPlayers())
				if (player.m_9236_() == this)
					players.add(player);
		return players;
	}

	@Override
	protected List<? extends Player> playersForHost() {
		return m_6907_();
	}

	/**
	 * Fixed here, whatever the place; the game works it out from the difficulty, the time of day
	 * and how long the chunk has been lived in.
	 */
	public DifficultyInstance m_6436_(BlockPos pos) {
		return new DifficultyInstance(2.0F);
	}

	/** One game tick of the world: time moves on, then the scheduled block ticks due now run. */
	public void tickScheduled() {
		SharedWorld.tickScheduled(world, this);
	}

	/** The entities tick (the removed ones leave), then each entity and player is inside the blocks it touches. */
	public void tickEntities() {
		for (Entity entity : new ArrayList<>(world.entitiesForHost()))
			if (!entity.m_213877_())
				entity.m_8119_();
		world.entitiesForHost().removeIf(Entity::m_213877_);
		List<Entity> inside = new ArrayList<>(world.entitiesForHost());
		inside.addAll(m_6907_());
		for (Entity entity : inside) {
			AABB box = entity.m_20191_();
			for (int x = (int) Math.floor(box.minX); x <= (int) Math.floor(box.maxX - 1.0E-7); x++)
				for (int y = (int) Math.floor(box.minY); y <= (int) Math.floor(box.maxY - 1.0E-7); y++)
					for (int z = (int) Math.floor(box.minZ); z <= (int) Math.floor(box.maxZ - 1.0E-7); z++) {
						BlockPos pos = new BlockPos(x, y, z);
						BlockState state = m_8055_(pos);
						if (!entity.m_213877_())
							state.m_60734_().m_7892_(state, this, pos, entity);
					}
		}
	}

	/** The host's tick: tickScheduled, then tickEntities. */
	public void tickForHost() {
		tickScheduled();
		tickEntities();
	}
}
