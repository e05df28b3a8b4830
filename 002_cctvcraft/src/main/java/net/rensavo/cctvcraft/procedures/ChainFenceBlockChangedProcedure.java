/*
 * Re-runs the main chain-fence update on the four horizontal neighbours of a position and then on
 * the position itself, so fence shapes around it are recomputed. Neighbours are visited at z - 1,
 * x + 1, z + 1 and x - 1 in that order. Only neighbours in the chain_fence tag but outside the
 * chain_fence_gate tag are updated.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;

public class ChainFenceBlockChangedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		String groupTag = "";
		String gateTag = "";
		// Both tag names are lowercased before they become resource locations; they are already
		// lowercase, so the conversion only matters if these strings change.
		groupTag = "cctvcraft:chain_fence";
		gateTag = "cctvcraft:chain_fence_gate";
		if ((world.m_8055_(new BlockPos(x, y, z - 1))).m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH))))
				&& !(world.m_8055_(new BlockPos(x, y, z - 1))).m_204336_(BlockTags.create(new ResourceLocation((gateTag).toLowerCase(Locale.ENGLISH))))) {
			ChainFenceMainUpdateScriptProcedure.execute(world, x, y, z - 1);
		}
		if ((world.m_8055_(new BlockPos(x + 1, y, z))).m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH))))
				&& !(world.m_8055_(new BlockPos(x + 1, y, z))).m_204336_(BlockTags.create(new ResourceLocation((gateTag).toLowerCase(Locale.ENGLISH))))) {
			ChainFenceMainUpdateScriptProcedure.execute(world, x + 1, y, z);
		}
		if ((world.m_8055_(new BlockPos(x, y, z + 1))).m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH))))
				&& !(world.m_8055_(new BlockPos(x, y, z + 1))).m_204336_(BlockTags.create(new ResourceLocation((gateTag).toLowerCase(Locale.ENGLISH))))) {
			ChainFenceMainUpdateScriptProcedure.execute(world, x, y, z + 1);
		}
		if ((world.m_8055_(new BlockPos(x - 1, y, z))).m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH))))
				&& !(world.m_8055_(new BlockPos(x - 1, y, z))).m_204336_(BlockTags.create(new ResourceLocation((gateTag).toLowerCase(Locale.ENGLISH))))) {
			ChainFenceMainUpdateScriptProcedure.execute(world, x - 1, y, z);
		}
		// The centre block skips the gate exclusion, so a block tagged both chain_fence and
		// chain_fence_gate is still updated here. The neighbour updates run first, so this update
		// sees any changes they made.
		if ((world.m_8055_(new BlockPos(x, y, z))).m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH))))) {
			ChainFenceMainUpdateScriptProcedure.execute(world, x, y, z);
		}
	}
}
