/*
 * Turns the block at the given coordinates into the chain-fence T piece and orients it when
 * exactly three of its four horizontal neighbours connect. A neighbour connects if its face
 * pointing back at this block is sturdy, or if its block is in the cctvcraft:chain_fence tag. Each
 * of the four branches tests one pattern of three connected sides and one open side. A matching
 * branch replaces the block with the T default state, carries over any block-entity data, then
 * sets facing or axis to a fixed direction. The patterns exclude each other, and each branch also
 * requires the block not to be a T piece already, so at most one replacement runs per call and an
 * existing T piece keeps its state.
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

public class ChainFenceTUpdateScriptProcedure {
	/**
	 * Each lookup floors the double coordinates into a block position, so x = -0.5 addresses block
	 * column -1.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		String groupTag = "";
		BlockState model = Blocks.f_50016_.m_49966_();
		// The T piece's default state is both the replacement state and, through its block, the
		// marker that every branch uses to skip an already converted block.
		model = CctvcraftModBlocks.CHAIN_FENCE_T.get().m_49966_();
		// Neighbours whose block is in this tag count as connected even without a sturdy face.
		// Lowercasing with Locale.ENGLISH keeps the id unchanged under locales such as Turkish,
		// whose case rules for i differ.
		groupTag = "cctvcraft:chain_fence";
		// Open west: north (z-1, its south face), east (x+1, its west face) and south (z+1, its
		// north face) connect, while west (x-1, its east face) does not, so the result faces
		// NORTH. Each neighbour is read again for every test rather than cached.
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
				&& !((world.m_8055_(BlockPos.m_274561_(x + -1, y, z)))
						.m_60783_(world, BlockPos.m_274561_(x + -1, y, z), Direction.EAST)
						|| (world.m_8055_(BlockPos.m_274561_(x + -1, y, z))).m_204336_(BlockTags
								.create(new ResourceLocation(groupTag.toLowerCase(Locale.ENGLISH)))))
				&& (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() != model.m_60734_())) {
			{
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				BlockState _bs = model;
				// Any block entity already here is saved to NBT and marked removed before the
				// block is replaced, so its data can be handed to whatever block entity the T
				// piece creates.
				BlockEntity _be = world.m_7702_(_bp);
				CompoundTag _bnbt = null;
				if (_be != null) {
					_bnbt = _be.m_187480_();
					_be.m_7651_();
				}
				// Flag 3 both triggers block updates and sends the change to clients.
				world.m_7731_(_bp, _bs, 3);
				if (_bnbt != null) {
					// The block entity is fetched again because setting the block may have created
					// a new one. If the T piece has none, the saved data is dropped.
					_be = world.m_7702_(_bp);
					if (_be != null) {
						try {
							// A load failure, such as data from an incompatible block-entity type,
							// is ignored, so the block swap still stands.
							_be.m_142466_(_bnbt);
						} catch (Exception ignored) {
						}
					}
				}
			}
			{
				// Orientation reads the state now in the world rather than model, so the T piece
				// just placed is the one rotated.
				Direction _dir = Direction.NORTH;
				BlockPos _pos = BlockPos.m_274561_(x, y, z);
				BlockState _bs = world.m_8055_(_pos);
				// A DirectionProperty named facing is preferred, but it is only set when its
				// allowed values include this direction.
				if (_bs.m_60734_().m_49965_().m_61081_("facing") instanceof DirectionProperty _dp
						&& _dp.m_6908_().contains(_dir)) {
					world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
				} else if (_bs.m_60734_().m_49965_().m_61081_("axis") instanceof EnumProperty _ap
						&& _ap.m_6908_().contains(_dir.m_122434_())) {
					// Reached only when no usable facing exists: the axis property gets the
					// direction's axis, so NORTH gives Z. With neither property, the default
					// state's orientation stays.
					world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
				}
			}
		}
		// Open north: east, south and west connect, while north fails both the sturdy-face test
		// and the tag test, so the result faces EAST.
		if ((!((world.m_8055_(BlockPos.m_274561_(x, y, z + -1)))
				.m_60783_(world, BlockPos.m_274561_(x, y, z + -1), Direction.SOUTH))
				&& !((world.m_8055_(BlockPos.m_274561_(x, y, z + -1))).m_204336_(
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
				// Where only an axis property exists, EAST maps to the X axis.
				Direction _dir = Direction.EAST;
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
		// Open east: north, south and west connect, so the result faces SOUTH.
		if ((((world.m_8055_(BlockPos.m_274561_(x, y, z + -1)))
				.m_60783_(world, BlockPos.m_274561_(x, y, z + -1), Direction.SOUTH)
				|| (world.m_8055_(BlockPos.m_274561_(x, y, z + -1))).m_204336_(
						BlockTags.create(new ResourceLocation(groupTag.toLowerCase(Locale.ENGLISH)))))
				&& !((world.m_8055_(BlockPos.m_274561_(x + 1, y, z)))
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
				Direction _dir = Direction.SOUTH;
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
		// Open south: north, east and west connect, so the result faces WEST. With all four sides
		// connected, or with two or fewer, no branch matches and the block is left unchanged.
		if ((((world.m_8055_(BlockPos.m_274561_(x, y, z + -1)))
				.m_60783_(world, BlockPos.m_274561_(x, y, z + -1), Direction.SOUTH)
				|| (world.m_8055_(BlockPos.m_274561_(x, y, z + -1))).m_204336_(
						BlockTags.create(new ResourceLocation(groupTag.toLowerCase(Locale.ENGLISH)))))
				&& ((world.m_8055_(BlockPos.m_274561_(x + 1, y, z)))
						.m_60783_(world, BlockPos.m_274561_(x + 1, y, z), Direction.WEST)
						|| (world.m_8055_(BlockPos.m_274561_(x + 1, y, z))).m_204336_(
								BlockTags.create(new ResourceLocation(groupTag.toLowerCase(Locale.ENGLISH)))))
				&& !((world.m_8055_(BlockPos.m_274561_(x, y, z + 1)))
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
				// Like EAST, WEST falls back to the X axis.
				Direction _dir = Direction.WEST;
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
