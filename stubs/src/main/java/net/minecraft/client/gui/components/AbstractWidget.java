// Stand-in for the game: a widget on a screen (button, box, checkbox). Drawing it only notes that it was
// shown this frame; the host lists widgets with that and clicks them as the mouse would.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class AbstractWidget {
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	private final Component message;
	public boolean visible = true;
	public boolean active = true;
	private boolean focused;
	private boolean shown;

	public AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	/** render(GuiGraphics, mouseX, mouseY, partialTick): a visible widget is shown this frame. */
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		if (visible)
			shown = true;
	}

	/** isFocused */
	public boolean m_93696_() {
		return focused;
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	/** Whether the last frame drew this widget (a screen can skip drawing one whose condition fails). */
	public boolean shown() {
		return shown;
	}

	public void startFrame() {
		shown = false;
	}

	/** A click on the widget, as the mouse would: only an active, visible widget reacts. */
	public boolean click() {
		if (!active || !visible)
			return false;
		onClick();
		return true;
	}

	protected void onClick() {
	}

	/** The widget as the host prints it, after its kind and index. */
	public String describe() {
		return "\"" + (message == null ? "" : message.getString()) + "\"";
	}
}
