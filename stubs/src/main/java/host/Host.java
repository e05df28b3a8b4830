// The host: the stand-in game a player drives in text. It loads the mod once, keeps one world with one player,
// and runs commands, one a line; what the game shows is printed (and returned to the caller).
package host;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

/**
 * Runs a text script against the mod: get builds the single instance once, which loads the mod and
 * makes a fresh world. Each line has any # comment cut off, is split on whitespace and dispatched
 * by its first word. After each command, queued packets reach the server and the client copies the
 * server's state. A RuntimeException is printed as an error line, and the script goes on.
 */
public final class Host {
	private static Host instance;

	private Host() throws Exception {
		Loader.load();
		Sides.reset();
	}

	/** The host with the mod loaded (once per process). */
	public static synchronized Host get() {
		if (instance == null) {
			try {
				instance = new Host();
			} catch (Exception e) {
				throw new IllegalStateException("The mod failed to load", e);
			}
		}
		return instance;
	}

	/** A fresh world and player; the loaded mod stays. */
	public void reset() {
		Sides.reset();
		Output.take();
	}

	/** Runs the lines as commands and returns what they printed. */
	public String run(String... lines) {
		Output.take();
		for (String line : lines)
			line(line);
		return Output.take();
	}

	void line(String raw) {
		String line = raw.contains("#") ? raw.substring(0, raw.indexOf('#')) : raw;
		line = line.trim();
		if (line.isEmpty())
			return;
		String[] words = line.split("\\s+");
		try {
			command(words[0], words);
			SimpleChannel.deliverToServer();
			Sides.mirror();
		} catch (RuntimeException e) {
			Output.print("[error] " + line + ": " + e);
		}
	}

	private void command(String name, String[] a) {
		switch (name) {
			case "login" -> MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(Sides.serverPlayer()));
			case "respawn" -> respawn();
			case "tick" -> {
				int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
				for (int i = 0; i < n; i++)
					tick();
			}
			case "player" -> player();
			case "place" -> Commands.place(a);
			case "use" -> Commands.use(a);
			case "useitem" -> Commands.useItem();
			case "break" -> Commands.breakBlock(a);
			case "give" -> Commands.give(a);
			case "inventory" -> Commands.inventory();
			case "block" -> Commands.block(a);
			case "data" -> Commands.data(a);
			case "registry" -> Commands.registry(a);
			case "tabs" -> Commands.tabs();
			case "summon" -> Commands.summon(a);
			case "entities" -> Commands.entities();
			case "move" -> Commands.move(a);
			case "craft", "smelt", "pickup" -> Commands.obtain(name, a[1]);
			case "gamemode" -> Commands.gamemode(a[1]);
			case "gamerule" -> Commands.gamerule(a);
			case "slot" -> Commands.slot(Integer.parseInt(a[1]));
			case "sneak" -> Commands.sneak(a[1].equals("on"));
			case "tp" -> Commands.teleport(a);
			case "op" -> Commands.op(Integer.parseInt(a[1]));
			case "key" -> key(a[1]);
			case "screen", "click", "type", "check", "close" -> Commands.screen(name, a);
			case "hud" -> Commands.hud();
			default -> Output.print("[host] unknown command: " + name);
		}
	}

	/** The key goes down for one client tick, then up. */
	private void key(String name) {
		KeyMapping mapping = KeyMapping.byNameForHost(name);
		if (mapping == null || !Loader.keyMappings.contains(mapping)) {
			Output.print("[host] no key mapping " + name);
			return;
		}
		mapping.press(true);
		tick();
		mapping.press(false);
	}

	/**
	 * The player dies and comes back: a new player on each side, the old one's data handed on by the Clone event. As in
	 * the game, the dead player's capabilities are invalidated before the event.
	 */
	private void respawn() {
		ServerPlayer old = Sides.serverPlayer();
		old.invalidateCaps();
		ServerPlayer fresh = Sides.newServerPlayer();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, true));
		Sides.setServerPlayer(fresh);
		net.minecraft.client.Minecraft.m_91087_().f_91074_ = Sides.newLocalPlayer();
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh));
		Output.print("[host] Player respawned at 0.5 64 0.5");
	}

	/**
	 * One tick runs the whole server half, copies its state to the client, then runs the client
	 * half, all in lockstep on one thread, whereas the game runs the client and the integrated
	 * server on separate threads whose ticks need not line up.
	 */
	private void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		Sides.serverLevel().tickForHost();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, Sides.serverPlayer()));
		Sides.serverPlayer().m_8119_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, Sides.serverPlayer()));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		Sides.mirror();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (Minecraft.m_91087_().f_91080_ != null)
			Minecraft.m_91087_().f_91080_.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, Sides.localPlayer()));
		Sides.localPlayer().m_8119_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, Sides.localPlayer()));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		SimpleChannel.deliverToServer();
	}

	private void player() {
		ServerPlayer p = Sides.serverPlayer();
		Output.print("[player] " + p.m_7755_().getString() + " at " + p.m_20185_() + " " + p.m_20186_() + " " + p.m_20189_() + " yaw " + p.m_146908_() + " pitch " + p.m_146909_() + " " + p.gameType().name().toLowerCase() + " health " + p.m_21223_());
		p.m_21220_().forEach(effect -> Output.print("[player] effect " + ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_()) + " " + effect.m_19557_()));
		p.m_8952_().known().stream().sorted().forEach(recipe -> Output.print("[player] knows recipe " + recipe));
		capabilities("server", p);
		capabilities("client", Sides.localPlayer());
	}

	private static void capabilities(String side, Player player) {
		Map<String, String> shown = new LinkedHashMap<>();
		player.getAttachedCapabilities().forEach((key, provider) -> shown.put(key.toString(), describe(provider)));
		shown.forEach((key, data) -> Output.print("[player] " + side + " " + key + " " + data));
	}

	@SuppressWarnings("unchecked")
	private static String describe(ICapabilityProvider provider) {
		if (!(provider instanceof INBTSerializable<?> s))
			return provider.getClass().getSimpleName();
		Tag data = ((INBTSerializable<Tag>) s).serializeNBT();
		return data instanceof CompoundTag c ? Show.values(c) : String.valueOf(data);
	}
}
