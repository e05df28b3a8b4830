// Stand-in for the game: draws an entity of one kind (nothing is drawn; a subclass names its texture).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity> {
	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	/** render(entity, yaw, partialTicks, poseStack, buffers, packedLight): nothing is drawn. */
	public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
	}

	/** getTextureLocation */
	public ResourceLocation m_5478_(T entity) {
		// Null in this stub; in the game this method is abstract.
		return null;
	}
}
