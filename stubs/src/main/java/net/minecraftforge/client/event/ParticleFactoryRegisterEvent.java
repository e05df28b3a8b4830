// Stand-in for the game: Forge's 1.18 client event in which particle providers are registered with the
// particle engine.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {
}
