// Stand-in for the game: the loaded tags (from data/<namespace>/tags/blocks|items/...), by kind and id, that TagKey asks.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public final class Tags {
	private static final Map<String, Map<ResourceLocation, List<String>>> ENTRIES = new HashMap<>();

	private Tags() {
	}

	/** Kind "block"/"blocks" or "item"/"items"; entries are ids, or "#namespace:tag" for the entries of another tag. */
	public static synchronized void load(String kind, ResourceLocation tag, List<String> entries) {
		ENTRIES.computeIfAbsent(kind(kind), k -> new HashMap<>()).computeIfAbsent(tag, t -> new ArrayList<>()).addAll(entries);
	}

	/** The ids in the tag, references followed. */
	public static synchronized Set<ResourceLocation> members(String kind, ResourceLocation tag) {
		Set<ResourceLocation> out = new HashSet<>();
		collect(kind(kind), tag, out, new HashSet<>());
		return out;
	}

	public static boolean contains(String kind, ResourceLocation tag, ResourceLocation id) {
		return id != null && members(kind, tag).contains(id);
	}

	private static void collect(String kind, ResourceLocation tag, Set<ResourceLocation> out, Set<ResourceLocation> seen) {
		if (!seen.add(tag))
			return;
		for (String entry : ENTRIES.getOrDefault(kind, Map.of()).getOrDefault(tag, List.of())) {
			if (entry.startsWith("#"))
				collect(kind, new ResourceLocation(entry.substring(1)), out, seen);
			else
				out.add(new ResourceLocation(entry));
		}
	}

	private static String kind(String kind) {
		return kind.endsWith("s") ? kind.substring(0, kind.length() - 1) : kind;
	}
}
