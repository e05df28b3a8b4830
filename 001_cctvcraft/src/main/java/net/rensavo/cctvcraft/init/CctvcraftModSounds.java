/*
 * Declares the mod's seven sound events in a Forge deferred register under the cctvcraft
 * namespace: five alarm sounds and two for a monitor turning on and off. As with the mod's other
 * registers, each supplier runs during registration, and the fields are handles that other code
 * reads with get() afterwards.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CctvcraftModSounds {
    public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "cctvcraft");
    /**
     * The ResourceLocation handed to SoundEvent.m_262824_ repeats the registry key. For example,
     * alarm_alert yields cctvcraft:alarm_alert both as the registered name and as the location
     * given to the event, so changing one string without the other makes them differ.
     */
    public static final RegistryObject<SoundEvent> ALARM_ALERT = REGISTRY.register("alarm_alert", () -> SoundEvent.m_262824_(new ResourceLocation("cctvcraft", "alarm_alert")));
    public static final RegistryObject<SoundEvent> ALARM_FUTURE = REGISTRY.register("alarm_future", () -> SoundEvent.m_262824_(new ResourceLocation("cctvcraft", "alarm_future")));
    public static final RegistryObject<SoundEvent> ALARM_SHORT = REGISTRY.register("alarm_short", () -> SoundEvent.m_262824_(new ResourceLocation("cctvcraft", "alarm_short")));
    public static final RegistryObject<SoundEvent> ALARM_SIFI = REGISTRY.register("alarm_sifi", () -> SoundEvent.m_262824_(new ResourceLocation("cctvcraft", "alarm_sifi")));
    public static final RegistryObject<SoundEvent> ALARM_SIREN = REGISTRY.register("alarm_siren", () -> SoundEvent.m_262824_(new ResourceLocation("cctvcraft", "alarm_siren")));
    public static final RegistryObject<SoundEvent> MONITOR_TURNING_OFF = REGISTRY.register("monitor_turning_off", () -> SoundEvent.m_262824_(new ResourceLocation("cctvcraft", "monitor_turning_off")));
    public static final RegistryObject<SoundEvent> MONITOR_TURNING_ON = REGISTRY.register("monitor_turning_on", () -> SoundEvent.m_262824_(new ResourceLocation("cctvcraft", "monitor_turning_on")));
}
