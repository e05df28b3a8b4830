/*
 * Toggles a chain fence gate between its closed and open blocks when it is right-clicked. The
 * block at the position is replaced by the other gate block, carrying over same-named state
 * properties and any block entity data. The new state is then turned using a direction derived
 * from the clicked face, and an iron door open or close sound plays. A position holding any other
 * block is left unchanged.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

public class ChainFenceGateOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Direction direction) {
		// A null direction ends the call before the block is touched.
		if (direction == null)
			return;
		if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == CctvcraftModBlocks.CHAIN_FENCE_GATE
				.get()) {
			{
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				// Starts from the open gate's default state; the loop below overlays the old
				// state's values on it.
				BlockState _bs = ((Block) CctvcraftModBlocks.CHAIN_FENCE_GATE_OPEN.get()).m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				// Properties are matched by name. A value the new block does not accept throws and
				// is skipped, leaving that property at its default.
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property _pe = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (_pe != null && _bs.m_61143_(_pe) != null)
						try {
							_bs = (BlockState) _bs.m_61124_(_pe, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				// The old block entity's data is saved before the replace and loaded into the new
				// block entity afterwards, if the new block has one; load failures are ignored.
				BlockEntity _be = world.m_7702_(_bp);
				CompoundTag _bnbt = null;
				if (_be != null) {
					_bnbt = _be.m_187480_();
					_be.m_7651_();
				}
				// Flag 3 both notifies neighbouring blocks and sends the change to clients.
				world.m_7731_(_bp, _bs, 3);
				if (_bnbt != null) {
					_be = world.m_7702_(_bp);
					if (_be != null)
						try {
							_be.m_142466_(_bnbt);
						} catch (Exception ignored) {
						}
				}
			}
			{
				Direction _dir = direction.m_122424_();
				BlockPos pos = BlockPos.m_274561_(x, y, z);
				// The state is read again here so that the rotation applies to the block just
				// placed, not the old one.
				BlockState state = world.m_8055_(pos);
				// A facing property that accepts the direction is set first. Otherwise an axis
				// property takes the direction's axis, and a block with neither keeps its state.
				Property<?> prop = state.m_60734_().m_49965_().m_61081_("facing");
				if (prop instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir)) {
					world.m_7731_(pos, state.m_61124_(_dp, _dir), 3);
				} else {
					prop = state.m_60734_().m_49965_().m_61081_("axis");
					if (prop instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_())) {
						world.m_7731_(pos, (BlockState) state.m_61124_(_ap, _dir.m_122434_()), 3);
					}
				}
			}
			// The sound plays at the block centre, offset by 0.5 on each axis, at volume 1 and
			// pitch 0.8, and only when the level is not client-side.
			if (!world.m_5776_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x + 0.5, y + 0.5, z + 0.5), ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("block.iron_door.open")), SoundSource.BLOCKS, 1, 0.8f);
					} else {
						_level.m_7785_(x + 0.5, y + 0.5, z + 0.5, ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("block.iron_door.open")), SoundSource.BLOCKS, 1, 0.8f, false);
					}
				}
			}
		} else if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == CctvcraftModBlocks.CHAIN_FENCE_GATE_OPEN
				.get()) {
			{
				BlockPos _bp = BlockPos.m_274561_(x, y, z);
				BlockState _bs = ((Block) CctvcraftModBlocks.CHAIN_FENCE_GATE.get()).m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property _pe = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (_pe != null && _bs.m_61143_(_pe) != null)
						try {
							_bs = (BlockState) _bs.m_61124_(_pe, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				BlockEntity _be = world.m_7702_(_bp);
				CompoundTag _bnbt = null;
				if (_be != null) {
					_bnbt = _be.m_187480_();
					_be.m_7651_();
				}
				world.m_7731_(_bp, _bs, 3);
				if (_bnbt != null) {
					_be = world.m_7702_(_bp);
					if (_be != null)
						try {
							_be.m_142466_(_bnbt);
						} catch (Exception ignored) {
						}
				}
			}
			{
				Direction _dir = direction.m_122424_();
				BlockPos pos = BlockPos.m_274561_(x, y, z);
				BlockState state = world.m_8055_(pos);
				Property<?> prop = state.m_60734_().m_49965_().m_61081_("facing");
				if (prop instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir)) {
					world.m_7731_(pos, state.m_61124_(_dp, _dir), 3);
				} else {
					prop = state.m_60734_().m_49965_().m_61081_("axis");
					if (prop instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_())) {
						world.m_7731_(pos, (BlockState) state.m_61124_(_ap, _dir.m_122434_()), 3);
					}
				}
			}
			if (!world.m_5776_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x + 0.5, y + 0.5, z + 0.5), ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("block.iron_door.close")), SoundSource.BLOCKS, 1, 0.8f);
					} else {
						_level.m_7785_(x + 0.5, y + 0.5, z + 0.5, ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("block.iron_door.close")), SoundSource.BLOCKS, 1, 0.8f, false);
					}
				}
			}
		}
	}
}
