// Stand-in for the game: the game rules: a registry of keys with their types, and one value of each per world.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {
	private static final Map<GameRules.Key<?>, GameRules.Type<?>> TYPES = new LinkedHashMap<>();
	private final Map<GameRules.Key<?>, GameRules.Value<?>> rules = new LinkedHashMap<>();

	public GameRules() {
		TYPES.forEach((key, type) -> rules.put(key, type.createRule()));
	}

	public static <T extends GameRules.Value<T>> GameRules.Key<T> m_46189_(String name, GameRules.Category category, GameRules.Type<T> type) {
		GameRules.Key<T> key = new GameRules.Key<>(name, category);
		if (TYPES.putIfAbsent(key, type) != null)
			throw new IllegalStateException("Duplicate game rule registration for " + name);
		return key;
	}

	/** The value of the rule, made from its type's default when the rule was registered after this world began. */
	@SuppressWarnings("unchecked")
	public <T extends GameRules.Value<T>> T m_46170_(GameRules.Key<T> key) {
		return (T) rules.computeIfAbsent(key, k -> TYPES.get(k).createRule());
	}

	public int m_46215_(GameRules.Key<GameRules.IntegerValue> key) {
		return m_46170_(key).m_46288_();
	}

	public int getInt(GameRules.Key<GameRules.IntegerValue> key) {
		return m_46215_(key);
	}

	/** For the host's gamerule command: the rule's value as text, or null when no rule has the name. */
	public String getForHost(String name) {
		for (GameRules.Key<?> key : TYPES.keySet())
			if (key.m_46328_().equals(name))
				return m_46170_((GameRules.Key) key).m_5831_();
		return null;
	}

	/** For the host's gamerule command: sets the rule from text; false when no rule has the name. */
	public boolean setForHost(String name, String value) {
		for (GameRules.Key<?> key : TYPES.keySet())
			if (key.m_46328_().equals(name)) {
				m_46170_((GameRules.Key) key).m_7377_(value);
				return true;
			}
		return false;
	}

	public enum Category {
		/**
		 * The game has more, such as PLAYER and MOBS.
		 */
		UPDATES, MISC
	}

	public static final class Key<T extends GameRules.Value<T>> {
		private final String id;
		private final GameRules.Category category;

		public Key(String id, GameRules.Category category) {
			this.id = id;
			this.category = category;
		}

		public String m_46328_() {
			return id;
		}

		@Override
		public String toString() {
			return id;
		}
	}

	public static class Type<T extends GameRules.Value<T>> {
		private final Supplier<T> constructor;

		Type(Supplier<T> constructor) {
			this.constructor = constructor;
		}

		public T createRule() {
			return constructor.get();
		}
	}

	public abstract static class Value<T extends GameRules.Value<T>> {
		/** The value as text. */
		public abstract String m_5831_();

		/** Sets the value from text. */
		protected abstract void m_7377_(String text);

		@Override
		public String toString() {
			return m_5831_();
		}
	}

	public static class IntegerValue extends GameRules.Value<GameRules.IntegerValue> {
		private int value;

		public IntegerValue(int value) {
			this.value = value;
		}

		public static GameRules.Type<GameRules.IntegerValue> m_46312_(int defaultValue) {
			return new GameRules.Type<>(() -> new IntegerValue(defaultValue));
		}

		public int m_46288_() {
			return value;
		}

		@Override
		public String m_5831_() {
			return Integer.toString(value);
		}

		@Override
		protected void m_7377_(String text) {
			// Text that is not a number throws here; the game falls back to 0.
			value = Integer.parseInt(text.trim());
		}
	}
}
