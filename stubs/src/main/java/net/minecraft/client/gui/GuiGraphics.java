// Stand-in for the game: the 1.20 drawing surface; texts and images go into the draw record at their
// screen positions (the pose's offset applied).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	private final PoseStack pose = new PoseStack();

	public PoseStack pose() {
		return pose;
	}

	/** drawString(Font, String, x, y, colour, shadow); returns the x just after the text. */
	public int m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) {
		// The shadow flag is ignored here; the game draws a shadow under the text when it is true.
		DrawRecord.text(pose, text, x, y, colour);
		return x + font.width(text);
	}

	public int m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
		return m_280056_(font, text.getString(), x, y, colour, shadow);
	}

	/** blit(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		DrawRecord.image(pose, texture, x, y, width, height);
	}
}
