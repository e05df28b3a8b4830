// Stand-in for the game: a button drawn from a texture; the host shows it by its texture.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.DrawRecord;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
	private final ResourceLocation texture;

	/**
	 * The texture offsets and sizes are ignored here; the game draws from them.
	 */
	public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, int textureWidth, int textureHeight, Button.OnPress onPress) {
		super(x, y, width, height, Component.m_237113_(""), onPress);
		this.texture = texture;
	}

	@Override
	public String describe() {
		return "image " + texture + (DrawRecord.exists(texture) ? "" : " missing");
	}
}
