package net.rensavo.cctvcraft.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Listens on the MOD bus, where registry events are posted; the game bus would never deliver
 * registerSounds.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CctvcraftModSounds {
	public static Map<ResourceLocation, SoundEvent> REGISTRY = new HashMap<>();
	static {
		// Each key is reused as the sound's registry name, so key and the SoundEvent's own
		// location must stay identical.
		REGISTRY.put(new ResourceLocation("cctvcraft", "monitor_turning_off"),
				new SoundEvent(new ResourceLocation("cctvcraft", "monitor_turning_off")));
		REGISTRY.put(new ResourceLocation("cctvcraft", "monitor_turning_on"),
				new SoundEvent(new ResourceLocation("cctvcraft", "monitor_turning_on")));
	}

	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// Registers every map entry once; adding a sound needs only a new put above.
		for (Map.Entry<ResourceLocation, SoundEvent> sound : REGISTRY.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}
}
