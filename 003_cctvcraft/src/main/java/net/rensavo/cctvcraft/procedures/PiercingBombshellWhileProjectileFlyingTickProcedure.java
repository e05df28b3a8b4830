/*
 * On each call while the "BlockStage" count in the entity's persistent data is at most 4, removes
 * a 3x3 square of blocks two levels below the entity and adds 1 to the count. Starting from 0,
 * this happens five times.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;

public class PiercingBombshellWhileProjectileFlyingTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double ii = 0;
		double jj = 0;
		double kk = 0;
		// The work is also skipped when m_5776_ is true or the block two below has
		// Material.f_76296_.
		if (!world.m_5776_() && entity.getPersistentData().m_128459_("BlockStage") <= 4 && world.m_8055_(BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_() - 2, entity.m_20189_())).m_60767_() != Material.f_76296_) {
			entity.m_7601_(Blocks.f_50016_.m_49966_(), new Vec3(0.25, 0.05, 0.25));
			// The square starts one block back on x and z. For example, at x=10 and z=20 it covers
			// x 9..11 and z 19..21 at y-2.
			ii = entity.m_20185_() - 1;
			jj = entity.m_20186_() - 2;
			kk = entity.m_20189_() - 1;
			for (int index0 = 0; index0 < (int) (3); index0++) {
				for (int index1 = 0; index1 < (int) (3); index1++) {
					{
						BlockPos _pos = BlockPos.m_274561_(ii, jj, kk);
						// Each block's state is handed to Block.m_49892_ at the block centre
						// before m_46961_(pos, false) is called.
						Block.m_49892_(world.m_8055_(_pos), world, BlockPos.m_274561_(ii + 0.5, jj + 0.5, kk + 0.5), null);
						world.m_46961_(_pos, false);
					}
					kk = kk + 1;
				}
				kk = entity.m_20189_() - 1;
				ii = ii + 1;
			}
			entity.getPersistentData().m_128347_("BlockStage", (entity.getPersistentData().m_128459_("BlockStage") + 1));
		}
	}
}
