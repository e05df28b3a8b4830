// Stand-in for the game: the six directions, with their axis and unit step.
package net.minecraft.core;

public enum Direction implements net.minecraft.util.StringRepresentable {
	DOWN(Axis.Y, AxisDirection.NEGATIVE, 0, -1, 0), UP(Axis.Y, AxisDirection.POSITIVE, 0, 1, 0), NORTH(Axis.Z, AxisDirection.NEGATIVE, 0, 0, -1), SOUTH(Axis.Z, AxisDirection.POSITIVE, 0, 0, 1), WEST(Axis.X, AxisDirection.NEGATIVE, -1, 0, 0), EAST(Axis.X, AxisDirection.POSITIVE, 1, 0, 0);

	private final Axis axis;
	private final AxisDirection axisDirection;
	private final int stepX;
	private final int stepY;
	private final int stepZ;

	Direction(Axis axis, AxisDirection axisDirection, int stepX, int stepY, int stepZ) {
		this.axis = axis;
		this.axisDirection = axisDirection;
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}

	public Axis m_122434_() {
		return axis;
	}

	public Axis getAxis() {
		return axis;
	}

	public int m_122429_() {
		return stepX;
	}

	public int m_122430_() {
		return stepY;
	}

	public int m_122431_() {
		return stepZ;
	}

	public Direction m_122424_() {
		return m_122387_(axis, axisDirection == AxisDirection.POSITIVE ? AxisDirection.NEGATIVE : AxisDirection.POSITIVE);
	}

	/** Turns a quarter clockwise about the axis, looking from its positive end. */
	public Direction m_175362_(Axis around) {
		return turn(around, true);
	}

	public Direction m_175364_(Axis around) {
		return turn(around, false);
	}

	/**
	 * UP and DOWN come back unchanged in this stub; the game throws IllegalStateException for
	 * them.
	 */
	public Direction m_122427_() {
		return turn(Axis.Y, true);
	}

	/**
	 * UP and DOWN come back unchanged here too, where the game throws.
	 */
	public Direction m_122428_() {
		return turn(Axis.Y, false);
	}

	private Direction turn(Axis around, boolean clockwise) {
		if (axis == around)
			return this;
		int x = stepX, y = stepY, z = stepZ;
		int nx = x, ny = y, nz = z;
		int sign = clockwise ? 1 : -1;
		switch (around) {
			case Y -> {
				nx = -z * sign;
				nz = x * sign;
			}
			case X -> {
				ny = z * sign;
				nz = -y * sign;
			}
			case Z -> {
				nx = y * sign;
				ny = -x * sign;
			}
		}
		for (Direction d : values())
			if (d.stepX == nx && d.stepY == ny && d.stepZ == nz)
				return d;
		return this;
	}

	public static Direction m_122387_(Axis axis, AxisDirection direction) {
		for (Direction d : values())
			if (d.axis == axis && d.axisDirection == direction)
				return d;
		throw new IllegalArgumentException(axis + " " + direction);
	}

	public static Direction fromAxisAndDirection(Axis axis, AxisDirection direction) {
		return m_122387_(axis, direction);
	}

	@Override
	public String m_7912_() {
		return name().toLowerCase(java.util.Locale.ROOT);
	}

	@Override
	public String toString() {
		return m_7912_();
	}

	public enum Axis implements net.minecraft.util.StringRepresentable {
		X, Y, Z;

		@Override
		public String m_7912_() {
			return name().toLowerCase(java.util.Locale.ROOT);
		}

		public boolean m_122479_() {
			return this != Y;
		}

		@Override
		public String toString() {
			return m_7912_();
		}
	}

	public enum AxisDirection {
		POSITIVE, NEGATIVE
	}
}
