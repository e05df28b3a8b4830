// Stand-in for the game: the 1.19 material of a block (what it is made of), compared by identity.
package net.minecraft.world.level.material;

public final class Material {
	public static final Material f_76296_ = new Material("air");
	public static final Material AIR = f_76296_;
	public static final Material f_76297_ = new Material("structural_air");
	public static final Material f_76305_ = new Material("water");
	public static final Material WATER = f_76305_;
	public static final Material f_76307_ = new Material("lava");
	public static final Material f_76309_ = new Material("fire");
	public static final Material f_76280_ = new Material("top_snow");
	public static final Material f_76278_ = new Material("stone");
	private final String name;

	private Material(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
