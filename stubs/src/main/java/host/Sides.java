// The host: the running world as both sides see it: the server with its level and player, the client with its own.
package host;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class Sides {
	static final GameProfile PROFILE = new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player");
	private static MinecraftServer server;
	private static ServerPlayer serverPlayer;

	private Sides() {
	}

	/** A fresh world: the server's level and the client's, and the player on each at 0.5 64 0.5. */
	static void reset() {
		server = new MinecraftServer();
		Minecraft.m_91087_().f_91073_ = new ClientLevel();
		serverPlayer = newServerPlayer();
		Minecraft.m_91087_().f_91074_ = newLocalPlayer();
	}

	static ServerPlayer newServerPlayer() {
		ServerPlayer player = new ServerPlayer(server.m_129783_(), PROFILE);
		player.m_6034_(0.5, 64, 0.5);
		server.getPlayers().clear();
		server.getPlayers().add(player);
		return player;
	}

	static LocalPlayer newLocalPlayer() {
		LocalPlayer player = new LocalPlayer(Minecraft.m_91087_().f_91073_, PROFILE);
		player.m_6034_(0.5, 64, 0.5);
		return player;
	}

	static void setServerPlayer(ServerPlayer player) {
		serverPlayer = player;
	}

	public static ServerLevel serverLevel() {
		return server.m_129783_();
	}

	public static ServerPlayer serverPlayer() {
		return serverPlayer;
	}

	public static LocalPlayer localPlayer() {
		return Minecraft.m_91087_().f_91074_;
	}

	public static ClientLevel clientLevel() {
		return Minecraft.m_91087_().f_91073_;
	}

	/**
	 * The client learns what the server holds: the world's blocks and block entity data, and of its player the place,
	 * facing, sneaking, game mode and inventory.
	 */
	static void mirror() {
		if (clientLevel() != null)
			clientLevel().catchUpForHost();
		ServerPlayer from = serverPlayer;
		LocalPlayer to = localPlayer();
		if (from == null || to == null)
			return;
		to.m_7678_(from.m_20185_(), from.m_20186_(), from.m_20189_(), from.m_146908_(), from.m_146909_());
		to.m_20260_(from.m_6144_());
		to.setGameType(from.gameType());
		to.m_150109_().f_35977_ = from.m_150109_().f_35977_;
		for (int i = 0; i < from.m_150109_().f_35974_.size(); i++)
			to.m_150109_().f_35974_.set(i, from.m_150109_().f_35974_.get(i).m_41777_());
	}
}
