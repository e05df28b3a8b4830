// Stand-in for the game: a client-side particle: position, motion, size, lifetime, gravity (never drawn).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class Particle {
	protected final ClientLevel level;
	protected double x;
	protected double y;
	protected double z;
	protected double f_107215_;
	protected double f_107216_;
	protected double f_107217_;
	protected boolean f_107219_ = true;
	protected int f_107225_;
	protected float f_107226_;
	protected float width = 0.6F;
	protected float height = 1.8F;

	/**
	 * The game's constructor also sets the size to 0.2 by 0.2 and a random lifetime; this stub
	 * leaves 0.6 by 1.8 and 0.
	 */
	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** setSize */
	protected void m_107250_(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** getRenderType */
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " at " + x + " " + y + " " + z + " lifetime " + f_107225_;
	}
}
