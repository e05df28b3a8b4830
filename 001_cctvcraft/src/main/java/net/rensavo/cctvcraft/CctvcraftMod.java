/*
 * Sets up the mod when Forge builds it: the game bus gets this instance and ten init registers get
 * the mod bus. It keeps one SimpleChannel whose messages take consecutive ids in the order they
 * are registered. It also keeps a delay queue that queueServerWork fills and the server tick
 * handler counts down and drains.
 */
package net.rensavo.cctvcraft;

import net.rensavo.cctvcraft.init.CctvcraftModTabs;
import net.rensavo.cctvcraft.init.CctvcraftModSounds;
import net.rensavo.cctvcraft.init.CctvcraftModParticleTypes;
import net.rensavo.cctvcraft.init.CctvcraftModMobEffects;
import net.rensavo.cctvcraft.init.CctvcraftModMenus;
import net.rensavo.cctvcraft.init.CctvcraftModItems;
import net.rensavo.cctvcraft.init.CctvcraftModFeatures;
import net.rensavo.cctvcraft.init.CctvcraftModEntities;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;
import net.rensavo.cctvcraft.init.CctvcraftModBlockEntities;

import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.common.MinecraftForge;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.FriendlyByteBuf;

import java.util.function.Supplier;
import java.util.function.Function;
import java.util.function.BiConsumer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.List;
import java.util.Collection;
import java.util.ArrayList;
import java.util.AbstractMap;

/**
 * The mod's start: Forge constructs this class, which attaches every register to the mod event bus
 * and holds the network channel that screens and keys send their messages through.
 */
@Mod("cctvcraft")
public class CctvcraftMod {
	public static final String MODID = "cctvcraft";

	public CctvcraftMod() {
		// This registration is what lets tick(...) receive server ticks; without it, queued work
		// never runs.
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		CctvcraftModSounds.REGISTRY.register(bus);
		CctvcraftModBlocks.REGISTRY.register(bus);
		CctvcraftModBlockEntities.REGISTRY.register(bus);
		CctvcraftModItems.REGISTRY.register(bus);
		CctvcraftModEntities.REGISTRY.register(bus);
		CctvcraftModTabs.REGISTRY.register(bus);
		CctvcraftModFeatures.REGISTRY.register(bus);
		CctvcraftModMobEffects.REGISTRY.register(bus);
		CctvcraftModParticleTypes.REGISTRY.register(bus);
		CctvcraftModMenus.REGISTRY.register(bus);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The client and server checks are both PROTOCOL_VERSION::equals, so a peer that reports any
	 * version other than "1" is refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Ids follow call order, so both sides must register the same messages in the same order for
	 * the ids to match.
	 */
	private static int messageID = 0;

	/**
	 * The current id is used before the increment, so the first call gets id 0, the second gets 1,
	 * and so on.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * tick is a countdown: 1 runs the action at the end of the next server tick, and 20 runs it at
	 * the end of the twentieth.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Only the END phase counts, so each entry loses exactly one per server tick rather than
		// two.
		if (event.phase == TickEvent.Phase.END) {
			// Due actions run only after the scan ends, so work they queue is not counted down in
			// the same tick.
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
