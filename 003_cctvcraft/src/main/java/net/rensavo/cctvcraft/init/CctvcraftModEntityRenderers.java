/*
 * Binds a renderer to each of the mod's projectile entity types on the client, by pairing an
 * entity type handle from CctvcraftModEntities with the constructor of its renderer class.
 */
package net.rensavo.cctvcraft.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.cctvcraft.client.renderer.BlindnessGunBulletRenderer;
import net.rensavo.cctvcraft.client.renderer.ExplosiveGunBulletRenderer;
import net.rensavo.cctvcraft.client.renderer.FlameBombshellRenderer;
import net.rensavo.cctvcraft.client.renderer.FlameGunBulletRenderer;
import net.rensavo.cctvcraft.client.renderer.LavaBombshellRenderer;
import net.rensavo.cctvcraft.client.renderer.PiercingBombshellEntityRenderer;
import net.rensavo.cctvcraft.client.renderer.PoisonBombshellRenderer;
import net.rensavo.cctvcraft.client.renderer.PoisonGunBulletRenderer;
import net.rensavo.cctvcraft.client.renderer.RegularBombshellRenderer;
import net.rensavo.cctvcraft.client.renderer.RegularGunBulletRenderer;
import net.rensavo.cctvcraft.client.renderer.WaterBombshellRenderer;

/**
 * Forge finds this class through the annotation and subscribes its static method on the mod event
 * bus; value = Dist.CLIENT keeps it from being loaded on a dedicated server, where the client
 * renderer classes are unavailable.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CctvcraftModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Forge fires this event after registries are filled, so get() on each entity handle
		// returns the registered type; each RendererClass::new is stored as a factory taking a
		// renderer context and is called later, when the renderers are built.
		event.registerEntityRenderer(CctvcraftModEntities.REGULAR_GUN_BULLET.get(), RegularGunBulletRenderer::new);
		event.registerEntityRenderer(CctvcraftModEntities.BLINDNESS_GUN_BULLET.get(), BlindnessGunBulletRenderer::new);
		event.registerEntityRenderer(CctvcraftModEntities.POISON_GUN_BULLET.get(), PoisonGunBulletRenderer::new);
		event.registerEntityRenderer(CctvcraftModEntities.FLAME_GUN_BULLET.get(), FlameGunBulletRenderer::new);
		event.registerEntityRenderer(CctvcraftModEntities.EXPLOSIVE_GUN_BULLET.get(), ExplosiveGunBulletRenderer::new);
		event.registerEntityRenderer(CctvcraftModEntities.REGULAR_BOMBSHELL.get(), RegularBombshellRenderer::new);
		event.registerEntityRenderer(CctvcraftModEntities.POISON_BOMBSHELL.get(), PoisonBombshellRenderer::new);
		event.registerEntityRenderer(CctvcraftModEntities.FLAME_BOMBSHELL.get(), FlameBombshellRenderer::new);
		event.registerEntityRenderer(CctvcraftModEntities.WATER_BOMBSHELL.get(), WaterBombshellRenderer::new);
		event.registerEntityRenderer(CctvcraftModEntities.LAVA_BOMBSHELL.get(), LavaBombshellRenderer::new);
		event.registerEntityRenderer(CctvcraftModEntities.PIERCING_BOMBSHELL_ENTITY.get(), PiercingBombshellEntityRenderer::new);
	}
}
