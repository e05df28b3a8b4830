// Stand-in for the game: reads SNBT text ({key:1.5d,name:"x",on:1b,list:[...]}) into tags.
package net.minecraft.nbt;

public class TagParser {
	private final String text;
	private int pos;

	private TagParser(String text) {
		this.text = text;
	}

	/**
	 * Bad text throws IllegalArgumentException here; the game's parser throws the checked
	 * CommandSyntaxException.
	 */
	public static CompoundTag m_129359_(String text) {
		TagParser parser = new TagParser(text.trim());
		Tag tag = parser.value();
		parser.skip();
		if (!(tag instanceof CompoundTag compound) || parser.pos != parser.text.length())
			throw new IllegalArgumentException("Not a compound tag: " + text);
		return compound;
	}

	private void skip() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
			pos++;
	}

	private boolean eat(char c) {
		skip();
		if (pos < text.length() && text.charAt(pos) == c) {
			pos++;
			return true;
		}
		return false;
	}

	private void expect(char c) {
		if (!eat(c))
			throw new IllegalArgumentException("Expected '" + c + "' at " + pos + " in " + text);
	}

	private Tag value() {
		skip();
		if (eat('{')) {
			CompoundTag compound = new CompoundTag();
			if (!eat('}')) {
				do {
					String key = word();
					expect(':');
					compound.m_128365_(key, value());
				} while (eat(','));
				expect('}');
			}
			return compound;
		}
		if (eat('[')) {
			ListTag list = new ListTag();
			if (!eat(']')) {
				do
					list.add(value());
				while (eat(','));
				expect(']');
			}
			return list;
		}
		skip();
		boolean quoted = pos < text.length() && (text.charAt(pos) == '"' || text.charAt(pos) == '\'');
		String word = word();
		return quoted ? new ValueTag(word) : literal(word);
	}

	private String word() {
		skip();
		if (pos < text.length() && (text.charAt(pos) == '"' || text.charAt(pos) == '\'')) {
			char quote = text.charAt(pos++);
			StringBuilder sb = new StringBuilder();
			while (pos < text.length() && text.charAt(pos) != quote) {
				char c = text.charAt(pos++);
				sb.append(c == '\\' && pos < text.length() ? text.charAt(pos++) : c);
			}
			pos++;
			return sb.toString();
		}
		int start = pos;
		while (pos < text.length() && "{}[],:".indexOf(text.charAt(pos)) < 0 && !Character.isWhitespace(text.charAt(pos)))
			pos++;
		return text.substring(start, pos);
	}

	private static Tag literal(String word) {
		if (word.equals("true") || word.equals("false"))
			return new ValueTag((byte) (word.equals("true") ? 1 : 0));
		try {
			char last = Character.toLowerCase(word.charAt(word.length() - 1));
			String body = word.substring(0, word.length() - 1);
			switch (last) {
				case 'd':
					return new ValueTag(Double.parseDouble(body));
				case 'f':
					return new ValueTag(Float.parseFloat(body));
				case 'b':
					return new ValueTag(Byte.parseByte(body));
				case 's':
					// Shorts become plain ints here, so they print back without the s suffix; the
					// game keeps a short tag.
					return new ValueTag((int) Short.parseShort(body));
				case 'l':
					return new ValueTag(Long.parseLong(body));
				default:
					return word.contains(".") ? new ValueTag(Double.parseDouble(word)) : new ValueTag(Integer.parseInt(word));
			}
		} catch (RuntimeException e) {
			return new ValueTag(word);
		}
	}
}
