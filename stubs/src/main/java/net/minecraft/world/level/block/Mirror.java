// Stand-in for the game: mirroring a block (in structures).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	/** The turn that mirrors a block facing that way: half a turn across the mirror's axis, none along it. */
	public Rotation m_54846_(Direction direction) {
		Direction.Axis flipped = this == FRONT_BACK ? Direction.Axis.X : this == LEFT_RIGHT ? Direction.Axis.Z : null;
		return direction.m_122434_() == flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}
}
