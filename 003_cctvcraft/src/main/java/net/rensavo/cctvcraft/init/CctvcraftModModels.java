/*
 * Registers, on the physical client only, how eleven projectile model classes build their
 * geometry, so renderers can look their layers up later. The single handler runs when the mod
 * event bus fires the layer-definition event. It pairs each model's static LAYER_LOCATION with a
 * reference to that model's createBodyLayer factory.
 */
package net.rensavo.cctvcraft.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.cctvcraft.client.model.Modelblindness_gun_bullet;
import net.rensavo.cctvcraft.client.model.Modelexplosive_gun_bullet;
import net.rensavo.cctvcraft.client.model.Modelflame_bombshell;
import net.rensavo.cctvcraft.client.model.Modelflame_gun_bullet;
import net.rensavo.cctvcraft.client.model.Modellava_bombshell;
import net.rensavo.cctvcraft.client.model.Modelnormal_bombshell;
import net.rensavo.cctvcraft.client.model.Modelpiercing_bombshell;
import net.rensavo.cctvcraft.client.model.Modelpoison_bombshell;
import net.rensavo.cctvcraft.client.model.Modelpoison_gun_bullet;
import net.rensavo.cctvcraft.client.model.Modelregular_gun_bullet;
import net.rensavo.cctvcraft.client.model.Modelwater_bombshell;

/**
 * Dist.CLIENT keeps this class, and the client model classes it names, from being loaded on a
 * dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CctvcraftModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// The factories are passed as method references rather than called here, so each body
		// layer is built only when the event asks for it. A model whose LAYER_LOCATION is left out
		// of this list gets no definition registered by this handler.
		event.registerLayerDefinition(Modelblindness_gun_bullet.LAYER_LOCATION, Modelblindness_gun_bullet::createBodyLayer);
		event.registerLayerDefinition(Modellava_bombshell.LAYER_LOCATION, Modellava_bombshell::createBodyLayer);
		event.registerLayerDefinition(Modelflame_bombshell.LAYER_LOCATION, Modelflame_bombshell::createBodyLayer);
		event.registerLayerDefinition(Modelpiercing_bombshell.LAYER_LOCATION, Modelpiercing_bombshell::createBodyLayer);
		event.registerLayerDefinition(Modelflame_gun_bullet.LAYER_LOCATION, Modelflame_gun_bullet::createBodyLayer);
		event.registerLayerDefinition(Modelpoison_bombshell.LAYER_LOCATION, Modelpoison_bombshell::createBodyLayer);
		event.registerLayerDefinition(Modelregular_gun_bullet.LAYER_LOCATION, Modelregular_gun_bullet::createBodyLayer);
		event.registerLayerDefinition(Modelwater_bombshell.LAYER_LOCATION, Modelwater_bombshell::createBodyLayer);
		event.registerLayerDefinition(Modelpoison_gun_bullet.LAYER_LOCATION, Modelpoison_gun_bullet::createBodyLayer);
		event.registerLayerDefinition(Modelnormal_bombshell.LAYER_LOCATION, Modelnormal_bombshell::createBodyLayer);
		event.registerLayerDefinition(Modelexplosive_gun_bullet.LAYER_LOCATION, Modelexplosive_gun_bullet::createBodyLayer);
	}
}
