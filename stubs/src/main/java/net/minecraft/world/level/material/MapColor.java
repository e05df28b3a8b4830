// Stand-in for the game: the colour of a block on maps.
package net.minecraft.world.level.material;

public class MapColor {
	public static final MapColor f_283808_ = new MapColor(0, 0);
	public static final MapColor f_283947_ = new MapColor(11, 7368816);
	public static final MapColor f_283906_ = new MapColor(6, 10987431);
	public static final MapColor f_283832_ = new MapColor(29, 1644825);
	public final int f_283871_;
	public final int f_283805_;

	private MapColor(int id, int col) {
		this.f_283805_ = id;
		this.f_283871_ = col;
	}
}
