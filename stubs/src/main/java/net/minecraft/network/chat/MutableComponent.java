// Stand-in for the game: text that more text can be appended to.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public abstract class MutableComponent implements Component {
	private final List<Component> siblings = new ArrayList<>();

	protected abstract String contents();

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent append(Component sibling) {
		return m_7220_(sibling);
	}

	public MutableComponent m_130946_(String text) {
		return m_7220_(new TextComponent(text));
	}

	public MutableComponent append(String text) {
		return m_130946_(text);
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder(contents());
		siblings.forEach(s -> sb.append(s.getString()));
		return sb.toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
