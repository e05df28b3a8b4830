/*
 * Declares three particle types under the cctvcraft namespace through a deferred register, whose
 * entries are only created once REGISTRY is attached to a mod event bus.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CctvcraftModParticleTypes {
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "cctvcraft");
	/**
	 * Each supplier builds a fresh SimpleParticleType with its boolean flag set to true, and
	 * reading a RegistryObject before registration has run throws.
	 */
	public static final RegistryObject<SimpleParticleType> SUCCESS_PARTICLE = REGISTRY.register("success_particle", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> WARNING_PARTICLE = REGISTRY.register("warning_particle", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ERROR_PARTICLE = REGISTRY.register("error_particle", () -> new SimpleParticleType(true));
}
