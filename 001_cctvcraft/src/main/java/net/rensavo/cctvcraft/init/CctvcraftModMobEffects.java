/*
 * Holds a deferred mob effect register for the "cctvcraft" namespace with one entry; the effect is
 * built by its supplier only when the register is processed, not when this class loads.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.cctvcraft.potion.ElectricChainFenceDamageMobEffect;

public class CctvcraftModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "cctvcraft");
	/**
	 * The RegistryObject holds no effect until registration has run, so it is read through get()
	 * later.
	 */
	public static final RegistryObject<MobEffect> ELECTRIC_CHAIN_FENCE_DAMAGE = REGISTRY.register("electric_chain_fence_damage", () -> new ElectricChainFenceDamageMobEffect());
}
