/*
 * Maps a drone block state to the plain drone block of the same colour, the CctvcraftModBlocks
 * entries without the _ON suffix. It checks the sixteen cctvcraft:cameras/drone/<colour> tags in a
 * fixed order and returns the m_49966_ state of the first match. So a state carrying both the
 * white and red tags maps to white. A state with none of the tags gets the Blocks.f_50016_ state.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

public class DroneUpdateTickOffScriptProcedure {
	public static BlockState execute(BlockState blockstate) {
		// Which blocks match is decided by the tag data loaded for the game. Adding a block to a
		// colour tag therefore changes its mapping without touching this method.
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/white")))))
			return CctvcraftModBlocks.WHITE_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/orange")))))
			return CctvcraftModBlocks.ORANGE_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/magenta")))))
			return CctvcraftModBlocks.MAGENTA_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/light_blue")))))
			return CctvcraftModBlocks.LIGHT_BLUE_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/yellow")))))
			return CctvcraftModBlocks.YELLOW_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/lime")))))
			return CctvcraftModBlocks.LIME_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/pink")))))
			return CctvcraftModBlocks.PINK_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/gray")))))
			return CctvcraftModBlocks.GRAY_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/light_gray")))))
			return CctvcraftModBlocks.LIGHT_GRAY_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/cyan")))))
			return CctvcraftModBlocks.CYAN_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/purple")))))
			return CctvcraftModBlocks.PURPLE_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/blue")))))
			return CctvcraftModBlocks.BLUE_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/brown")))))
			return CctvcraftModBlocks.BROWN_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/green")))))
			return CctvcraftModBlocks.GREEN_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/red")))))
			return CctvcraftModBlocks.RED_DRONE.get().m_49966_();
		if (blockstate.m_204336_((BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone/black")))))
			return CctvcraftModBlocks.BLACK_DRONE.get().m_49966_();
		// This is reached only when none of the sixteen tags matched, so callers always get a
		// state back and never null.
		return Blocks.f_50016_.m_49966_();
	}
}
