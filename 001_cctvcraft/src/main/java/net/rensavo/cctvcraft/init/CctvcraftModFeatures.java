/*
 * Registers the aluminum ore world-generation feature under cctvcraft, using its own
 * DeferredRegister kept apart from the block register.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.rensavo.cctvcraft.world.features.ores.AluminumOreFeature;

@Mod.EventBusSubscriber
public class CctvcraftModFeatures {
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, "cctvcraft");
	/**
	 * AluminumOreFeature::new is the supplier, so the feature object is built only when the
	 * feature registry event fires.
	 */
	public static final RegistryObject<Feature<?>> ALUMINUM_ORE = REGISTRY.register("aluminum_ore", AluminumOreFeature::new);
}
