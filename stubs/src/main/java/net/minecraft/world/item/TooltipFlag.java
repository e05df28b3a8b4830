// Stand-in for the game: whether a tooltip shows the advanced lines.
package net.minecraft.world.item;

public interface TooltipFlag {
	TooltipFlag f_256752_ = () -> false;
	TooltipFlag NORMAL = f_256752_;
	TooltipFlag f_256730_ = () -> true;
	TooltipFlag ADVANCED = f_256730_;

	boolean m_7050_();

	default boolean isAdvanced() {
		return m_7050_();
	}
}
