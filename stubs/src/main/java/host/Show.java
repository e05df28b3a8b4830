// The host: how data is printed for the player.
package host;

import java.util.stream.Collectors;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ValueTag;

final class Show {
	private Show() {
	}

	/** A compound as key=value pairs, plain values shown as they are. */
	static String values(CompoundTag tag) {
		return tag.m_128431_().stream().map(key -> key + "=" + (tag.m_128423_(key) instanceof ValueTag v ? String.valueOf(v.value()) : String.valueOf(tag.m_128423_(key)))).collect(Collectors.joining(" "));
	}
}
