/*
 * Builds a fixed map of two cctvcraft sound events, each keyed by the same location it was created
 * with, and hands every entry to Forge when the mod event bus fires a RegisterEvent.
 */
package net.rensavo.cctvcraft.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CctvcraftModSounds {
	public static Map<ResourceLocation, SoundEvent> REGISTRY = new HashMap<>();
	static {
		REGISTRY.put(new ResourceLocation("cctvcraft", "monitor_turning_off"),
				SoundEvent.createVariableRangeEvent(new ResourceLocation("cctvcraft", "monitor_turning_off")));
		REGISTRY.put(new ResourceLocation("cctvcraft", "monitor_turning_on"),
				SoundEvent.createVariableRangeEvent(new ResourceLocation("cctvcraft", "monitor_turning_on")));
	}

	@SubscribeEvent
	public static void registerSounds(RegisterEvent event) {
		// Runs on every RegisterEvent, but event.register only acts when the event is for the
		// SOUND_EVENTS key, so other registry passes skip these entries.
		for (Map.Entry<ResourceLocation, SoundEvent> sound : REGISTRY.entrySet())
			event.register(ForgeRegistries.Keys.SOUND_EVENTS, sound.getKey(), sound::getValue);
	}
}
