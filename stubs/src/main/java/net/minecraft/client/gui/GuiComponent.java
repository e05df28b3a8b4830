// Stand-in for the game: the 1.18/1.19 GUI drawing helpers; a blit draws the texture bound to slot 0
// (RenderSystem.setShaderTexture) into the draw record.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent {
	public static void m_93133_(PoseStack pose, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		// The u, v and texture size are ignored here; the game draws only that region of the
		// texture.
		DrawRecord.image(pose, RenderSystem.getShaderTexture(0), x, y, width, height);
	}
}
