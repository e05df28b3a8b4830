// Stand-in for the game: runs the commands the mod sends (tp, clone); each run is printed as [command] text.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import host.Output;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Commands {
	/** Runs the command (a leading / is dropped); 1 when it did its work, 0 otherwise. */
	public int m_230957_(CommandSourceStack source, String command) {
		// The source's permission level is never checked here, unlike the game, which refuses
		// commands above it.
		String text = command.startsWith("/") ? command.substring(1) : command;
		Output.print("[command] " + text);
		String[] args = text.trim().split("\\s+");
		try {
			// Only tp and clone do anything here; any other command returns 0 with no effect,
			// unlike the game, which runs all its commands.
			return switch (args[0]) {
				case "tp", "teleport" -> teleport(source, args);
				case "clone" -> cloneBlocks(source, args);
				default -> 0;
			};
		} catch (RuntimeException e) {
			Output.print("[command] failed: " + e.getMessage());
			return 0;
		}
	}

	public int performPrefixedCommand(CommandSourceStack source, String command) {
		return m_230957_(source, command);
	}

	/** tp [target] x y z [yaw pitch]; ~ is relative to the source's position. */
	private int teleport(CommandSourceStack source, String[] args) {
		List<Entity> targets;
		int at;
		if (args.length == 4 || args.length == 6) {
			targets = source.m_81373_() == null ? List.of() : List.of(source.m_81373_());
			at = 1;
		} else {
			targets = select(source, args[1]);
			at = 2;
		}
		Vec3 origin = source.m_81371_();
		double x = coordinate(args[at], origin.x);
		double y = coordinate(args[at + 1], origin.y);
		double z = coordinate(args[at + 2], origin.z);
		for (Entity target : targets) {
			float yRot = args.length > at + 3 ? (float) coordinate(args[at + 3], target.m_146908_()) : target.m_146908_();
			float xRot = args.length > at + 4 ? (float) coordinate(args[at + 4], target.m_146909_()) : target.m_146909_();
			if (target instanceof ServerPlayer player)
				player.f_8906_.m_9774_(x, y, z, yRot, xRot);
			else
				target.m_7678_(x, y, z, yRot, xRot);
		}
		return targets.isEmpty() ? 0 : 1;
	}

	private static double coordinate(String arg, double origin) {
		if (arg.startsWith("~"))
			return origin + (arg.length() == 1 ? 0 : Double.parseDouble(arg.substring(1)));
		return Double.parseDouble(arg);
	}

	/** @s the source entity, @p the nearest player, @a all players, else a player name. */
	private static List<Entity> select(CommandSourceStack source, String selector) {
		List<ServerPlayer> players = source.m_81377_() == null ? List.of() : source.m_81377_().getPlayers();
		List<Entity> found = new ArrayList<>();
		switch (selector) {
			case "@s" -> {
				if (source.m_81373_() != null)
					found.add(source.m_81373_());
			}
			case "@p" -> players.stream().min((a, b) -> Double.compare(a.m_20182_().m_82557_(source.m_81371_()), b.m_20182_().m_82557_(source.m_81371_()))).ifPresent(found::add);
			case "@a" -> found.addAll(players);
			default -> players.stream().filter(p -> p.m_36316_().getName().equals(selector)).forEach(found::add);
		}
		return found;
	}

	/**
	 * clone x1 y1 z1 x2 y2 z2 x y z [replace|masked] [normal|force|move]: copies the box (states and block entity data)
	 * to the box whose lowest corner is x y z; masked leaves air out; move turns the source into air first.
	 */
	private int cloneBlocks(CommandSourceStack source, String[] args) {
		ServerLevel level = source.m_81372_();
		Vec3 origin = source.m_81371_();
		int[] c = new int[9];
		double[] o = {origin.x, origin.y, origin.z};
		for (int i = 0; i < 9; i++)
			c[i] = (int) Math.floor(coordinate(args[1 + i], o[i % 3]));
		boolean masked = args.length > 10 && args[10].equals("masked");
		boolean move = args.length > 11 && args[11].equals("move");
		int minX = Math.min(c[0], c[3]), minY = Math.min(c[1], c[4]), minZ = Math.min(c[2], c[5]);
		int maxX = Math.max(c[0], c[3]), maxY = Math.max(c[1], c[4]), maxZ = Math.max(c[2], c[5]);
		List<BlockPos> from = new ArrayList<>();
		List<BlockPos> to = new ArrayList<>();
		List<BlockState> states = new ArrayList<>();
		List<CompoundTag> data = new ArrayList<>();
		// No cap on the box volume and no loaded-area check here, unlike the game's clone, which
		// refuses boxes that are too large.
		for (int x = minX; x <= maxX; x++)
			for (int y = minY; y <= maxY; y++)
				for (int z = minZ; z <= maxZ; z++) {
					BlockPos pos = new BlockPos(x, y, z);
					BlockState state = level.m_8055_(pos);
					if (masked && state.m_60795_())
						continue;
					BlockEntity blockEntity = level.m_7702_(pos);
					from.add(pos);
					to.add(new BlockPos(c[6] + x - minX, c[7] + y - minY, c[8] + z - minZ));
					states.add(state);
					data.add(blockEntity == null ? null : blockEntity.m_187482_());
				}
		if (move)
			for (BlockPos pos : from)
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
		for (int i = 0; i < to.size(); i++) {
			level.m_7731_(to.get(i), states.get(i), 2);
			BlockEntity blockEntity = level.m_7702_(to.get(i));
			if (blockEntity != null && data.get(i) != null)
				blockEntity.m_142466_(data.get(i));
		}
		return to.isEmpty() ? 0 : 1;
	}
}
