// Stand-in for the game: a screen: title, widgets in the order they were added, focus, keys. Rendering
// goes into the draw record; describeForHost gives the host the lines to print.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.DrawRecord;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class Screen {
	protected final Component title;
	public Minecraft f_96541_;
	public Font f_96547_;
	public int width;
	public int height;
	private final List<AbstractWidget> children = new ArrayList<>();
	private final List<AbstractWidget> renderables = new ArrayList<>();
	private AbstractWidget focused;

	protected Screen(Component title) {
		this.title = title;
	}

	/** Opens the screen at the given size: the widgets are made anew by init. */
	public void init(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.width = width;
		this.height = height;
		children.clear();
		renderables.clear();
		focused = null;
		m_7856_();
	}

	/** init: the screen adds its widgets. */
	protected void m_7856_() {
	}

	/** addRenderableWidget: a widget that is drawn and takes input. */
	protected <T extends AbstractWidget> T m_142416_(T widget) {
		renderables.add(widget);
		return m_7787_(widget);
	}

	/** addWidget: a widget that takes input (the screen draws it itself if it wants). */
	protected <T extends AbstractWidget> T m_7787_(T widget) {
		children.add(widget);
		return widget;
	}

	/** render: the drawable widgets, in order. */
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		for (AbstractWidget widget : renderables)
			widget.m_88315_(graphics, mouseX, mouseY, partialTick);
	}

	/** renderBackground: the dimmed world behind the screen (nothing recorded). */
	public void m_280273_(GuiGraphics graphics) {
	}

	public void tick() {
	}

	/** keyPressed: Escape closes the screen, other keys go to the focused widget. */
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Escape always closes here; the game first asks shouldCloseOnEsc and also moves focus
		// with Tab.
		if (key == 256) {
			m_7379_();
			return true;
		}
		// Only a focused edit box gets keys here, where the game passes them to any focused child.
		return focused instanceof EditBox box && box.m_7933_(key, scanCode, modifiers);
	}

	/** onClose: the screen goes away. */
	public void m_7379_() {
		f_96541_.m_91152_(null);
	}

	/** Called when another screen (or none) replaces this one. */
	public void removed() {
	}

	/** Moves the focus to the widget (null: none), as a click on it would. */
	public void setFocused(AbstractWidget widget) {
		if (focused != null)
			focused.setFocused(false);
		focused = widget;
		if (widget != null)
			widget.setFocused(true);
	}

	/** Draws one frame (mouse outside every widget) and returns what it shows, as the host prints it. */
	public List<String> describeForHost() {
		for (AbstractWidget widget : children)
			widget.startFrame();
		DrawRecord.start();
		m_88315_(new GuiGraphics(), -1, -1, 0);
		List<String> lines = new ArrayList<>();
		lines.add("[screen] " + title.getString());
		lines.addAll(DrawRecord.take());
		list(lines, "button", buttonsForHost());
		list(lines, "box", editBoxesForHost());
		list(lines, "checkbox", checkboxesForHost());
		return lines;
	}

	private static void list(List<String> lines, String kind, List<? extends AbstractWidget> widgets) {
		for (int i = 0; i < widgets.size(); i++) {
			AbstractWidget widget = widgets.get(i);
			lines.add(kind + " " + i + " " + widget.describe() + (widget.shown() ? "" : " hidden") + (widget.active ? "" : " inactive"));
		}
	}

	/** The host clicks button N (as listed), as the mouse would; false if it did not react (inactive or not visible). */
	public boolean clickForHost(int index) {
		return click(buttonsForHost().get(index));
	}

	/** The host ticks or unticks checkbox N. */
	public boolean checkForHost(int index) {
		return click(checkboxesForHost().get(index));
	}

	/** The host clicks edit box N and types the text, replacing what it held. */
	public void typeForHost(int index, String text) {
		EditBox box = editBoxesForHost().get(index);
		setFocused(box);
		box.type(text);
	}

	private boolean click(AbstractWidget widget) {
		if (!widget.click())
			return false;
		setFocused(widget);
		return true;
	}

	public List<Button> buttonsForHost() {
		return of(Button.class);
	}

	public List<EditBox> editBoxesForHost() {
		return of(EditBox.class);
	}

	public List<Checkbox> checkboxesForHost() {
		return of(Checkbox.class);
	}

	private <T> List<T> of(Class<T> kind) {
		List<T> found = new ArrayList<>();
		for (AbstractWidget widget : children)
			if (kind.isInstance(widget))
				found.add(kind.cast(widget));
		return found;
	}
}
