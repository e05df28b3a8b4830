/*
 * Turns the block at the given position into the chain-fence cross piece when all four horizontal
 * neighbours connect. It uses the same connection test as the T piece: a sturdy face pointing back
 * at this block, or membership in the cctvcraft:chain_fence tag. The replacement keeps any
 * block-entity data the new block can load, then sets facing or axis to NORTH. A block that is
 * already the cross type is skipped.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

public class ChainFenceXUpdateScriptProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		String groupTag = "";
		BlockState model = Blocks.f_50016_.m_49966_();
		// The cross piece's default state is the replacement, and its block is the marker for
		// skipping.
		model = CctvcraftModBlocks.CHAIN_FENCE_X.get().m_49966_();
		groupTag = "cctvcraft:chain_fence";
		// All four neighbours must pass. A single open side rejects the whole change and leaves
		// the block untouched, for example west at x-1 with no sturdy east face and no tag.
		if ((((world.m_8055_(BlockPos.m_274561_(x, y, z + -1)))
				.m_60783_(world, BlockPos.m_274561_(x, y, z + -1), Direction.SOUTH)
				|| (world.m_8055_(BlockPos.m_274561_(x, y, z + -1))).m_204336_(
						BlockTags.create(new ResourceLocation(groupTag.toLowerCase(Locale.ENGLISH)))))
				&& ((world.m_8055_(BlockPos.m_274561_(x + 1, y, z)))
						.m_60783_(world, BlockPos.m_274561_(x + 1, y, z), Direction.WEST)
						|| (world.m_8055_(BlockPos.m_274561_(x + 1, y, z))).m_204336_(
								BlockTags.create(new ResourceLocation(groupTag.toLowerCase(Locale.ENGLISH)))))
				&& ((world.m_8055_(BlockPos.m_274561_(x, y, z + 1)))
						.m_60783_(world, BlockPos.m_274561_(x, y, z + 1), Direction.NORTH)
						|| (world.m_8055_(BlockPos.m_274561_(x, y, z + 1))).m_204336_(
								BlockTags.create(new ResourceLocation(groupTag.toLowerCase(Locale.ENGLISH)))))
				&& ((world.m_8055_(BlockPos.m_274561_(x + -1, y, z)))
						.m_60783_(world, BlockPos.m_274561_(x + -1, y, z), Direction.EAST)
						|| (world.m_8055_(BlockPos.m_274561_(x + -1, y, z))).m_204336_(BlockTags
								.create(new ResourceLocation(groupTag.toLowerCase(Locale.ENGLISH)))))
				&& (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() != model.m_60734_())) {
			{
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				BlockState _bs = model;
				// Existing block-entity data is saved and the old block entity marked removed
				// before the swap. After the swap the new block entity is fetched again and the
				// data loaded into it, and a failed load is ignored.
				BlockEntity _be = world.m_7702_(_bp);
				CompoundTag _bnbt = null;
				if (_be != null) {
					_bnbt = _be.m_187480_();
					_be.m_7651_();
				}
				world.m_7731_(_bp, _bs, 3);
				if (_bnbt != null) {
					_be = world.m_7702_(_bp);
					if (_be != null) {
						try {
							_be.m_142466_(_bnbt);
						} catch (Exception ignored) {
						}
					}
				}
			}
			{
				// NORTH is a fixed orientation here, and a block with only an axis property
				// receives Z.
				Direction _dir = Direction.NORTH;
				BlockPos _pos = BlockPos.m_274561_(x, y, z);
				BlockState _bs = world.m_8055_(_pos);
				if (_bs.m_60734_().m_49965_().m_61081_("facing") instanceof DirectionProperty _dp
						&& _dp.m_6908_().contains(_dir)) {
					world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
				} else if (_bs.m_60734_().m_49965_().m_61081_("axis") instanceof EnumProperty _ap
						&& _ap.m_6908_().contains(_dir.m_122434_())) {
					world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
				}
			}
		}
	}
}
