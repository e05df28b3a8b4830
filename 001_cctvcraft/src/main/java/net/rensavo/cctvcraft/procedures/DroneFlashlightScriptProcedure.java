/*
 * Lights up a row of flashlight light blocks ahead of the drone camera a player is viewing, once
 * per player tick. onPlayerTick passes the player and its level into execute, which reads the
 * player's capability variables: both viewing flags must be true and cameraOverlayMode must equal
 * "Flashlight". The facing of the block at the stored camera position picks one of four branches.
 * Each branch walks up to 24 blocks away from the camera along that horizontal direction, setting
 * each light block's "Delay" data to 5. The walk stops at the first block that is not a light
 * block or whose Delay is already 5 or more.
 */
package net.rensavo.cctvcraft.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

@Mod.EventBusSubscriber
public class DroneFlashlightScriptProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled; without this check the beam would be refreshed twice per
		// tick, once for each phase.
		if (event.phase == TickEvent.Phase.END) {
			// The player's own level is the world searched, and the player is the entity whose
			// capability holds the camera state.
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	/**
	 * Lets other procedures run the same logic directly, with no event behind the call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		// A null entity has no capability to read, so nothing happens.
		if (entity == null)
			return;
		// Holds the single coordinate that changes while walking the beam: Z for NORTH and SOUTH,
		// X for EAST and WEST.
		double StartPosition = 0;
		// When the entity lacks the capability, a freshly built PlayerVariables is read instead,
		// so the flags take that object's default values.
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer == true)
				&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone == true)) {
			// The beam only runs while the overlay mode string is exactly "Flashlight"; the
			// comparison is case sensitive.
			if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraOverlayMode).equals("Flashlight")) {
				if (new Object() {
					public Direction getDirection(BlockState _bs) {
						// The "facing" property is tried first, and its direction value is
						// returned as it is.
						Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_prop instanceof DirectionProperty _dp)
							return (Direction) _bs.m_61143_(_dp);
						// With no "facing" property, an "axis" enum property whose first value is
						// an Axis is turned into a direction by pairing that axis with POSITIVE.
						_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
						// A block with neither property yields NORTH, so a camera position holding
						// such a block runs the NORTH branch.
						return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
								? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
								: Direction.NORTH;
					}
				}.getDirection(world.m_8055_(BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
						((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
						((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)))) == Direction.NORTH) {
					// The whole walk is skipped when world.m_5776_() is true.
					if (!world.m_5776_()) {
						// The walk starts two blocks north of the camera. For example, with
						// cameraPositionZ 100 the first block checked is at Z 98.
						StartPosition = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) - 2;
						// At most 24 blocks are visited. Stepping by -1 from 98 covers Z 98 down
						// to Z 75.
						for (int index0 = 0; index0 < 24; index0++) {
							// A position that is not a DRONE_FLASHLIGHT_LIGHT ends the beam at
							// that point.
							if (world.m_8055_(BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
									StartPosition)).m_60734_() == CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT.get()) {
								// Returns -1 when no block entity exists at the position. Since -1
								// is below 5, such a light still takes the refresh path, but
								// nothing is written.
								if ((new Object() {
									public double getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128459_(tag);
										return -1;
									}
								}.getValue(world, BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY), StartPosition), "Delay")) < (5)) {
									// Repeats the side check from above the loop, so it is always
									// true at this point.
									if (!world.m_5776_()) {
										BlockPos _bp = BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
												((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY), StartPosition);
										BlockEntity _blockEntity = world.m_7702_(_bp);
										BlockState _bs = world.m_8055_(_bp);
										// Setting Delay back to 5 marks this light as freshly
										// refreshed on this tick.
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128347_("Delay", 5);
										// Flag 3 is passed with the same state for old and new,
										// announcing an update at the position without changing
										// the block.
										if (world instanceof Level _level)
											_level.m_7260_(_bp, _bs, _bs, 3);
									}
								} else {
									// A light whose Delay is already 5 or more ends the walk, so
									// lights past it keep their stored Delay.
									break;
								}
							} else {
								// The first gap or other block stops the beam, so lights beyond an
								// obstruction are not refreshed.
								break;
							}
							// NORTH moves toward smaller Z.
							StartPosition = StartPosition + (-1);
						}
					}
				} else if (new Object() {
					// Same direction lookup as above, evaluated again for the EAST comparison.
					public Direction getDirection(BlockState _bs) {
						Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_prop instanceof DirectionProperty _dp)
							return (Direction) _bs.m_61143_(_dp);
						_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
						return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
								? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
								: Direction.NORTH;
					}
				}.getDirection(world.m_8055_(BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
						((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
						((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)))) == Direction.EAST) {
					if (!world.m_5776_()) {
						// The EAST walk runs along X, starting two blocks past the camera. For
						// example, cameraPositionX 10 gives X 12 through X 35.
						StartPosition = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) + 2;
						for (int index1 = 0; index1 < 24; index1++) {
							// Y and Z stay fixed at the camera's values; only X changes.
							if (world.m_8055_(BlockPos.m_274561_(StartPosition, ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))).m_60734_() == CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT
									.get()) {
								if ((new Object() {
									public double getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128459_(tag);
										return -1;
									}
								}.getValue(world, BlockPos.m_274561_(StartPosition, ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)), "Delay")) < (5)) {
									if (!world.m_5776_()) {
										BlockPos _bp = BlockPos.m_274561_(StartPosition, ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
												((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
										BlockEntity _blockEntity = world.m_7702_(_bp);
										BlockState _bs = world.m_8055_(_bp);
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128347_("Delay", 5);
										if (world instanceof Level _level)
											_level.m_7260_(_bp, _bs, _bs, 3);
									}
								} else {
									break;
								}
							} else {
								break;
							}
							// EAST moves toward larger X.
							StartPosition = StartPosition + 1;
						}
					}
				} else if (new Object() {
					// Same direction lookup again; an "axis" block along Z yields a direction that
					// matches this SOUTH branch.
					public Direction getDirection(BlockState _bs) {
						Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_prop instanceof DirectionProperty _dp)
							return (Direction) _bs.m_61143_(_dp);
						_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
						return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
								? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
								: Direction.NORTH;
					}
				}.getDirection(world.m_8055_(BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
						((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
						((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)))) == Direction.SOUTH) {
					if (!world.m_5776_()) {
						// SOUTH starts at cameraPositionZ + 2 and moves toward larger Z, the
						// mirror of the NORTH walk.
						StartPosition = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ) + 2;
						for (int index2 = 0; index2 < 24; index2++) {
							// The same stop rules apply: a block that is not a light, or a Delay
							// of 5 or more, ends the walk.
							if (world.m_8055_(BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
									StartPosition)).m_60734_() == CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT.get()) {
								if ((new Object() {
									public double getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128459_(tag);
										return -1;
									}
								}.getValue(world, BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
										((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY), StartPosition), "Delay")) < (5)) {
									if (!world.m_5776_()) {
										BlockPos _bp = BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
												((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY), StartPosition);
										BlockEntity _blockEntity = world.m_7702_(_bp);
										BlockState _bs = world.m_8055_(_bp);
										if (_blockEntity != null)
											_blockEntity.getPersistentData().m_128347_("Delay", 5);
										if (world instanceof Level _level)
											_level.m_7260_(_bp, _bs, _bs, 3);
									}
								} else {
									break;
								}
							} else {
								break;
							}
							// SOUTH moves toward larger Z.
							StartPosition = StartPosition + 1;
						}
					}
				} else if (((new Object() {
					// Same direction lookup for the last case. Any result other than the four
					// horizontal ones, such as the direction built from a vertical axis, matches
					// no branch and lights nothing.
					public Direction getDirection(BlockState _bs) {
						Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
						if (_prop instanceof DirectionProperty _dp)
							return (Direction) _bs.m_61143_(_dp);
						_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
						return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
								? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
								: Direction.NORTH;
					}
				}.getDirection(world.m_8055_(BlockPos.m_274561_(((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX),
						((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
						((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))))) == Direction.WEST)
						&& (!world.m_5776_())) {
					// Here the side check is folded into the branch condition instead of nested
					// inside it. For example, cameraPositionX 10 starts the walk at X 8.
					StartPosition = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX) - 2;
					for (int index3 = 0; index3 < 24; index3++) {
						// Y and Z stay fixed at the camera's values; only X changes.
						if (world.m_8055_(BlockPos.m_274561_(StartPosition, ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
								((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))).m_60734_() == CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT
								.get()) {
							if ((new Object() {
								public double getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128459_(tag);
									return -1;
								}
							}.getValue(world, BlockPos.m_274561_(StartPosition, ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
									((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)), "Delay")) < (5)) {
								if (!world.m_5776_()) {
									BlockPos _bp = BlockPos.m_274561_(StartPosition, ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY),
											((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ));
									BlockEntity _blockEntity = world.m_7702_(_bp);
									BlockState _bs = world.m_8055_(_bp);
									if (_blockEntity != null)
										_blockEntity.getPersistentData().m_128347_("Delay", 5);
									if (world instanceof Level _level)
										_level.m_7260_(_bp, _bs, _bs, 3);
								}
							} else {
								break;
							}
						} else {
							break;
						}
						// WEST moves toward smaller X, ending at most at cameraPositionX - 25.
						StartPosition = StartPosition + (-1);
					}
				}
			}
		}
	}
}
