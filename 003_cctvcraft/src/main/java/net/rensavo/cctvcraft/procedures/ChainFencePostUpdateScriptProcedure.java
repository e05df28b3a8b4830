/*
 * Turns the block at a position into the chain fence post when none of its four horizontal
 * neighbours connects to it, then sets its facing to north. A neighbour connects when its face
 * toward this block is sturdy or it carries the cctvcraft:chain_fence block tag. Block entity data
 * at the position is saved before the swap and loaded into the new block entity afterwards.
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
import net.minecraft.world.level.block.state.properties.Property;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

public class ChainFencePostUpdateScriptProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockState model = Blocks.f_50016_.m_49966_();
		String groupTag = "";
		groupTag = ("cctvcraft" + ":" + "chain_fence");
		// The check against this block means a position already holding the post is left as it is,
		// facing included.
		model = CctvcraftModBlocks.CHAIN_FENCE.get().m_49966_();
		// All four sides must fail both tests: z - 1 through its south face, x + 1 through west, z
		// + 1 through north and x - 1 through east. Example: a stone block at x + 1 has a sturdy
		// west face, so the post is not placed.
		if (!(world.m_8055_(BlockPos.m_274561_(x, y, z - 1)).m_60783_(world, BlockPos.m_274561_(x, y, z - 1), Direction.SOUTH))
				&& !(world.m_8055_(BlockPos.m_274561_(x, y, z - 1)))
						.m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH))))
				&& (!(world.m_8055_(BlockPos.m_274561_(x + 1, y, z)).m_60783_(world, BlockPos.m_274561_(x + 1, y, z), Direction.WEST))
						&& !(world.m_8055_(BlockPos.m_274561_(x + 1, y, z)))
								.m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH)))))
				&& (!(world.m_8055_(BlockPos.m_274561_(x, y, z + 1)).m_60783_(world, BlockPos.m_274561_(x, y, z + 1), Direction.NORTH))
						&& !(world.m_8055_(BlockPos.m_274561_(x, y, z + 1)))
								.m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH)))))
				&& (!(world.m_8055_(BlockPos.m_274561_(x - 1, y, z)).m_60783_(world, BlockPos.m_274561_(x - 1, y, z), Direction.EAST))
						&& !(world.m_8055_(BlockPos.m_274561_(x - 1, y, z)))
								.m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH)))))
				&& world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() != model.m_60734_()) {
			{
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				BlockState _bs = model;
				// The old block entity is saved and removed first; flag 3 on the following set
				// notifies neighbours and clients.
				BlockEntity _blockEntity = world.m_7702_(_bp);
				CompoundTag _bnbt = null;
				if (_blockEntity != null) {
					_bnbt = _blockEntity.m_187480_();
					_blockEntity.m_7651_();
				}
				world.m_7731_(_bp, _bs, 3);
				// Data is loaded only when there was old data and the post has a block entity;
				// failures while loading are ignored.
				if (_bnbt != null) {
					_blockEntity = world.m_7702_(_bp);
					if (_blockEntity != null) {
						try {
							_blockEntity.m_142466_(_bnbt);
						} catch (Exception ignored) {
						}
					}
				}
			}
			{
				// NORTH is fixed here because no side connects; a block with only an axis property
				// gets Z, and a block with neither property keeps its default state.
				Direction _dir = Direction.NORTH;
				BlockPos _pos = BlockPos.m_274561_(x, y, z);
				BlockState _bs = world.m_8055_(_pos);
				Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
				if (_prop instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir))
					world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
				else {
					_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
					if (_prop instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
						world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
				}
			}
		}
	}
}
