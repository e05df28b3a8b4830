/*
 * On the client, this pairs each of the three particle types from CctvcraftModParticleTypes with
 * the provider method of its particle class. The pairing happens when the particle factory
 * registration event fires on the mod bus.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.cctvcraft.client.particle.ErrorParticleParticle;
import net.rensavo.cctvcraft.client.particle.SuccessParticleParticle;
import net.rensavo.cctvcraft.client.particle.WarningParticleParticle;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class CctvcraftModParticles {
	@SubscribeEvent
	public static void registerParticles(ParticleFactoryRegisterEvent event) {
		// The RegistryObject is typed ParticleType<?>, so get() has to be cast to
		// SimpleParticleType to match the provider. The cast holds because every supplier in
		// CctvcraftModParticleTypes constructs a SimpleParticleType.
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) CctvcraftModParticleTypes.SUCCESS_PARTICLE.get(), SuccessParticleParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) CctvcraftModParticleTypes.WARNING_PARTICLE.get(), WarningParticleParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) CctvcraftModParticleTypes.ERROR_PARTICLE.get(), ErrorParticleParticle::provider);
	}
}
