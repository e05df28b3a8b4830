// Stand-in for the game: a true/false block state property.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
	protected BooleanProperty(String name) {
		super(name, Boolean.class, List.of(true, false));
	}

	public static BooleanProperty m_61465_(String name) {
		return new BooleanProperty(name);
	}
}
