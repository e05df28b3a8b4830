// Stand-in for the game: text whose contents the kind of text gives (literal or translated).
package net.minecraft.network.chat;

public abstract class MutableComponent implements Component {
	protected abstract String contents();

	@Override
	public String getString() {
		return contents();
	}

	@Override
	public String toString() {
		return getString();
	}
}
