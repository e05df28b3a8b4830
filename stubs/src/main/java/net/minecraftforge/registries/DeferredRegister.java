// Stand-in for the game: collects a mod's entries for one registry and registers them when that registry is filled.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid) {
		return new DeferredRegister<>(reg, modid);
	}

	public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
		return new DeferredRegister<>(ForgeRegistry.byName(key.m_135782_()), modid);
	}

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
		RegistryObject<I> obj = new RegistryObject<>(new ResourceLocation(modid, name), registry);
		if (entries.putIfAbsent(obj, sup) != null)
			throw new IllegalArgumentException("Duplicate registration " + name);
		return obj;
	}

	/**
	 * Forge refuses a second event bus and any entries added after the registry event; this stub
	 * checks for neither.
	 */
	public void register(IEventBus bus) {
		bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, event -> {
			if (event.getForgeRegistry() != registry)
				return;
			for (Map.Entry<RegistryObject<?>, Supplier<? extends T>> e : entries.entrySet())
				registry.register(e.getKey().getId(), e.getValue().get());
		});
	}
}
