// Stand-in for the game: the client, with its level and player, the open screen, the HUD, the font,
// the window (GUI-scaled 427x240) and the connection's player list.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	public final Gui f_91065_ = new Gui();
	public final ParticleEngine f_91061_ = new ParticleEngine();
	private final Window window = new Window(427, 240);
	private final ClientPacketListener connection = new ClientPacketListener(this);

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/** setScreen: the open screen is removed and the new one (null: none) opens at the window's size. */
	public void m_91152_(Screen screen) {
		// Unlike the game, a null screen stays null here: no title or death screen opens in its
		// place.
		Screen old = f_91080_;
		f_91080_ = screen;
		if (old != null && old != screen)
			old.removed();
		if (screen != null)
			screen.init(this, window.m_85445_(), window.m_85446_());
	}

	/** getWindow */
	public Window m_91268_() {
		return window;
	}

	/** getConnection */
	public ClientPacketListener m_91403_() {
		return connection;
	}
}
