/*
 * Declares three particle types in a deferred register under the cctvcraft namespace; each
 * RegistryObject yields its type only after the register's entries have been registered.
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
	 * Each supplier builds a SimpleParticleType, which is why CctvcraftModParticles can cast these
	 * wildcard-typed entries without failing.
	 */
	public static final RegistryObject<ParticleType<?>> SUCCESS_PARTICLE = REGISTRY.register("success_particle", () -> new SimpleParticleType(true));
	public static final RegistryObject<ParticleType<?>> WARNING_PARTICLE = REGISTRY.register("warning_particle", () -> new SimpleParticleType(true));
	public static final RegistryObject<ParticleType<?>> ERROR_PARTICLE = REGISTRY.register("error_particle", () -> new SimpleParticleType(true));
}
