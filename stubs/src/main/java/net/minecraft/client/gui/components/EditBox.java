// Stand-in for the game: a one-line text box: value, cursor, selection, length limit, suggestion shown
// while typing; keys and typed characters edit it as in the game.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	private int cursorPos;
	private int highlightPos;
	private String suggestion;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	/** setValue: the text, cut to the length limit, with the cursor at its end. */
	public void m_94144_(String text) {
		value = text.length() > maxLength ? text.substring(0, maxLength) : text;
		m_94192_(value.length());
	}

	/** getValue */
	public String m_94155_() {
		return value;
	}

	/** setMaxLength: a longer value is cut. */
	public void m_94199_(int length) {
		maxLength = length;
		if (value.length() > length)
			value = value.substring(0, length);
		cursorPos = Math.min(cursorPos, value.length());
		highlightPos = Math.min(highlightPos, value.length());
	}

	/** setSuggestion: grey text shown after the value (null for none). */
	public void m_94167_(String suggestion) {
		this.suggestion = suggestion;
	}

	/** insertText: replaces the selection (or inserts at the cursor) within the length limit. */
	public void m_94164_(String text) {
		int start = Math.min(cursorPos, highlightPos);
		int end = Math.max(cursorPos, highlightPos);
		int room = maxLength - value.length() + (end - start);
		String inserted = filter(text);
		if (inserted.length() > room)
			inserted = inserted.substring(0, Math.max(room, 0));
		value = new StringBuilder(value).replace(start, end, inserted).toString();
		m_94192_(start + inserted.length());
	}

	/** moveCursorTo: the cursor moves and the selection collapses onto it. */
	public void m_94192_(int pos) {
		cursorPos = Math.max(0, Math.min(pos, value.length()));
		highlightPos = cursorPos;
	}

	/** tick: only the cursor blinks, which is not drawn. */
	public void m_94120_() {
	}

	/** keyPressed: backspace, delete, arrows, home and end edit a focused box. */
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (!m_93696_() || !active)
			return false;
		// Modifiers are ignored here, so shift and control give no selection, copy or paste as in
		// the game.
		switch (key) {
			case 259 -> delete(-1);
			case 261 -> delete(1);
			case 262 -> m_94192_(cursorPos + 1);
			case 263 -> m_94192_(cursorPos - 1);
			case 268 -> m_94192_(0);
			case 269 -> m_94192_(value.length());
			default -> {
				return false;
			}
		}
		return true;
	}

	/** charTyped: a focused box takes the character. */
	public boolean charTyped(char c, int modifiers) {
		if (!m_93696_() || !active || filter(String.valueOf(c)).isEmpty())
			return false;
		m_94164_(String.valueOf(c));
		return true;
	}

	/** The host types into the box as a player would: focus it, select all, type each character. */
	public void type(String text) {
		setFocused(true);
		highlightPos = 0;
		cursorPos = value.length();
		if (text.isEmpty())
			delete(-1);
		for (char c : text.toCharArray())
			charTyped(c, 0);
	}

	@Override
	public String describe() {
		return "\"" + value + "\"" + (suggestion != null ? " suggestion \"" + suggestion + "\"" : "") + (m_93696_() ? " focused" : "");
	}

	private void delete(int direction) {
		if (highlightPos != cursorPos) {
			m_94164_("");
			return;
		}
		int other = Math.max(0, Math.min(cursorPos + direction, value.length()));
		int start = Math.min(cursorPos, other);
		int end = Math.max(cursorPos, other);
		if (start == end)
			return;
		value = value.substring(0, start) + value.substring(end);
		m_94192_(start);
	}

	/** The game drops control characters and the section sign from typed text. */
	private static String filter(String text) {
		StringBuilder kept = new StringBuilder();
		for (char c : text.toCharArray())
			if (c != '\u00a7' && c >= ' ' && c != 127)
				kept.append(c);
		return kept.toString();
	}
}
