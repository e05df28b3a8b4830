// Stand-in for the game: the in-game HUD; its overlays draw through the GuiComponent helpers it inherits.
package net.minecraft.client.gui;

public class Gui extends GuiComponent {
}
