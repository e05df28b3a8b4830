// Stand-in for the game: the client's level; it shows the world of the latest server level.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.SharedWorld;

public class ClientLevel extends Level {
	public ClientLevel() {
		super(true, null, SharedWorld.current());
	}

	@Override
	protected List<? extends Player> playersForHost() {
		Player player = Minecraft.m_91087_().f_91074_;
		return player == null ? List.of() : List.of(player);
	}
}
