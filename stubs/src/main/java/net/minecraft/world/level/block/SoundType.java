// Stand-in for the game: the sounds a block makes, by material.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType f_56742_ = new SoundType("stone", 1.0F, 1.0F);
	public static final SoundType f_56743_ = new SoundType("metal", 1.0F, 1.5F);
	private final String name;
	public final float f_56727_;
	public final float f_56728_;

	public SoundType(String name, float volume, float pitch) {
		this.name = name;
		this.f_56727_ = volume;
		this.f_56728_ = pitch;
	}

	@Override
	public String toString() {
		return name;
	}
}
