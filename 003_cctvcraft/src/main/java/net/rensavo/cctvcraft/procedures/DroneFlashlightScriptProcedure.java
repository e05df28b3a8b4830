/*
 * Each player tick, when the player's capability says they are viewing a drone camera in
 * "Flashlight" overlay mode, a line of DRONE_FLASHLIGHT_LIGHT blocks is laid out from the camera
 * block. The tick handler passes the player and its level to execute. execute reads the camera
 * flags and coordinates from the player-variables capability and takes the facing of the block at
 * those coordinates. It then runs one of four branches, for NORTH, EAST, SOUTH or WEST. Each
 * branch walks up to 24 positions along one horizontal axis, starting two blocks out from the
 * camera. At each position it refreshes the "Delay" value of a light already there or places a new
 * light, and it returns at the first position that allows neither.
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
import net.minecraft.world.level.material.Material;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * The Forge annotation registers the static onPlayerTick below on the event bus, so no manual
 * registration is needed for it to receive player tick events.
 */
@Mod.EventBusSubscriber
public class DroneFlashlightScriptProcedure {
	/**
	 * Player tick events fire in both START and END phases, so the END check limits the beam
	 * update to once per player per tick.
	 */
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			Entity entity = event.player;
			// The LevelAccessor comes from the player's f_19853_ field, so the stored camera
			// coordinates are looked up in that same level.
			LevelAccessor world = entity.f_19853_;
			execute(event, world, entity);
		}
	}

	/**
	 * Entry point for callers that have no event; it delegates with a null event, which the
	 * private overload never reads.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	/**
	 * Returns at once for a null entity. Every capability read below queries the player again. If
	 * the capability is absent, it falls back to a new PlayerVariables, so a player without it
	 * gets that object's field values rather than an exception.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Despite the name, this holds the moving coordinate along whichever axis the camera
		// faces: Z for NORTH and SOUTH, X for EAST and WEST. It starts two blocks past the camera
		// and moves by 1 each step.
		double xPositionLight = 0;
		// All three must hold: the player is viewing a camera, that camera is a drone, and the
		// overlay mode equals "Flashlight" exactly, case included.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).IsPlayerViewingCammer
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).playerViewingDrone
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cameraOverlayMode.equals("Flashlight")) {
			// Lights up to 24 blocks in front of the camera, stopping at the first non-air block
			if (new Object() {
				// A "facing" DirectionProperty on the camera block wins. Otherwise an "axis"
				// EnumProperty whose first value is a Direction.Axis is combined with
				// AxisDirection.POSITIVE. Any other block yields NORTH, so a camera position
				// holding a block with neither property takes this first branch.
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
					if (_prop instanceof DirectionProperty _dp)
						return (Direction) _bs.m_61143_(_dp);
					// This point is reached only when "facing" is missing or is not a
					// DirectionProperty. The toArray()[0] check confirms the enum's values are
					// axes before the cast.
					_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
					return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
							? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
							: Direction.NORTH;
				}
			}.getDirection(
					world.m_8055_(
							BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))) == Direction.NORTH) {
				// Light placement and Delay updates happen only while world.m_5776_() is false;
				// otherwise the matched branch does nothing this tick.
				if (!world.m_5776_()) {
					// NORTH scans toward decreasing Z on the row at camera X and Y. For example,
					// camera Z 100 gives a first position of Z 98.
					xPositionLight =
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
									- 2;
					// Exactly 24 steps unless a blocking position returns early. With camera Z 100
					// the positions run 98, 97 and so on down to 75 (98 − 23).
					for (int index0 = 0; index0 < (int) (24); index0++) {
						// Case one: the position already holds a DRONE_FLASHLIGHT_LIGHT block
						// whose Delay reads below 5. A light whose Delay is already 5 or more
						// falls through to the material test instead.
						if (world.m_8055_(
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										xPositionLight))
								.m_60734_() == CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT.get()
								&& new Object() {
									// Reads the tag as a number from the block entity's persistent
									// data. This anonymous helper exists only so the lookup can
									// sit inside the condition.
									public double getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128459_(tag);
										// -1 is below the threshold of 5, so a light with no block
										// entity still counts as needing a refresh.
										return -1;
									}
								}.getValue(world,
										BlockPos.m_274561_(
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
												xPositionLight),
										"Delay") < 5) {
							// An existing light is refreshed rather than replaced. The current
							// state is read only to pass it as both old and new state to the
							// Level's m_7260_ with flag 3.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										xPositionLight);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								// With no block entity the Delay write is skipped, but the m_7260_
								// call below still runs when world is a Level.
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("Delay", 5);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
						} else if (world.m_8055_(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								xPositionLight)).m_60767_() == Material.f_76296_) {
							// Case two: a position whose material is Material.f_76296_ receives
							// the default state of DRONE_FLASHLIGHT_LIGHT, written with flag 3.
							world.m_7731_(BlockPos.m_274561_(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									xPositionLight),
									CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT.get().m_49966_(), 3);
						} else {
							// Case three: any other block ends the whole execute call, not just
							// this loop, so positions past it are neither lit nor refreshed this
							// tick. No code follows the branches, so this acts like a break.
							return;
						}
						// Step one block toward lower Z for the next iteration.
						xPositionLight = xPositionLight - 1;
					}
				}
			} else if (new Object() {
				// The same facing lookup runs again on the same camera block. It is reached only
				// when that block did not resolve to NORTH, and it selects the EAST branch.
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
					if (_prop instanceof DirectionProperty _dp)
						return (Direction) _bs.m_61143_(_dp);
					_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
					return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
							? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
							: Direction.NORTH;
				}
			}.getDirection(
					world.m_8055_(
							BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))) == Direction.EAST) {
				if (!world.m_5776_()) {
					// EAST scans toward increasing X on the row at camera Y and Z. For example,
					// camera X 10 gives positions 12 through 35 (12 + 23).
					xPositionLight =
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
									+ 2;
					// Same three cases as the NORTH loop, with the moving coordinate now in the X
					// slot of every BlockPos.
					for (int index1 = 0; index1 < (int) (24); index1++) {
						if (world.m_8055_(
								BlockPos.m_274561_(xPositionLight,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))
								.m_60734_() == CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT.get()
								&& new Object() {
									public double getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128459_(tag);
										return -1;
									}
								}.getValue(world,
										BlockPos.m_274561_(xPositionLight,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
										"Delay") < 5) {
							// Refresh of an existing light: Delay is set back to 5, just as in the
							// NORTH branch.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(xPositionLight,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("Delay", 5);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
						} else if (world.m_8055_(BlockPos.m_274561_(xPositionLight,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)).m_60767_() == Material.f_76296_) {
							// Fills a position whose material matches with the light's default
							// state, using flag 3.
							world.m_7731_(BlockPos.m_274561_(xPositionLight,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
									CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT.get().m_49966_(), 3);
						} else {
							// The first blocking position ends the call, leaving any further
							// positions untouched.
							return;
						}
						// Step one block toward higher X.
						xPositionLight = xPositionLight + 1;
					}
				}
			} else if (new Object() {
				// Third lookup, selecting the SOUTH branch when the camera block resolves to
				// SOUTH.
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
					if (_prop instanceof DirectionProperty _dp)
						return (Direction) _bs.m_61143_(_dp);
					_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
					return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
							? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
							: Direction.NORTH;
				}
			}.getDirection(
					world.m_8055_(
							BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))) == Direction.SOUTH) {
				if (!world.m_5776_()) {
					// SOUTH mirrors NORTH toward increasing Z. For example, camera Z 100 gives
					// positions 102 through 125.
					xPositionLight =
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ
									+ 2;
					// Same step logic, with the moving coordinate back in the Z slot.
					for (int index2 = 0; index2 < (int) (24); index2++) {
						if (world.m_8055_(
								BlockPos.m_274561_(
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										xPositionLight))
								.m_60734_() == CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT.get()
								&& new Object() {
									public double getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128459_(tag);
										return -1;
									}
								}.getValue(world,
										BlockPos.m_274561_(
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
												xPositionLight),
										"Delay") < 5) {
							// The Delay refresh is the same as in the other branches.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										xPositionLight);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("Delay", 5);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
						} else if (world.m_8055_(BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								xPositionLight)).m_60767_() == Material.f_76296_) {
							// Places a light in a position whose material matches, as in the other
							// branches.
							world.m_7731_(BlockPos.m_274561_(
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									xPositionLight),
									CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT.get().m_49966_(), 3);
						} else {
							// Stops the scan and the call at the first position that is neither a
							// refreshable light nor a matching material.
							return;
						}
						// Step one block toward higher Z.
						xPositionLight = xPositionLight + 1;
					}
				}
			} else if (new Object() {
				// Last lookup, selecting WEST. A facing of UP or DOWN, whether read from "facing"
				// or produced from a Y axis, matches none of the four tests, so no light is placed
				// or refreshed that tick.
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
					if (_prop instanceof DirectionProperty _dp)
						return (Direction) _bs.m_61143_(_dp);
					_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
					return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
							? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
							: Direction.NORTH;
				}
			}.getDirection(
					world.m_8055_(
							BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))) == Direction.WEST) {
				if (!world.m_5776_()) {
					// WEST scans toward decreasing X. For example, camera X 10 gives positions 8
					// down to -15 (8 − 23).
					xPositionLight =
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX
									- 2;
					// Final loop with the same three cases and the same 24-step limit.
					for (int index3 = 0; index3 < (int) (24); index3++) {
						if (world.m_8055_(
								BlockPos.m_274561_(xPositionLight,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ))
								.m_60734_() == CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT.get()
								&& new Object() {
									public double getValue(LevelAccessor world, BlockPos pos, String tag) {
										BlockEntity blockEntity = world.m_7702_(pos);
										if (blockEntity != null)
											return blockEntity.getPersistentData().m_128459_(tag);
										return -1;
									}
								}.getValue(world,
										BlockPos.m_274561_(xPositionLight,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
												(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
										"Delay") < 5) {
							// The existing light gets Delay 5 and the m_7260_ call, as in the
							// other branches.
							if (!world.m_5776_()) {
								BlockPos _bp = BlockPos.m_274561_(xPositionLight,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
										(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
								BlockEntity _blockEntity = world.m_7702_(_bp);
								BlockState _bs = world.m_8055_(_bp);
								if (_blockEntity != null)
									_blockEntity.getPersistentData().m_128347_("Delay", 5);
								if (world instanceof Level _level)
									_level.m_7260_(_bp, _bs, _bs, 3);
							}
						} else if (world.m_8055_(BlockPos.m_274561_(xPositionLight,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ)).m_60767_() == Material.f_76296_) {
							// Matching positions receive the light's default state with flag 3.
							world.m_7731_(BlockPos.m_274561_(xPositionLight,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ),
									CctvcraftModBlocks.DRONE_FLASHLIGHT_LIGHT.get().m_49966_(), 3);
						} else {
							// The first position that is neither a refreshable light nor a
							// matching material ends the call.
							return;
						}
						// Step one block toward lower X.
						xPositionLight = xPositionLight - 1;
					}
				}
			}
		}
	}
}
