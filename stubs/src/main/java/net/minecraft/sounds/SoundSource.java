// Stand-in for the game: the volume category of a sound.
package net.minecraft.sounds;

public enum SoundSource {
	/**
	 * Only two categories here; the game has more, such as master, music and ambient.
	 */
	BLOCKS("block"),
	PLAYERS("player");

	private final String name;

	SoundSource(String name) {
		this.name = name;
	}
}
