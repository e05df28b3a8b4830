// Stand-in for the game: a screen for a container menu: the panel of imageWidth x imageHeight centred on
// the screen at leftPos, topPos; background, widgets, then labels drawn relative to the panel.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T f_97732_;
	protected int f_97726_ = 176;
	protected int f_97727_ = 166;
	protected int f_97735_;
	protected int f_97736_;

	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.f_97732_ = menu;
	}

	@Override
	protected void m_7856_() {
		f_97735_ = (width - f_97726_) / 2;
		f_97736_ = (height - f_97727_) / 2;
	}

	@Override
	public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		m_7286_(graphics, partialTick, mouseX, mouseY);
		// No slots, items or carried stack are drawn here, unlike the game.
		super.m_88315_(graphics, mouseX, mouseY, partialTick);
		graphics.pose().m_85836_();
		graphics.pose().translate(f_97735_, f_97736_, 0);
		m_280003_(graphics, mouseX, mouseY);
		graphics.pose().m_85849_();
	}

	/** renderBg: the panel's textures. */
	protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
	}

	/** renderLabels: by default the title at 8, 6 in dark grey. */
	protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
		// The game also draws the player inventory's title here.
		graphics.m_280614_(f_96547_, title, 8, 6, 4210752, false);
	}

	/** renderTooltip: the tooltip of the hovered slot (the host's mouse hovers none). */
	protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
	}

	/** containerTick */
	protected void m_181908_() {
	}

	@Override
	public void tick() {
		m_181908_();
	}

	/** onClose: the player closes the container, which closes the screen. */
	@Override
	public void m_7379_() {
		f_96541_.f_91074_.m_6915_();
		super.m_7379_();
	}
}
