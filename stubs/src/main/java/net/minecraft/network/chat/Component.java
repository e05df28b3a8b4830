// Stand-in for the game: chat text, literal or translated through the mod's language file.
package net.minecraft.network.chat;

public interface Component {
	String getString();

	static MutableComponent m_237113_(String text) {
		return new TextComponent(text);
	}

	static MutableComponent literal(String text) {
		return m_237113_(text);
	}

	static MutableComponent m_237115_(String key) {
		return new TranslatableComponent(key);
	}

	static MutableComponent m_237110_(String key, Object... args) {
		return new TranslatableComponent(key, args);
	}
}
