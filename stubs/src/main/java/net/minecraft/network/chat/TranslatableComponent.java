// Stand-in for the game: text looked up by key in the loaded language (the key itself when missing), %s filled from the arguments.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class TranslatableComponent extends MutableComponent {
	private final String key;
	private final Object[] args;

	public TranslatableComponent(String key, Object... args) {
		this.key = key;
		this.args = args;
	}

	@Override
	protected String contents() {
		Object[] shown = new Object[args.length];
		for (int i = 0; i < args.length; i++)
			shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
		try {
			return String.format(Language.getInstance().getOrDefault(key), shown);
		} catch (java.util.IllegalFormatException e) {
			return Language.getInstance().getOrDefault(key);
		}
	}
}
