// Stand-in for the game: who a shape is asked for (an entity, or nobody).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
	CollisionContext EMPTY = () -> null;

	/** The entity the shape is asked for, or null. */
	Entity entityForHost();

	static CollisionContext m_82749_() {
		return EMPTY;
	}
}
