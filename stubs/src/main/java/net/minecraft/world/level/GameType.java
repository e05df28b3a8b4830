// Stand-in for the game: a player's game mode.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL(0, "survival"), CREATIVE(1, "creative"), ADVENTURE(2, "adventure"), SPECTATOR(3, "spectator");

	private final int id;
	private final String name;

	GameType(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int m_46392_() {
		return id;
	}

	public int getId() {
		return m_46392_();
	}

	public String m_46405_() {
		return name;
	}

	public String getName() {
		return m_46405_();
	}

	/** The mode with this name, or null. */
	public static GameType m_46402_(String name) {
		for (GameType type : values())
			if (type.name.equals(name))
				return type;
		return null;
	}

	public static GameType byName(String name) {
		return m_46402_(name);
	}
}
