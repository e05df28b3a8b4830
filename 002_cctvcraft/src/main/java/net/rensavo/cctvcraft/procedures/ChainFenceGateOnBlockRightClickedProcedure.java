/*
 * Toggles a chain fence gate between its closed and open blocks when it is right-clicked. The
 * block at the position is swapped for the other variant, and its matching state properties and
 * any block-entity data are carried over. Its facing is then set from the clicked direction, and
 * an iron door open or close sound is played. The two branches mirror each other and differ only
 * in the target block and the sound; any other block is left untouched.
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
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

public class ChainFenceGateOnBlockRightClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Direction direction) {
		// A null direction exits before any change, because the facing step needs it.
		if (direction == null)
			return;
		if ((world.m_8055_(new BlockPos(x, y, z))).m_60734_() == CctvcraftModBlocks.CHAIN_FENCE_GATE.get()) {
			{
				BlockPos _bp = new BlockPos(x, y, z);
				// Starts from the open block's default state and copies over each property of the
				// current state whose name also exists on the open block, so shared values survive
				// the swap. A value the target rejects is skipped by the empty catch.
				BlockState _bs = (CctvcraftModBlocks.CHAIN_FENCE_GATE_OPEN.get()).m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (_property != null && _bs.m_61143_(_property) != null)
						try {
							_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				// Block-entity tag data is captured before the block is replaced and loaded into
				// whatever block entity exists afterwards; load failures are ignored.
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
				// The facing written is the value m_122424_ gives for the clicked direction, which
				// overrides any facing copied above. If the block has no accepting 'facing'
				// property, an 'axis' property is set from m_122434_ instead; with neither,
				// nothing changes.
				Direction _dir = (direction).m_122424_();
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
			// Plays block.iron_door.open at the block's centre (offset 0.5 on each axis) with
			// volume 1 and pitch 0.8, and only when m_5776_ on the world returns false.
			if (!world.m_5776_() && world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x + 0.5, y + 0.5, z + 0.5),
							(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.iron_door.open")), SoundSource.BLOCKS, 1,
							0.8f);
				} else {
					_level.m_7785_(x + 0.5, y + 0.5, z + 0.5,
							(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.iron_door.open")), SoundSource.BLOCKS, 1,
							0.8f, false);
				}
			}
		} else if ((world.m_8055_(new BlockPos(x, y, z))).m_60734_() == CctvcraftModBlocks.CHAIN_FENCE_GATE_OPEN.get()) {
			{
				BlockPos _bp = new BlockPos(x, y, z);
				// Closing mirrors opening, with the same property carry-over and data restore, but
				// it targets the closed gate block.
				BlockState _bs = (CctvcraftModBlocks.CHAIN_FENCE_GATE.get()).m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (_property != null && _bs.m_61143_(_property) != null)
						try {
							_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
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
					if (_be != null) {
						try {
							_be.m_142466_(_bnbt);
						} catch (Exception ignored) {
						}
					}
				}
			}
			{
				// The facing is reapplied on close as well, so the gate's orientation follows the
				// side clicked each time it is toggled.
				Direction _dir = direction.m_122424_();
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
			// Uses block.iron_door.close at the same position, volume and pitch as the open sound.
			if (!world.m_5776_() && world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x + 0.5, y + 0.5, z + 0.5),
							(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.iron_door.close")), SoundSource.BLOCKS, 1,
							0.8f);
				} else {
					_level.m_7785_(x + 0.5, y + 0.5, z + 0.5,
							(net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.iron_door.close")), SoundSource.BLOCKS, 1,
							0.8f, false);
				}
			}
		}
	}
}
