// Stand-in for the game: literal text (the 1.18 class, and what Component.literal makes).
package net.minecraft.network.chat;

public class TextComponent extends MutableComponent {
	private final String text;

	public TextComponent(String text) {
		this.text = text;
	}

	@Override
	protected String contents() {
		return text;
	}
}
