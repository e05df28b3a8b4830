// Stand-in for the game: a named key binding with its default key code and category. A press is
// counted as a click (consumeClick takes one) and sets the key down; every mapping is known by name.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeyMapping {
	private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
	private final String name;
	private final int key;
	private final String category;
	private boolean isDown;
	private int clickCount;

	public KeyMapping(String name, int key, String category) {
		this.name = name;
		this.key = key;
		this.category = category;
		ALL.put(name, this);
	}

	/** The mapping with this name (e.g. key.cctvcraft.next_camera), or null. */
	public static KeyMapping byNameForHost(String name) {
		return ALL.get(name);
	}

	/** The key goes down (a click is counted) or up, as the keyboard reports it. */
	public void press(boolean down) {
		if (down)
			clickCount++;
		m_7249_(down);
	}

	/** setDown */
	public void m_7249_(boolean down) {
		isDown = down;
	}

	/** consumeClick: takes one counted click, if any. */
	public boolean m_90859_() {
		if (clickCount == 0)
			return false;
		clickCount--;
		return true;
	}

	public String getName() {
		return name;
	}
}
