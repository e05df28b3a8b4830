/*
 * Replaces the block at a position with CHAIN_FENCE_L and turns it to face a corner, but only when
 * exactly two neighbouring sides that share a corner count as connected. A side counts as
 * connected when the horizontal neighbour there shows a sturdy face toward this block or belongs
 * to the block tag named by _group. Four guarded branches, one per corner pattern, each run the
 * same sequence: keep any block entity data across the swap, place the default state, then set
 * "facing" (or "axis") to a fixed direction. The four patterns exclude each other, and each branch
 * also needs the current block not to be CHAIN_FENCE_L yet, so one call swaps the block at most
 * once.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

public class ChainFenceLUpdateScriptProcedure {
	/**
	 * BlockPos.containing floors each coordinate, so a fractional value such as 4.7 addresses
	 * block 4. Only the four horizontal neighbours are read; the blocks above and below never
	 * affect the outcome.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// _group is lowercased with Locale.ENGLISH before it becomes a ResourceLocation, so the
		// tag id built in every check does not depend on the JVM's default locale.
		String _group = "";
		BlockState _bs = Blocks.AIR.defaultBlockState();
		// _bs holds the default state of CHAIN_FENCE_L; every branch compares its block against
		// the current block and places it before applying the orientation.
		_bs = ((Block) CctvcraftModBlocks.CHAIN_FENCE_L.get()).defaultBlockState();
		_group = "cctvcraft:chain_fence";
		// First corner: north (z - 1, its SOUTH face) and east (x + 1, its WEST face) are
		// connected, while south and west are not. Example: stone at z - 1, a tagged block at x +
		// 1, and nothing sturdy or tagged at z + 1 and x - 1 makes this true, so the piece is
		// placed facing NORTH. If the block is already CHAIN_FENCE_L, nothing runs here, so an
		// existing piece keeps whatever facing it has.
		if ((world
				.getBlockState(BlockPos.containing((x), (y), (z - 1)))
				.isFaceSturdy(world, BlockPos.containing((x), (y), (z - 1)), Direction.SOUTH)
				|| world.getBlockState(BlockPos.containing((x), (y), (z - 1)))
						.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& (world
						.getBlockState(BlockPos.containing((x + 1), (y), (z)))
						.isFaceSturdy(world, BlockPos.containing((x + 1), (y), (z)), Direction.WEST)
						|| world.getBlockState(BlockPos.containing((x + 1), (y), (z)))
								.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& !(world
						.getBlockState(BlockPos.containing((x), (y), (z + 1)))
						.isFaceSturdy(world, BlockPos.containing((x), (y), (z + 1)), Direction.NORTH)
						|| world.getBlockState(BlockPos.containing((x), (y), (z + 1)))
								.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& !(world
						.getBlockState(BlockPos.containing((x - 1), (y), (z)))
						.isFaceSturdy(world, BlockPos.containing((x - 1), (y), (z)), Direction.EAST)
						|| world.getBlockState(BlockPos.containing((x - 1), (y), (z)))
								.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& (world.getBlockState(BlockPos.containing((x), (y), (z))).getBlock() != _bs.getBlock())) {
			BlockPos _bp = BlockPos.containing((x), (y), (z));
			BlockState _bso = _bs;
			// Any block entity at this spot is saved with full metadata and marked removed before
			// the swap, so its data can be handed to the new block entity if the new block creates
			// one.
			BlockEntity _be = world.getBlockEntity(_bp);
			CompoundTag _bnbt = null;
			if (_be != null) {
				_bnbt = _be.saveWithFullMetadata();
				_be.setRemoved();
			}
			// Flag 3 both triggers block updates and sends the change to clients.
			world.setBlock(_bp, _bso, 3);
			if (_bnbt != null) {
				// The block entity is fetched again because setBlock may have replaced it; if the
				// new block has none, the saved data is dropped.
				_be = world.getBlockEntity(_bp);
				if (_be != null) {
					try {
						// A load failure is swallowed and does not undo the block swap; the new
						// block entity keeps whatever state it reached.
						_be.load(_bnbt);
					} catch (Exception ignored) {
					}
				}
			}
			// orient the corner piece via its "facing" property, or "axis" as a fallback
			Direction _dir = Direction.NORTH;
			BlockPos _pos = BlockPos.containing((x), (y), (z));
			// The state is read back from the world rather than reusing _bs, so the orientation
			// applies to whatever setBlock actually stored.
			BlockState _state = world.getBlockState(_pos);
			Property<?> _property = _state.getBlock().getStateDefinition().getProperty("facing");
			if (_property instanceof DirectionProperty _dp && _dp.getPossibleValues().contains(_dir)) {
				// Orienting is a second setBlock with flag 3, so neighbours receive a second round
				// of updates after the placement.
				world.setBlock(_pos, (BlockState) _state.setValue((Property) _dp, _dir), 3);
			} else {
				_property = _state.getBlock().getStateDefinition().getProperty("axis");
				// With no usable "facing" property, an EnumProperty named "axis" that accepts the
				// direction's axis is used instead (NORTH maps to Z). If neither fits, the block
				// keeps its default orientation.
				if (_property instanceof EnumProperty _ap && _ap.getPossibleValues().contains(_dir.getAxis())) {
					world.setBlock(_pos, (BlockState) _state.setValue((Property) _ap, _dir.getAxis()), 3);
				}
			}
		}
		// Second corner: east and south are connected, north and west are not, which gives facing
		// EAST (axis X in the fallback).
		if (!(world
				.getBlockState(BlockPos.containing((x), (y), (z - 1)))
				.isFaceSturdy(world, BlockPos.containing((x), (y), (z - 1)), Direction.SOUTH)
				|| world.getBlockState(BlockPos.containing((x), (y), (z - 1)))
						.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& (world
						.getBlockState(BlockPos.containing((x + 1), (y), (z)))
						.isFaceSturdy(world, BlockPos.containing((x + 1), (y), (z)), Direction.WEST)
						|| world.getBlockState(BlockPos.containing((x + 1), (y), (z)))
								.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& (world
						.getBlockState(BlockPos.containing((x), (y), (z + 1)))
						.isFaceSturdy(world, BlockPos.containing((x), (y), (z + 1)), Direction.NORTH)
						|| world.getBlockState(BlockPos.containing((x), (y), (z + 1)))
								.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& !(world
						.getBlockState(BlockPos.containing((x - 1), (y), (z)))
						.isFaceSturdy(world, BlockPos.containing((x - 1), (y), (z)), Direction.EAST)
						|| world.getBlockState(BlockPos.containing((x - 1), (y), (z)))
								.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& (world.getBlockState(BlockPos.containing((x), (y), (z))).getBlock() != _bs.getBlock())) {
			BlockPos _bp = BlockPos.containing((x), (y), (z));
			BlockState _bso = _bs;
			// Same data-preserving swap as the first branch. The order must stay the same: the old
			// block entity is saved before setBlock replaces it and is reloaded only afterwards.
			BlockEntity _be = world.getBlockEntity(_bp);
			CompoundTag _bnbt = null;
			if (_be != null) {
				_bnbt = _be.saveWithFullMetadata();
				_be.setRemoved();
			}
			world.setBlock(_bp, _bso, 3);
			if (_bnbt != null) {
				_be = world.getBlockEntity(_bp);
				if (_be != null) {
					try {
						_be.load(_bnbt);
					} catch (Exception ignored) {
					}
				}
			}
			// EAST is tried on "facing" first; a block whose facing property lacks EAST falls
			// through to the axis check.
			Direction _dir = Direction.EAST;
			BlockPos _pos = BlockPos.containing((x), (y), (z));
			BlockState _state = world.getBlockState(_pos);
			Property<?> _property = _state.getBlock().getStateDefinition().getProperty("facing");
			if (_property instanceof DirectionProperty _dp && _dp.getPossibleValues().contains(_dir)) {
				world.setBlock(_pos, (BlockState) _state.setValue((Property) _dp, _dir), 3);
			} else {
				_property = _state.getBlock().getStateDefinition().getProperty("axis");
				if (_property instanceof EnumProperty _ap && _ap.getPossibleValues().contains(_dir.getAxis())) {
					world.setBlock(_pos, (BlockState) _state.setValue((Property) _ap, _dir.getAxis()), 3);
				}
			}
		}
		// Third corner: south and west are connected, north and east are not, which gives facing
		// SOUTH (axis Z in the fallback).
		if (!(world
				.getBlockState(BlockPos.containing((x), (y), (z - 1)))
				.isFaceSturdy(world, BlockPos.containing((x), (y), (z - 1)), Direction.SOUTH)
				|| world.getBlockState(BlockPos.containing((x), (y), (z - 1)))
						.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& !(world
						.getBlockState(BlockPos.containing((x + 1), (y), (z)))
						.isFaceSturdy(world, BlockPos.containing((x + 1), (y), (z)), Direction.WEST)
						|| world.getBlockState(BlockPos.containing((x + 1), (y), (z)))
								.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& (world
						.getBlockState(BlockPos.containing((x), (y), (z + 1)))
						.isFaceSturdy(world, BlockPos.containing((x), (y), (z + 1)), Direction.NORTH)
						|| world.getBlockState(BlockPos.containing((x), (y), (z + 1)))
								.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& (world
						.getBlockState(BlockPos.containing((x - 1), (y), (z)))
						.isFaceSturdy(world, BlockPos.containing((x - 1), (y), (z)), Direction.EAST)
						|| world.getBlockState(BlockPos.containing((x - 1), (y), (z)))
								.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& (world.getBlockState(BlockPos.containing((x), (y), (z))).getBlock() != _bs.getBlock())) {
			BlockPos _bp = BlockPos.containing((x), (y), (z));
			BlockState _bso = _bs;
			// The block entity is read before the swap here too; reading it after setBlock would
			// find only the new block's entity.
			BlockEntity _be = world.getBlockEntity(_bp);
			CompoundTag _bnbt = null;
			if (_be != null) {
				_bnbt = _be.saveWithFullMetadata();
				_be.setRemoved();
			}
			world.setBlock(_bp, _bso, 3);
			if (_bnbt != null) {
				_be = world.getBlockEntity(_bp);
				if (_be != null) {
					try {
						_be.load(_bnbt);
					} catch (Exception ignored) {
					}
				}
			}
			// SOUTH is applied only if the placed block's property accepts it, as in the other
			// branches.
			Direction _dir = Direction.SOUTH;
			BlockPos _pos = BlockPos.containing((x), (y), (z));
			BlockState _state = world.getBlockState(_pos);
			Property<?> _property = _state.getBlock().getStateDefinition().getProperty("facing");
			if (_property instanceof DirectionProperty _dp && _dp.getPossibleValues().contains(_dir)) {
				world.setBlock(_pos, (BlockState) _state.setValue((Property) _dp, _dir), 3);
			} else {
				_property = _state.getBlock().getStateDefinition().getProperty("axis");
				if (_property instanceof EnumProperty _ap && _ap.getPossibleValues().contains(_dir.getAxis())) {
					world.setBlock(_pos, (BlockState) _state.setValue((Property) _ap, _dir.getAxis()), 3);
				}
			}
		}
		// Fourth corner: north and west are connected, east and south are not, which gives facing
		// WEST (axis X). Opposite pairs such as north with south, a single side, or three or four
		// connected sides match no branch and leave the block untouched.
		if ((world
				.getBlockState(BlockPos.containing((x), (y), (z - 1)))
				.isFaceSturdy(world, BlockPos.containing((x), (y), (z - 1)), Direction.SOUTH)
				|| world.getBlockState(BlockPos.containing((x), (y), (z - 1)))
						.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& !(world
						.getBlockState(BlockPos.containing((x + 1), (y), (z)))
						.isFaceSturdy(world, BlockPos.containing((x + 1), (y), (z)), Direction.WEST)
						|| world.getBlockState(BlockPos.containing((x + 1), (y), (z)))
								.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& !(world
						.getBlockState(BlockPos.containing((x), (y), (z + 1)))
						.isFaceSturdy(world, BlockPos.containing((x), (y), (z + 1)), Direction.NORTH)
						|| world.getBlockState(BlockPos.containing((x), (y), (z + 1)))
								.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& (world
						.getBlockState(BlockPos.containing((x - 1), (y), (z)))
						.isFaceSturdy(world, BlockPos.containing((x - 1), (y), (z)), Direction.EAST)
						|| world.getBlockState(BlockPos.containing((x - 1), (y), (z)))
								.is(BlockTags.create(new ResourceLocation(_group.toLowerCase(Locale.ENGLISH)))))
				&& (world.getBlockState(BlockPos.containing((x), (y), (z))).getBlock() != _bs.getBlock())) {
			BlockPos _bp = BlockPos.containing((x), (y), (z));
			BlockState _bso = _bs;
			BlockEntity _be = world.getBlockEntity(_bp);
			CompoundTag _bnbt = null;
			if (_be != null) {
				_bnbt = _be.saveWithFullMetadata();
				_be.setRemoved();
			}
			// The placement uses the same update flag 3 as the orientation step that follows.
			world.setBlock(_bp, _bso, 3);
			if (_bnbt != null) {
				_be = world.getBlockEntity(_bp);
				if (_be != null) {
					try {
						_be.load(_bnbt);
					} catch (Exception ignored) {
					}
				}
			}
			// After this branch the method returns without checking the placed state again.
			Direction _dir = Direction.WEST;
			BlockPos _pos = BlockPos.containing((x), (y), (z));
			BlockState _state = world.getBlockState(_pos);
			Property<?> _property = _state.getBlock().getStateDefinition().getProperty("facing");
			if (_property instanceof DirectionProperty _dp && _dp.getPossibleValues().contains(_dir)) {
				world.setBlock(_pos, (BlockState) _state.setValue((Property) _dp, _dir), 3);
			} else {
				_property = _state.getBlock().getStateDefinition().getProperty("axis");
				if (_property instanceof EnumProperty _ap && _ap.getPossibleValues().contains(_dir.getAxis())) {
					world.setBlock(_pos, (BlockState) _state.setValue((Property) _ap, _dir.getAxis()), 3);
				}
			}
		}
	}
}
