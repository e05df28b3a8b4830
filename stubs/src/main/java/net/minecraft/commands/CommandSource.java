// Stand-in for the game: something commands report to (an entity, the server, or nothing).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
	CommandSource f_80164_ = new CommandSource() {
	};
	CommandSource NULL = f_80164_;

	default void m_213846_(Component message) {
	}

	default boolean m_6999_() {
		return false;
	}

	default boolean m_7028_() {
		return false;
	}

	default boolean m_6102_() {
		return false;
	}
}
