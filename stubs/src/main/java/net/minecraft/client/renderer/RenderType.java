// Stand-in for the game: a way of drawing, known by its name and texture (nothing is drawn).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	private final String name;
	private final ResourceLocation texture;

	private RenderType(String name, ResourceLocation texture) {
		this.name = name;
		this.texture = texture;
	}

	/** entityCutoutNoCull(texture) */
	public static RenderType m_110452_(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull", texture);
	}

	@Override
	public String toString() {
		return name + "[" + texture + "]";
	}
}
