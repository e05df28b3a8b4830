// Stand-in for the game: a channel of registered message classes; each message sent is encoded into bytes,
// decoded and handled on the other side (the host's server or client, in the same process).
package net.minecraftforge.network.simple;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import host.Sides;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private static final Queue<Runnable> TO_SERVER = new ArrayDeque<>();
	private final ResourceLocation name;
	private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		if (codecs.values().stream().anyMatch(c -> c.index() == index))
			throw new IllegalArgumentException("Message index " + index + " used twice on " + name);
		codecs.put(messageType, new Codec<>(index, encoder, decoder, messageConsumer));
	}

	/** Queued: encoded, decoded and handled by the server when it next reads its messages (the host: after the client's command or tick). */
	public <M> void sendToServer(M message) {
		TO_SERVER.add(() -> deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, Sides.serverPlayer())));
	}

	/** The server handles the messages clients sent, in order. */
	public static void deliverToServer() {
		for (Runnable next; (next = TO_SERVER.poll()) != null;)
			next.run();
	}

	/**
	 * The target is ignored: the message goes to the one client at once, unlike Forge, which sends
	 * it to the target's players.
	 */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
	}

	@SuppressWarnings("unchecked")
	private <M> void deliver(M message, NetworkEvent.Context context) {
		Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
		if (codec == null)
			throw new IllegalArgumentException("Message " + message.getClass().getName() + " is not registered on " + name);
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		codec.encoder().accept(message, buffer);
		M received = codec.decoder().apply(buffer);
		codec.handler().accept(received, () -> context);
	}
}
