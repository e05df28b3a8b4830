// Stand-in for the game: a checkbox with a label; clicking it ticks or unticks it.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
	private boolean selected;

	public Checkbox(int x, int y, int width, int height, Component message, boolean selected) {
		super(x, y, width, height, message);
		this.selected = selected;
	}

	/** onPress */
	public void m_5691_() {
		selected = !selected;
	}

	@Override
	protected void onClick() {
		m_5691_();
	}

	/** selected */
	public boolean m_93840_() {
		return selected;
	}

	@Override
	public String describe() {
		return super.describe() + (selected ? " checked" : " unchecked");
	}
}
