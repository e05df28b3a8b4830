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

	public static RandomSource m_216335_(long seed) {
		return new RandomSource(new Random(seed));
	}

	public static RandomSource create(long seed) {
		return m_216335_(seed);
	}

	public int m_188503_(int bound) {
		return random.nextInt(bound);
	}

	public int nextInt(int bound) {
		return m_188503_(bound);
	}

	public int m_188502_() {
		return random.nextInt();
	}

	public int nextInt() {
		return m_188502_();
	}

	public float m_188501_() {
		return random.nextFloat();
	}

	public float nextFloat() {
		return m_188501_();
	}

	public double m_188500_() {
		return random.nextDouble();
	}

	public double nextDouble() {
		return m_188500_();
	}

	public boolean m_188499_() {
		return random.nextBoolean();
	}

	public boolean nextBoolean() {
		return m_188499_();
	}

	public double m_188583_() {
		return random.nextGaussian();
	}

	public double nextGaussian() {
		return m_188583_();
	}
}
