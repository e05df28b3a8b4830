/*
 * Draws the poison gun bullet entity on the client. One model, baked in the constructor from the
 * layer named by Modelpoison_gun_bullet.LAYER_LOCATION, is drawn each frame into a vertex consumer
 * whose render type is built from the texture m_5478_ returns. It is lit by the packed light
 * passed in, and the superclass call comes last.
 */
package net.rensavo.cctvcraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.rensavo.cctvcraft.client.model.Modelpoison_gun_bullet;
import net.rensavo.cctvcraft.entity.PoisonGunBulletEntity;

public class PoisonGunBulletRenderer extends EntityRenderer<PoisonGunBulletEntity> {
	private static final ResourceLocation texture = new ResourceLocation("cctvcraft:textures/entities/poison_gun_bullet.png");
	private final Modelpoison_gun_bullet<PoisonGunBulletEntity> model;

	public PoisonGunBulletRenderer(EntityRendererProvider.Context context) {
		super(context);
		model = new Modelpoison_gun_bullet<>(context.m_174023_(Modelpoison_gun_bullet.LAYER_LOCATION));
	}

	@Override
	public void m_7392_(PoisonGunBulletEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		VertexConsumer vb = bufferIn.m_6299_(RenderType.m_110452_(this.m_5478_(entityIn)));
		poseStack.m_85836_();
		// Only the light varies between calls; the overlay is the fixed OverlayTexture.f_118083_,
		// and the four remaining arguments are constant 1 values.
		model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
		poseStack.m_85849_();
		super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation m_5478_(PoisonGunBulletEntity entity) {
		return texture;
	}
}
