// Stand-in for the game: the text renderer; text goes into the draw record with its position and colour.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
	/** draw(PoseStack, String, x, y, colour) (1.18/1.19); returns the x just after the text, at 6 pixels a character. */
	public int m_92883_(PoseStack pose, String text, float x, float y, int colour) {
		DrawRecord.text(pose, text, x, y, colour);
		return (int) x + width(text);
	}

	/**
	 * Unlike the game's font, every character here is 6 wide.
	 */
	public int width(String text) {
		return DrawRecord.width(text);
	}
}
