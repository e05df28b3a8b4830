/*
 * Turns the block at a position into the chain fence end piece when exactly one of its four
 * horizontal neighbours connects to it, and points it toward that neighbour. A neighbour connects
 * when its face toward this block is sturdy or it carries the cctvcraft:chain_fence block tag.
 * Four separate branches test north, east, south and west in that order. Each branch needs its own
 * side connected, the other three sides unconnected, and a current block that differs from the end
 * piece. Once one branch places the end piece, the last test of every later branch fails, so at
 * most one branch runs per call.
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

public class ChainFenceOUpdateScriptProcedure {
	/**
	 * Nothing is returned; the only effect is on the block at x, y, z, and the four neighbours are
	 * only read.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// model starts as the air default state but is overwritten three lines down, so air is
		// never what gets placed.
		BlockState model = Blocks.f_50016_.m_49966_();
		String groupTag = "";
		// At each use the tag id is lowercased with a fixed English locale, so the result never
		// depends on the default locale; this id is already lowercase, so it passes through
		// unchanged.
		groupTag = ("cctvcraft" + ":" + "chain_fence");
		// Every branch compares the current block against this block, so a position already
		// holding the end piece is left untouched, its facing included.
		model = CctvcraftModBlocks.CHAIN_FENCE_O.get().m_49966_();
		// North branch: the block at z - 1 connects through its south face or the tag, while east
		// (x + 1, west face), south (z + 1, north face) and west (x - 1, east face) do not.
		// Example: a tagged fence at z - 1 with air on the other three sides selects this branch.
		if (((world.m_8055_(BlockPos.m_274561_(x, y, z - 1)).m_60783_(world, BlockPos.m_274561_(x, y, z - 1), Direction.SOUTH))
				|| (world.m_8055_(BlockPos.m_274561_(x, y, z - 1))).m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH)))))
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
				// The old block entity's data is saved and the entity is marked removed before the
				// block is replaced, so that data can be handed to the new block entity
				// afterwards.
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				BlockState _bs = model;
				BlockEntity _blockEntity = world.m_7702_(_bp);
				CompoundTag _bnbt = null;
				if (_blockEntity != null) {
					_bnbt = _blockEntity.m_187480_();
					_blockEntity.m_7651_();
				}
				// Flag 3 both notifies neighbours and sends the change to clients.
				world.m_7731_(_bp, _bs, 3);
				// Data is loaded only if the position held a block entity before and the new block
				// also has one; any exception while loading is swallowed, and the new entity keeps
				// its defaults.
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
				// The state is read again after placement, so the direction is applied to the
				// newly placed block rather than the old one.
				Direction _dir = Direction.NORTH;
				BlockPos _pos = BlockPos.m_274561_(x, y, z);
				BlockState _bs = world.m_8055_(_pos);
				// facing is set when the block has a direction property of that name that allows
				// NORTH; otherwise an axis property takes NORTH's axis, Z; if the block has
				// neither, its default state stays.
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
		// East branch: only x + 1 connects, through its west face or the tag, while z - 1, z + 1
		// and x - 1 do not.
		if (!(world.m_8055_(BlockPos.m_274561_(x, y, z - 1)).m_60783_(world, BlockPos.m_274561_(x, y, z - 1), Direction.SOUTH))
				&& !(world.m_8055_(BlockPos.m_274561_(x, y, z - 1)))
						.m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH))))
				&& ((world.m_8055_(BlockPos.m_274561_(x + 1, y, z)).m_60783_(world, BlockPos.m_274561_(x + 1, y, z), Direction.WEST))
						|| (world.m_8055_(BlockPos.m_274561_(x + 1, y, z)))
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
				BlockEntity _blockEntity = world.m_7702_(_bp);
				CompoundTag _bnbt = null;
				if (_blockEntity != null) {
					_bnbt = _blockEntity.m_187480_();
					_blockEntity.m_7651_();
				}
				world.m_7731_(_bp, _bs, 3);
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
				// EAST becomes the X axis when the block has only an axis property.
				Direction _dir = Direction.EAST;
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
		// South branch: only z + 1 connects, through its north face or the tag.
		if (!(world.m_8055_(BlockPos.m_274561_(x, y, z - 1)).m_60783_(world, BlockPos.m_274561_(x, y, z - 1), Direction.SOUTH))
				&& !(world.m_8055_(BlockPos.m_274561_(x, y, z - 1)))
						.m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH))))
				&& (!(world.m_8055_(BlockPos.m_274561_(x + 1, y, z)).m_60783_(world, BlockPos.m_274561_(x + 1, y, z), Direction.WEST))
						&& !(world.m_8055_(BlockPos.m_274561_(x + 1, y, z)))
								.m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH)))))
				&& ((world.m_8055_(BlockPos.m_274561_(x, y, z + 1)).m_60783_(world, BlockPos.m_274561_(x, y, z + 1), Direction.NORTH))
						|| (world.m_8055_(BlockPos.m_274561_(x, y, z + 1)))
								.m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH)))))
				&& (!(world.m_8055_(BlockPos.m_274561_(x - 1, y, z)).m_60783_(world, BlockPos.m_274561_(x - 1, y, z), Direction.EAST))
						&& !(world.m_8055_(BlockPos.m_274561_(x - 1, y, z)))
								.m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH)))))
				&& world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() != model.m_60734_()) {
			{
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				BlockState _bs = model;
				BlockEntity _blockEntity = world.m_7702_(_bp);
				CompoundTag _bnbt = null;
				if (_blockEntity != null) {
					_bnbt = _blockEntity.m_187480_();
					_blockEntity.m_7651_();
				}
				world.m_7731_(_bp, _bs, 3);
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
				// SOUTH gives the Z axis, as NORTH does, so for a block with only an axis property
				// the north and south branches end in the same state.
				Direction _dir = Direction.SOUTH;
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
		// West branch: only x - 1 connects, through its east face or the tag. This is the last
		// branch, so with zero, two, three or four connected sides no branch runs and the block is
		// unchanged.
		if (!(world.m_8055_(BlockPos.m_274561_(x, y, z - 1)).m_60783_(world, BlockPos.m_274561_(x, y, z - 1), Direction.SOUTH))
				&& !(world.m_8055_(BlockPos.m_274561_(x, y, z - 1)))
						.m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH))))
				&& (!(world.m_8055_(BlockPos.m_274561_(x + 1, y, z)).m_60783_(world, BlockPos.m_274561_(x + 1, y, z), Direction.WEST))
						&& !(world.m_8055_(BlockPos.m_274561_(x + 1, y, z)))
								.m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH)))))
				&& (!(world.m_8055_(BlockPos.m_274561_(x, y, z + 1)).m_60783_(world, BlockPos.m_274561_(x, y, z + 1), Direction.NORTH))
						&& !(world.m_8055_(BlockPos.m_274561_(x, y, z + 1)))
								.m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH)))))
				&& ((world.m_8055_(BlockPos.m_274561_(x - 1, y, z)).m_60783_(world, BlockPos.m_274561_(x - 1, y, z), Direction.EAST))
						|| (world.m_8055_(BlockPos.m_274561_(x - 1, y, z)))
								.m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH)))))
				&& world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_() != model.m_60734_()) {
			{
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				BlockState _bs = model;
				BlockEntity _blockEntity = world.m_7702_(_bp);
				CompoundTag _bnbt = null;
				if (_blockEntity != null) {
					_bnbt = _blockEntity.m_187480_();
					_blockEntity.m_7651_();
				}
				world.m_7731_(_bp, _bs, 3);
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
				// WEST gives the X axis, the same as EAST.
				Direction _dir = Direction.WEST;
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
