// Stand-in for the game: the player on the server: game mode, connection, recipe book, menus; messages to it are shown by the host.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import host.Output;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode f_8941_;
	public ServerGamePacketListenerImpl f_8906_;
	private final ServerRecipeBook recipeBook = new ServerRecipeBook();

	public ServerPlayer(ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.f_8941_ = new ServerPlayerGameMode(this);
		this.f_8906_ = new ServerGamePacketListenerImpl(this);
	}

	@Override
	public GameType gameType() {
		return f_8941_.m_9290_();
	}

	public boolean m_143403_(GameType gameType) {
		return f_8941_.m_143473_(gameType);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		Output.print((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
	}

	// ---- recipes ----

	public ServerRecipeBook m_8952_() {
		return recipeBook;
	}

	/** Unlocks the recipes (each new one is printed); how many were new. */
	public int m_7902_(ResourceLocation[] recipes) {
		int added = 0;
		for (ResourceLocation recipe : recipes) {
			if (recipeBook.add(recipe)) {
				Output.print("[recipe] unlocked " + recipe);
				added++;
			}
		}
		return added;
	}

	// ---- menus ----

	/** Closes the menu here and tells the client, which closes its screen. */
	@Override
	public void m_6915_() {
		m_9230_();
		LocalPlayer client = Minecraft.m_91087_().f_91074_;
		if (client != null)
			client.clientSideCloseContainer();
	}

	/** Closes the menu on the server only (doCloseContainer). */
	public void m_9230_() {
		super.m_6915_();
	}

	// ---- death ----

	/** The death message goes to chat. */
	@Override
	public void m_6667_(DamageSource source) {
		Output.print("[chat] " + source.m_6157_(this).getString());
	}
}
