/*
 * Renders each LavaBombshellEntity with one cached model and a fixed texture. The constructor
 * builds the model from the root the context returns for Modellava_bombshell.LAYER_LOCATION. Each
 * render call gets a vertex consumer for that texture, draws the model at full colour, then calls
 * the parent render.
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
import net.rensavo.cctvcraft.client.model.Modellava_bombshell;
import net.rensavo.cctvcraft.entity.LavaBombshellEntity;

public class LavaBombshellRenderer extends EntityRenderer<LavaBombshellEntity> {
	private static final ResourceLocation texture = new ResourceLocation("cctvcraft:textures/entities/lava_bombshell.png");
	private final Modellava_bombshell<LavaBombshellEntity> model;

	public LavaBombshellRenderer(EntityRendererProvider.Context context) {
		super(context);
		// Built once here and reused for every render call.
		model = new Modellava_bombshell<>(context.m_174023_(Modellava_bombshell.LAYER_LOCATION));
	}

	@Override
	public void m_7392_(LavaBombshellEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		// The texture is read through m_5478_, so changing that method alone changes what is
		// drawn.
		VertexConsumer vb = bufferIn.m_6299_(RenderType.m_110452_(this.m_5478_(entityIn)));
		poseStack.m_85836_();
		// Factor 1 for each colour channel and for alpha.
		model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
		poseStack.m_85849_();
		// Called last, with the original arguments, after the model is drawn.
		super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation m_5478_(LavaBombshellEntity entity) {
		return texture;
	}
}
