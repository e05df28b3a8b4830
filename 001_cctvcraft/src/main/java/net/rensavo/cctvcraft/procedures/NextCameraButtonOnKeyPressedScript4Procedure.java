/*
 * Cycles the player's monitor view to the next of five saved camera slots when the next-camera key
 * is pressed, wrapping from slot 5 back to slot 1. The monitor block's position is read from the
 * player's capability. Each slot's camera coordinates are read as doubles from that block's tile
 * data. A camera is accepted only when it lies within 5120 blocks of the monitor on every axis. If
 * it is accepted, its coordinates and the new slot number are written to the capability. Whatever
 * the outcome, the per-axis distances computed in this call are written to the overlay fields, and
 * every capability write is followed by a sync call.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.rensavo.cctvcraft.CctvcraftModElements;
import net.rensavo.cctvcraft.CctvcraftModVariables;

/**
 * A mod element that holds no state and exposes a single static entry point, so all the work is
 * done per call from the dependency map.
 */
@CctvcraftModElements.ModElement.Tag
public class NextCameraButtonOnKeyPressedScript4Procedure extends CctvcraftModElements.ModElement {
	/**
	 * Hands the element container and a fixed integer to the base ModElement constructor
	 * unchanged; nothing else is set up here.
	 */
	public NextCameraButtonOnKeyPressedScript4Procedure(CctvcraftModElements instance) {
		super(instance, 69);
	}

