// Stand-in for the game: maths helpers.
package net.minecraft.util;

public class Mth {
	public static double m_216263_(RandomSource random, double min, double max) {
		return min >= max ? min : random.m_188500_() * (max - min) + min;
	}

	public static double nextDouble(RandomSource random, double min, double max) {
		return m_216263_(random, min, max);
	}

	public static int m_14107_(double value) {
		return (int) Math.floor(value);
	}

	public static int floor(double value) {
		return m_14107_(value);
	}

	public static float m_14031_(float angle) {
		return (float) Math.sin(angle);
	}

	public static float sin(float angle) {
		return m_14031_(angle);
	}

	public static float m_14089_(float angle) {
		return (float) Math.cos(angle);
	}

	public static float cos(float angle) {
		return m_14089_(angle);
	}

	public static float m_14116_(float value) {
		return (float) Math.sqrt(value);
	}

	public static float sqrt(float value) {
		return m_14116_(value);
	}
}
