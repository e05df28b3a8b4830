// Stand-in for the game: a source of random numbers, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
	private final Random random;

	private RandomSource(Random random) {
		this.random = random;
	}

	public static RandomSource m_216327_() {
		return new RandomSource(new Random());
	}

	public static RandomSource create() {
		return m_216327_();
	}

	public float m_188501_() {
		return random.nextFloat();
	}

	public double m_188500_() {
		return random.nextDouble();
	}
}
