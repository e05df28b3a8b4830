/*
 * Maps a drone block state to the _ON variant of the same colour from CctvcraftModBlocks. It
 * checks the sixteen cctvcraft:cameras/drone/<colour> tags in the same order as the plain-variant
 * mapping and returns the m_49966_ state of the first match. A state tagged both orange and blue
 * maps to ORANGE_DRONE_ON. A state with none of the tags gets the Blocks.f_50016_ state.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

public class DroneUpdateTickOnScriptProcedure {
	public static BlockState execute(BlockState blockstate) {
		// Which blocks match is decided by the tag data loaded for the game. Both an _ON block and
		// its plain counterpart can carry the colour tag, and either one maps here.
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/white")))))
			return CctvcraftModBlocks.WHITE_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/orange")))))
			return CctvcraftModBlocks.ORANGE_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/magenta")))))
			return CctvcraftModBlocks.MAGENTA_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/light_blue")))))
			return CctvcraftModBlocks.LIGHT_BLUE_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/yellow")))))
			return CctvcraftModBlocks.YELLOW_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/lime")))))
			return CctvcraftModBlocks.LIME_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/pink")))))
			return CctvcraftModBlocks.PINK_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/gray")))))
			return CctvcraftModBlocks.GRAY_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/light_gray")))))
			return CctvcraftModBlocks.LIGHT_GRAY_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/cyan")))))
			return CctvcraftModBlocks.CYAN_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/purple")))))
			return CctvcraftModBlocks.PURPLE_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/blue")))))
			return CctvcraftModBlocks.BLUE_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/brown")))))
			return CctvcraftModBlocks.BROWN_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/green")))))
			return CctvcraftModBlocks.GREEN_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/red")))))
			return CctvcraftModBlocks.RED_DRONE_ON.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/black")))))
			return CctvcraftModBlocks.BLACK_DRONE_ON.get().m_49966_();
		// This is reached only when none of the sixteen tags matched, so callers always get a
		// state back and never null.
		return Blocks.f_50016_.m_49966_();
	}
}
