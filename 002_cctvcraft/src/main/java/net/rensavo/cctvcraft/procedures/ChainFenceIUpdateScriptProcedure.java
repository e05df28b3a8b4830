/*
 * Turns the block at a position into the straight chain fence piece when exactly two opposite
 * horizontal neighbours connect to it. A neighbour connects if it is in the chain_fence tag or
 * passes the m_60783_ test on its side facing this block. A north–south run gets facing NORTH and
 * an east–west run gets facing EAST. Any other arrangement, or a block that already has the
 * straight type, is left as it is.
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

public class ChainFenceIUpdateScriptProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		String groupTag = "";
		// The first assignment is overwritten at once. The model ends up as the straight piece's
		// default state and is used both as the replacement and to spot a block that already has
		// that type.
		BlockState model = Blocks.f_50016_.m_49966_();
		model = (CctvcraftModBlocks.CHAIN_FENCE_I.get()).m_49966_();
		groupTag = "cctvcraft:chain_fence";
		// North–south case: z - 1 and z + 1 must connect while x + 1 and x - 1 must not. Each
		// neighbour is tested with the direction pointing back at this block; for example, the
		// block at z - 1 is tested on its SOUTH side. A block with three connections matches
		// neither case.
		if (((world.m_8055_(new BlockPos(x, y, z - 1))).m_60783_(world, new BlockPos(x, y, z - 1), Direction.SOUTH)
				|| (world.m_8055_(new BlockPos(x, y, z - 1))).m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH)))))
				&& !(world.m_8055_(new BlockPos(x + 1, y, z))).m_60783_(world, new BlockPos(x + 1, y, z), Direction.WEST)
				&& !(world.m_8055_(new BlockPos(x + 1, y, z))).m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH))))
				&& ((world.m_8055_(new BlockPos(x, y, z + 1))).m_60783_(world, new BlockPos(x, y, z + 1), Direction.NORTH)
						|| (world.m_8055_(new BlockPos(x, y, z + 1))).m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH)))))
				&& !(world.m_8055_(new BlockPos(x - 1, y, z))).m_60783_(world, new BlockPos(x - 1, y, z), Direction.EAST)
				&& !(world.m_8055_(new BlockPos(x - 1, y, z))).m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH))))
				&& (world.m_8055_(new BlockPos(x, y, z))).m_60734_() != model.m_60734_()) {
			{
				BlockPos _bp = new BlockPos(x, y, z);
				// The replacement is the plain default state, so unlike the gate toggle no
				// properties of the old block are carried over; only block-entity tag data is
				// captured and reloaded.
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
				// NORTH is written to a 'facing' property if the block has one that accepts it;
				// otherwise its axis value goes to an 'axis' property. A block with neither keeps
				// its default orientation.
				Direction _dir = Direction.NORTH;
				BlockPos _pos = new BlockPos(x, y, z);
				BlockState _bs = world.m_8055_(_pos);
				Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
				if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir)) {
					world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
				} else {
					_property = _bs.m_60734_().m_49965_().m_61081_("axis");
					if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
						world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
				}
			}
		}
		// East–west case, the mirror of the first. The two conditions cannot both hold, and the
		// type check stops a second rewrite of a block just changed.
		if (!(world.m_8055_(new BlockPos(x, y, z - 1))).m_60783_(world, new BlockPos(x, y, z - 1), Direction.SOUTH)
				&& !(world.m_8055_(new BlockPos(x, y, z - 1))).m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH))))
				&& ((world.m_8055_(new BlockPos(x + 1, y, z))).m_60783_(world, new BlockPos(x + 1, y, z), Direction.WEST)
						|| (world.m_8055_(new BlockPos(x + 1, y, z))).m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH)))))
				&& !(world.m_8055_(new BlockPos(x, y, z + 1))).m_60783_(world, new BlockPos(x, y, z + 1), Direction.NORTH)
				&& !(world.m_8055_(new BlockPos(x, y, z + 1))).m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH))))
				&& ((world.m_8055_(new BlockPos(x - 1, y, z))).m_60783_(world, new BlockPos(x - 1, y, z), Direction.EAST)
						|| (world.m_8055_(new BlockPos(x - 1, y, z))).m_204336_(BlockTags.create(new ResourceLocation((groupTag).toLowerCase(Locale.ENGLISH)))))
				&& (world.m_8055_(new BlockPos(x, y, z))).m_60734_() != model.m_60734_()) {
			{
				BlockPos _bp = new BlockPos(x, y, z);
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
				// EAST marks the east–west orientation, the counterpart to NORTH above.
				Direction _dir = Direction.EAST;
				BlockPos _pos = new BlockPos(x, y, z);
				BlockState _bs = world.m_8055_(_pos);
				Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
				if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir)) {
					world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
				} else {
					_property = _bs.m_60734_().m_49965_().m_61081_("axis");
					if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
						world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
				}
			}
		}
	}
}
