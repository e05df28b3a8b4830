// Stand-in for the game: the client's connection, here its list of online players (the one player).
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.client.Minecraft;

public class ClientPacketListener {
	private final Minecraft minecraft;

	public ClientPacketListener(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** getPlayerInfo: the list entry of an online player (only the client's own player is online), or null. */
	public PlayerInfo m_104949_(UUID id) {
		if (minecraft.f_91074_ != null && minecraft.f_91074_.m_36316_().getId().equals(id))
			return new PlayerInfo(minecraft.f_91074_);
		return null;
	}
}