	/**
	 * Expects the map to hold an Entity under "entity" and a world under "world". The entity must
	 * carry the player-variables capability for any write to land. At most one slot branch runs,
	 * chosen by the current camera number, and the three overlay writes at the end run on every
	 * call that passes the dependency checks.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key and a key mapped to null both stop the call before anything is read or
		// written. Only the missing-key case prints to stderr, so a null value fails silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				System.err.println("Failed to load dependency entity for procedure NextCameraButtonOnKeyPressedScript4!");
			return;
		}
		// Same rule as for the entity: a null or absent world aborts the call, and only an absent
		// key is reported.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				System.err.println("Failed to load dependency world for procedure NextCameraButtonOnKeyPressedScript4!");
			return;
		}
		// The casts throw ClassCastException if the map holds other types under these keys,
		// because nothing checks the types beforehand.
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// These locals start at 0 so that, when the camera number matches none of 1 to 5 (say 0 or
		// 2.5), the final block writes 0 to all three overlay distances.
		double cctvcraftBlockDistanceX = 0;
		double cctvcraftBlockDistanceY = 0;
		double cctvcraftBlockDistanceZ = 0;
		double cctvcraftBlockPosX = 0;
		double cctvcraftBlockPosZ = 0;
		double cctvcraftBlockPosY = 0;
		// The capability is read with orElse on a fresh PlayerVariables, so a player without the
		// capability is compared using that default object's value instead of throwing. The test
		// is exact double equality, so 1.0 matches but 1.0000001 matches no branch. Current number
		// 1 selects the tags ending in 2.
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber) == 1) {
			// The anonymous object's getValue looks up the tile entity at the given position and
			// reads the named tag from its data as a double. It returns -1 when no tile entity is
			// there, so a missing monitor gives -1 on every axis.
			cctvcraftBlockPosX = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosX2"));
			// The BlockPos is built by casting each monitor coordinate to int, which truncates
			// toward zero: a stored X of -12.7 becomes -12, not -13. A double beyond the int range
			// is clamped to Integer.MAX_VALUE or MIN_VALUE by the cast.
			cctvcraftBlockPosY = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosY2"));
			// All three camera coordinates come from the same monitor block, so the monitor's tile
			// data is what holds the positions for all five slots.
			cctvcraftBlockPosZ = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosZ2"));
			// The distance uses the unrounded double monitor coordinate, not the truncated int
			// used for the block lookup. For a camera X of 300 and a monitor X of -12.7, the
			// distance is |300 - (-12.7)| = 312.7.
			cctvcraftBlockDistanceX = Math.abs(cctvcraftBlockPosX
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX);
			// With no tile entity at the monitor the camera Y is -1, so the distance becomes |-1 -
			// monitorY|, e.g. 65 for a monitor at Y 64.
			cctvcraftBlockDistanceY = Math.abs(cctvcraftBlockPosY
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY);
			// Each axis is measured independently, which makes the check below a box test rather
			// than a radius test.
			cctvcraftBlockDistanceZ = Math.abs(cctvcraftBlockPosZ
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ);
			// The limit is 5 * 1024 = 5120 on each axis, inclusive. A camera 5120 blocks away in X
			// and 5120 in Z passes, about 7241 blocks in a straight line. One at 5121 in any
			// single axis fails, and then the view and the slot number stay unchanged.
			if ((cctvcraftBlockDistanceX <= (5 * 1024)) && (cctvcraftBlockDistanceY <= (5 * 1024))
					&& (cctvcraftBlockDistanceZ <= (5 * 1024))) {
				{
					// The coordinate is read from the tile data a second time rather than reusing
					// the local, giving the same value within the call. It is held in a
					// block-scoped final-in-practice local because the lambda below may only
					// capture effectively final variables. The braces let each block reuse the
					// name _setval.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosX2"));
					// ifPresent skips the write when the entity has no capability, even though the
					// reads above fell back to a default. syncPlayerVariables runs after this
					// single field, so one accepted switch triggers four syncs here plus three at
					// the end.
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								// The viewing position is set only after the range check has
								// passed, so a rejected camera never replaces the coordinates of
								// the camera currently shown.
								capability.cctvcraftPlayerViewingCameraPosX = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Y of slot 2, read and stored the same way as X.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosY2"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosY = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Z of slot 2; the position fields are all written before the slot number
					// changes.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosZ2"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosZ = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// The slot number is written last, after all three coordinates. Setting it to
					// 2 does not fall into the next else-if, because the chain has already chosen
					// this branch, so one key press advances exactly one slot.
					double _setval = (double) 2;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraNumber = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber) == 2) {
			// Camera 3's X from the monitor's tile data, or -1 if no tile entity is at the
			// truncated monitor position.
			cctvcraftBlockPosX = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosX3"));
			// Camera 3's Y, looked up at the same monitor block.
			cctvcraftBlockPosY = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosY3"));
			// Camera 3's Z, looked up at the same monitor block.
			cctvcraftBlockPosZ = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosZ3"));
			// Absolute per-axis gap between camera 3 and the unrounded monitor position, e.g.
			// |5000 - 0| = 5000 in X.
			cctvcraftBlockDistanceX = Math.abs(cctvcraftBlockPosX
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX);
			// Y gap for camera 3, computed the same way as X.
			cctvcraftBlockDistanceY = Math.abs(cctvcraftBlockPosY
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY);
			// Z gap for camera 3; these three values also feed the overlay writes at the end.
			cctvcraftBlockDistanceZ = Math.abs(cctvcraftBlockPosZ
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ);
			// Same inclusive 5120-per-axis box as the other slots. With an X gap of 5000 and Y and
			// Z gaps under 5120, camera 3 is accepted.
			if ((cctvcraftBlockDistanceX <= (5 * 1024)) && (cctvcraftBlockDistanceY <= (5 * 1024))
					&& (cctvcraftBlockDistanceZ <= (5 * 1024))) {
				{
					// The accepted camera's X is read again from the same tag and stored as the
					// viewing X.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosX3"));
					// Skipped without error when the capability is absent; otherwise each write is
					// synced on its own.
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosX = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Viewing Y for camera 3.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosY3"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosY = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Viewing Z for camera 3.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosZ3"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosZ = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Advances the stored slot from 2 to 3, and only when camera 3 passed the
					// range check.
					double _setval = (double) 3;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraNumber = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber) == 3) {
			// Camera 4's X, or -1 when the monitor block has no tile entity.
			cctvcraftBlockPosX = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosX4"));
			// Camera 4's Y.
			cctvcraftBlockPosY = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosY4"));
			// Camera 4's Z.
			cctvcraftBlockPosZ = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosZ4"));
			// X gap for camera 4, measured from the double monitor X.
			cctvcraftBlockDistanceX = Math.abs(cctvcraftBlockPosX
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX);
			// Y gap for camera 4.
			cctvcraftBlockDistanceY = Math.abs(cctvcraftBlockPosY
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY);
			// Z gap for camera 4.
			cctvcraftBlockDistanceZ = Math.abs(cctvcraftBlockPosZ
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ);
			// Camera 4 is rejected if any single axis exceeds 5120. For example, gaps of 10, 10
			// and 6000 fail on Z alone.
			if ((cctvcraftBlockDistanceX <= (5 * 1024)) && (cctvcraftBlockDistanceY <= (5 * 1024))
					&& (cctvcraftBlockDistanceZ <= (5 * 1024))) {
				{
					// Stores camera 4's X as the viewing X once the range check has passed.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosX4"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosX = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Stores camera 4's Y.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosY4"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosY = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Stores camera 4's Z.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosZ4"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosZ = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Moves the stored slot from 3 to 4, after the coordinates are in place.
					double _setval = (double) 4;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraNumber = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber) == 4) {
			// Camera 5's X from the monitor's tile data.
			cctvcraftBlockPosX = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosX5"));
			// Camera 5's Y.
			cctvcraftBlockPosY = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosY5"));
			// Camera 5's Z.
			cctvcraftBlockPosZ = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosZ5"));
			// X gap for camera 5.
			cctvcraftBlockDistanceX = Math.abs(cctvcraftBlockPosX
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX);
			// Y gap for camera 5.
			cctvcraftBlockDistanceY = Math.abs(cctvcraftBlockPosY
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY);
			// Z gap for camera 5.
			cctvcraftBlockDistanceZ = Math.abs(cctvcraftBlockPosZ
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ);
			// Same inclusive per-axis limit of 5120.
			if ((cctvcraftBlockDistanceX <= (5 * 1024)) && (cctvcraftBlockDistanceY <= (5 * 1024))
					&& (cctvcraftBlockDistanceZ <= (5 * 1024))) {
				{
					// Viewing X for camera 5.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosX5"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosX = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Viewing Y for camera 5.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosY5"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosY = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Viewing Z for camera 5.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosZ5"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosZ = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Sets the slot to 5. The next press then takes the wrap-around branch below.
					double _setval = (double) 5;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraNumber = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber) == 5) {
			// Camera 1's X, read from the same monitor block as the other slots.
			cctvcraftBlockPosX = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosX1"));
			// Camera 1's Y.
			cctvcraftBlockPosY = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosY1"));
			// Camera 1's Z.
			cctvcraftBlockPosZ = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos(
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY,
					(int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosZ1"));
			// X gap for camera 1.
			cctvcraftBlockDistanceX = Math.abs(cctvcraftBlockPosX
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosX);
			// Y gap for camera 1.
			cctvcraftBlockDistanceY = Math.abs(cctvcraftBlockPosY
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosY);
			// Z gap for camera 1.
			cctvcraftBlockDistanceZ = Math.abs(cctvcraftBlockPosZ
					- (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
									.cctvcraftMonitorPosZ);
			// If camera 1 is out of range, the stored number stays at 5, so every later press
			// tries camera 1 again instead of skipping ahead to camera 2.
			if ((cctvcraftBlockDistanceX <= (5 * 1024)) && (cctvcraftBlockDistanceY <= (5 * 1024))
					&& (cctvcraftBlockDistanceZ <= (5 * 1024))) {
				{
					// Viewing X for camera 1.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosX1"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosX = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Viewing Y for camera 1.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosY1"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosY = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Viewing Z for camera 1.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosZ1"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosZ = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				{
					// Resets the slot to 1, after the three coordinates, completing the wrap.
					double _setval = (double) 1;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraNumber = (double) _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		}
		{
			// Runs after the branch chain whatever its result. It stores the distances of the
			// camera just tested, so a rejected camera's gaps (e.g. 6000 on Z) still reach the
			// overlay fields while the view keeps the previous camera. If no branch matched, the
			// value stored is 0.
			double _setval = (double) cctvcraftBlockDistanceX;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cctvcraftCameraOverlayDistanceX = (double) _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// The overlay Y distance is set from the same call's Y gap, or 0 when no branch ran.
			double _setval = (double) cctvcraftBlockDistanceY;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cctvcraftCameraOverlayDistanceY = (double) _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// The overlay Z distance is written last. Each of these three writes syncs on its own,
			// like every other capability write in this method.
			double _setval = (double) cctvcraftBlockDistanceZ;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cctvcraftCameraOverlayDistanceZ = (double) _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
