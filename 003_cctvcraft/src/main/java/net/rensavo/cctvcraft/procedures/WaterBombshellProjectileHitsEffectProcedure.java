/*
 * Places a water source block at the given point when that space is air and the block beneath is
 * neither air nor water.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Material;

public class WaterBombshellProjectileHitsEffectProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		Blocks.AIR.defaultBlockState();
		// BlockPos.containing floors the coordinates, so a hit at y 64.7 checks block 64 and block
		// 63 below it. Flag 3 updates neighbours and sends the change to clients.
		if (world.getBlockState(BlockPos.containing(x, y, z)).getMaterial() == Material.AIR && world.getBlockState(BlockPos.containing(x, y - 1, z)).getMaterial() != Material.AIR && world.getBlockState(BlockPos.containing(x, y - 1, z)).getMaterial() != Material.WATER) {
			world.setBlock(BlockPos.containing(x, y, z), Blocks.WATER.defaultBlockState(), 3);
		}
	}
}
