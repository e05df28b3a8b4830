/*
 * Applies a rename typed into the text:name box to the block entity at (x, y, z). The first 14
 * characters must be one of the prefixes "/name monitor " or "/name camera1 " through "/name
 * camera6 ", and everything after them becomes the stored name. The prefix selects the data key:
 * Name for the monitor, and CameraName1 to CameraName6 for the numbered cameras. Writes happen
 * only when the level's side check is false, and each write is followed by an update call for that
 * position. Text shorter than 14 characters, or matching no prefix, changes nothing.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class WhenTheRenameButtonIsPressedProcedure {
	/**
	 * guistate maps widget keys to GUI objects. The text:name entry is cast to EditBox and its
	 * value is read again each time it is needed. A missing entry reads as the empty string, which
	 * then fails the length test.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, HashMap guistate) {
		if (guistate == null)
			return;
		// Every command prefix is 14 characters long
		if (((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "")).length() >= 14) {
			// Example: "/name monitor Hall" has 18 characters, and its first 14 match, so Name
			// becomes "Hall". "/name monitor " on its own also passes and stores an empty name.
			if (((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "")).substring((int) 0,
					(int) (14)).equals("/name monitor ")) {
				if (!world.m_5776_()) {
					BlockPos _bp = new BlockPos(x, y, z);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					BlockState _bs = world.m_8055_(_bp);
					// With no block entity at the position nothing is stored, but the update call
					// below still runs.
					if (_blockEntity != null)
						_blockEntity.getTileData().m_128359_("Name",
								((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "")).substring((int) 14,
										(int) ((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "")).length()));
					// The old and new states are the same object, so the block itself is
					// unchanged. The call reports the position with flag 3, while only the stored
					// data differs.
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
			} else {
				// Inside this branch the text already has at least 14 characters, so this test
				// always passes and substring(0, 14) cannot go out of range.
				if ((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "")
						.length() > 3) {
					// Example: "/name camera1 Gate" stores "Gate" under CameraName1.
					if ((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "")
							.substring((int) 0, (int) (14)).equals("/name camera1 ")) {
						if (!world.m_5776_()) {
							BlockPos _bp = new BlockPos(x, y, z);
							BlockEntity _blockEntity = world.m_7702_(_bp);
							BlockState _bs = world.m_8055_(_bp);
							if (_blockEntity != null)
								_blockEntity.getTileData().m_128359_("CameraName1",
										((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "")).substring((int) 14,
												(int) ((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "")).length()));
							if (world instanceof Level _level)
								_level.m_7260_(_bp, _bs, _bs, 3);
						}
					} else {
						// The remaining prefixes differ only in their digit, and each writes the
						// CameraName key with that same digit. The chain stops at the first match,
						// so later tests run only when every earlier one failed.
						if (((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "")).substring((int) 0,
								(int) (14)).equals("/name camera2 ")) {
							if (!world.m_5776_()) {
								BlockPos _bp = new BlockPos(x, y, z);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getTileData().m_128359_("CameraName2",
											((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : ""))
													.substring((int) 14, (int) ((guistate.containsKey("text:name")
															? ((EditBox) guistate.get("text:name")).m_94155_() : "")).length()));
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
						} else {
							if (((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "")).substring((int) 0,
									(int) (14)).equals("/name camera3 ")) {
								if (!world.m_5776_()) {
									BlockPos _bp = new BlockPos(x, y, z);
									BlockEntity _blockEntity = world.m_7702_(_bp);
									BlockState _bs = world.m_8055_(_bp);
									// Same write pattern as the branches above. The suffix from
									// index 14 to the end, possibly empty, becomes CameraName3.
									if (_blockEntity != null)
										_blockEntity.getTileData().m_128359_("CameraName3", ((guistate.containsKey("text:name")
												? ((EditBox) guistate.get("text:name")).m_94155_() : "")).substring(14, ((guistate.containsKey("text:name")
														? ((EditBox) guistate.get("text:name")).m_94155_() : "")).length()));
									if (world instanceof Level _level)
										_level.m_7260_(_bp, _bs, _bs, 3);
								}
							} else {
								if (((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "")).substring((int) 0,
										(int) (14)).equals("/name camera4 ")) {
									if (!world.m_5776_()) {
										BlockPos _bp = new BlockPos(x, y, z);
										BlockEntity _blockEntity = world.m_7702_(_bp);
										BlockState _bs = world.m_8055_(_bp);
										if (_blockEntity != null)
											_blockEntity.getTileData().m_128359_("CameraName4", ((guistate.containsKey("text:name")
													? ((EditBox) guistate.get("text:name")).m_94155_() : "")).substring(14, ((guistate.containsKey("text:name")
															? ((EditBox) guistate.get("text:name")).m_94155_() : "")).length()));
										if (world instanceof Level _level)
											_level.m_7260_(_bp, _bs, _bs, 3);
									}
								} else {
									if (((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "")).substring((int) 0,
											(int) (14)).equals("/name camera5 ")) {
										if (!world.m_5776_()) {
											BlockPos _bp = new BlockPos(x, y, z);
											BlockEntity _blockEntity = world.m_7702_(_bp);
											BlockState _bs = world.m_8055_(_bp);
											if (_blockEntity != null)
												_blockEntity.getTileData().m_128359_("CameraName5", ((guistate.containsKey("text:name")
														? ((EditBox) guistate.get("text:name")).m_94155_() : "")).substring(14, ((guistate.containsKey("text:name")
																? ((EditBox) guistate.get("text:name")).m_94155_() : "")).length()));
											if (world instanceof Level _level)
												_level.m_7260_(_bp, _bs, _bs, 3);
										}
									} else {
										// This is the last prefix. Text that starts with any other
										// 14 characters falls through every branch and is
										// discarded without a write or an update.
										if (((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "")).substring((int) 0,
												(int) (14)).equals("/name camera6 ")) {
											if (!world.m_5776_()) {
												BlockPos _bp = new BlockPos(x, y, z);
												BlockEntity _blockEntity = world.m_7702_(_bp);
												BlockState _bs = world.m_8055_(_bp);
												if (_blockEntity != null)
													_blockEntity.getTileData().m_128359_("CameraName6",
															((guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : ""))
																	.substring((int) 14, (int) ((guistate.containsKey("text:name")
																			? ((EditBox) guistate.get("text:name")).m_94155_() : "")).length()));
												if (world instanceof Level _level)
													_level.m_7260_(_bp, _bs, _bs, 3);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
