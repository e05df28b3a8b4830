// Stand-in for the game: the kind of tooltip asked for (the host asks for the normal kind).
package net.minecraft.world.item;

public interface TooltipFlag {
	TooltipFlag f_256752_ = new TooltipFlag() {
	};
}
