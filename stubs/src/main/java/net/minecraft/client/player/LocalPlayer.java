// Stand-in for the game: the player as the client sees it: its recipe book and game mode; messages shown to it are printed by the host.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import host.Output;
import host.Sides;
import net.minecraft.client.Minecraft;
import net.minecraft.client.ClientRecipeBook;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class LocalPlayer extends Player {
	private final ClientRecipeBook recipeBook = new ClientRecipeBook();
	private GameType gameType = GameType.SURVIVAL;

	public LocalPlayer(ClientLevel level, GameProfile profile) {
		super(level, profile);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		Output.print((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
	}

	/** Closing from the client: the server player's menu closes too, then the client's menu and screen. */
	@Override
	public void m_6915_() {
		ServerPlayer server = Sides.serverPlayer();
		if (server != null)
			server.m_9230_();
		clientSideCloseContainer();
	}

	/** The server closed the menu: back to the inventory menu, no screen. */
	public void clientSideCloseContainer() {
		super.m_6915_();
		Minecraft.m_91087_().m_91152_(null);
	}

	public ClientRecipeBook m_108631_() {
		return recipeBook;
	}

	/** The client's copy of the game mode (the host keeps it equal to the server player's). */
	@Override
	public GameType gameType() {
		return gameType;
	}

	public void setGameType(GameType gameType) {
		this.gameType = gameType;
	}
}
