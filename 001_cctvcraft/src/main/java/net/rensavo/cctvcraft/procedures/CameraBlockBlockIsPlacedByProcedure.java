/*
 * Runs when a camera block is placed and works out, from its "facing" property, the point where a
 * viewer stands to look through it. The base point is the block's centre column one block below. A
 * north, south, east or west facing moves it to that face's edge, and up or down change only its
 * height. On the server the point, an on/off State taken from the block kind and a default Name
 * are written to the block entity, and a block update follows.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

/**
 * Records where a viewer stands to look through this camera (block entity ViewX/ViewY/ViewZ, read
 * when a monitor switches to it), its on/off State and its starting Name.
 */
public class CameraBlockBlockIsPlacedByProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		Direction facing = Direction.NORTH;
		double viewX = 0;
		double viewY = 0;
		double viewZ = 0;
		// The facing is read through the property named "facing", and NORTH is used when the block
		// has no such direction property.
		facing = new Object() {
			public Direction getDirection(BlockPos pos) {
				BlockState _bs = world.m_8055_(pos);
				Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
				if (_prop instanceof DirectionProperty _dp)
					return (Direction) _bs.m_61143_(_dp);
				return Direction.NORTH;
			}
		}.getDirection(BlockPos.m_274561_(x, y, z));
		// The viewer stands one block down, on the face the camera looks out of.
		viewX = x + 0.5;
		viewY = y - 1;
		viewZ = z + 0.5;
		// For example, a camera at (10, 64, 20) facing north gives (10.5, 63, 20), and facing east
		// gives (11, 63, 20.5).
		if (facing == Direction.NORTH) {
			viewZ = z;
		} else if (facing == Direction.SOUTH) {
			viewZ = z + 1;
		} else if (facing == Direction.EAST) {
			viewX = x + 1;
		} else if (facing == Direction.WEST) {
			viewX = x;
		} else if (facing == Direction.UP) {
			// Up and down keep x and z centred and change only the height: up gives y - 0.5 and
			// down gives y - 1.5.
			viewY = y - 0.5;
		} else if (facing == Direction.DOWN) {
			viewY = y - 1.5;
		}
		// The view point is computed on both sides, but only the server stores it.
		if (!world.m_5776_()) {
			BlockPos _bp = BlockPos.m_274561_(x, y, z);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			if (_blockEntity != null) {
				CompoundTag _data = _blockEntity.getPersistentData();
				_data.m_128347_("ViewX", viewX);
				_data.m_128347_("ViewY", viewY);
				_data.m_128347_("ViewZ", viewZ);
				// "on" is written only for CAMERA_BLOCK_ON, and every other block here gives
				// "off".
				_data.m_128359_("State", _bs.m_60734_() == CctvcraftModBlocks.CAMERA_BLOCK_ON.get() ? "on" : "off");
				// The default name is written only while Name is empty, so a name already in the
				// data is kept when this runs again. It is stored as the resolved text of the
				// translation key.
				if (_data.m_128461_("Name").equals(""))
					_data.m_128359_("Name", Component.m_237115_("block.cctvcraft.camera_block").getString());
			}
			if (world instanceof Level _level)
				_level.m_7260_(_bp, _bs, _bs, 3);
		}
	}
}
