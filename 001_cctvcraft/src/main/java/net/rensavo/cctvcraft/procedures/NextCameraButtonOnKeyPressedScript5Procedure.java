/*
 * Advances the entity's camera view to the next of six camera slots whose coordinates are saved in
 * the tile data of the block at the entity's stored monitor position. The camera is moved only
 * when that slot lies within 5120 blocks of the monitor on each axis. executeProcedure takes the
 * entity and world from a dependency map and reads the current camera number and monitor position
 * from the entity's player-variables capability. It then runs the single branch for that number:
 * read the next slot's X, Y and Z tags, measure per-axis distance to the monitor, and if every
 * axis passes, copy the three coordinates and then the new number into the capability. Slots run 1
 * to 6 and wrap from 6 back to 1. After the branching, the last measured distances go into the
 * three overlay distance fields, and each field write is followed by its own sync call.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.rensavo.cctvcraft.CctvcraftModElements;
import net.rensavo.cctvcraft.CctvcraftModVariables;

@CctvcraftModElements.ModElement.Tag
public class NextCameraButtonOnKeyPressedScript5Procedure extends CctvcraftModElements.ModElement {

	/**
	 * Forwards the element registry and the number 70 to the ModElement constructor. Nothing else
	 * is set up, and the class has no fields, so all behaviour lives in the static
	 * executeProcedure.
	 */
	public NextCameraButtonOnKeyPressedScript5Procedure(CctvcraftModElements instance) {
		super(instance, 70);
	}

	/**
	 * Expects an Entity under "entity" and an IWorld under "world"; no other key is read. The
	 * casts below are unchecked, so a value of another type throws ClassCastException. Nothing is
	 * returned: every result is written into the entity's player-variables capability, and nothing
	 * is written if that capability is absent.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null value under "entity" ends the call. The error line is printed only when the key
		// is absent from the map, so a key that is present but mapped to null returns without any
		// message.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				System.err.println("Failed to load dependency entity for procedure NextCameraButtonOnKeyPressedScript5!");
			return;
		}
		// The same rule applies to "world". It is checked only after "entity" passes, so when both
		// keys are missing, only the entity message is printed before returning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				System.err.println("Failed to load dependency world for procedure NextCameraButtonOnKeyPressedScript5!");
			return;
		}
		// Both lookups have already been checked for null, so these casts see non-null values. The
		// world is captured by every anonymous helper below and the entity by every lambda.
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// All six locals start at 0. When the camera number matches none of 1 to 6, no branch
		// assigns them, so the overlay writes at the end store 0 on every axis.
		double cctvcraftBlockDistanceX = 0;
		double cctvcraftBlockDistanceY = 0;
		double cctvcraftBlockDistanceZ = 0;
		// These hold the candidate slot's saved coordinates for the distance test only. The values
		// copied into the capability on success come from fresh reads of the same tags, not from
		// these locals.
		double cctvcraftBlockPosX = 0;
		double cctvcraftBlockPosZ = 0;
		double cctvcraftBlockPosY = 0;
		// Reads the current camera number from the capability, or from a newly built
		// PlayerVariables when the capability is absent. That fallback object is thrown away, and
		// every ifPresent write below then does nothing. The test is exact double equality, so a
		// stored 1.5 or 7 matches no branch.
		if ((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber) == 1.0D)) {
			// Anonymous helper used for every coordinate read in this method. It asks
			// world.func_175625_s for the TileEntity at the position and returns the double that
			// func_74769_h gives from its tile data for the tag. The monitor coordinates are cast
			// to int for the BlockPos, which truncates toward zero: a stored X of -3.7 addresses
			// block -3, not -4.
			cctvcraftBlockPosX = new Object() {
				public double getValue(BlockPos _pos, String _tag) {
					TileEntity _tileEntity = world.func_175625_s(_pos);
					if (_tileEntity != null)
						return _tileEntity.getTileData().func_74769_h(_tag);
					// With no TileEntity at the monitor position the result is -1, and it flows
					// into the distance test like a saved coordinate. For a monitor at (100, 64,
					// -20) the distances become 101, 65 and 19, all within bounds, so the entity's
					// view coordinates are set to -1 on each axis.
					return -1;
				}
			}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosX2");
			// Slot 2's Y is read from the same monitor position. The capability is queried again
			// for each monitor coordinate instead of being held in a local, so each read uses the
			// capability's current fields.
			cctvcraftBlockPosY = new Object() {
				public double getValue(BlockPos _pos, String _tag) {
					TileEntity _tileEntity = world.func_175625_s(_pos);
					if (_tileEntity != null)
						return _tileEntity.getTileData().func_74769_h(_tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosY2");
			// Slot 2's Z completes the candidate position. All three reads finish before any
			// distance is measured, so a failed test on any axis leaves the capability untouched
			// except for the overlay fields at the end.
			cctvcraftBlockPosZ = new Object() {
				public double getValue(BlockPos _pos, String _tag) {
					TileEntity _tileEntity = world.func_175625_s(_pos);
					if (_tileEntity != null)
						return _tileEntity.getTileData().func_74769_h(_tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosZ2");
			// Distance is measured against the uncast double monitor coordinates, while the lookup
			// above used the truncated BlockPos. For example, monitor X 10.5 and saved X 20 give
			// 9.5, not 10. Math.abs makes the direction irrelevant, so a camera at X -5000 from a
			// monitor at 0 measures 5000.
			cctvcraftBlockDistanceX = Math.abs(cctvcraftBlockPosX - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX);
			cctvcraftBlockDistanceY = Math.abs(cctvcraftBlockPosY - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY);
			cctvcraftBlockDistanceZ = Math.abs(cctvcraftBlockPosZ - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ);
			// Each axis is bounded separately, so this tests a cube, not a sphere. The bound is
			// inclusive: a monitor at (0, 64, 0) with slot 2 at (5120, 70, -300) passes, but X
			// 5121 fails. On failure the number stays at 1, and only the overlay distances change.
			if (cctvcraftBlockDistanceX <= 5120 && cctvcraftBlockDistanceY <= 5120 && cctvcraftBlockDistanceZ <= 5120) {
				{
					// Reads the X2 tag again at the same monitor position instead of reusing
					// cctvcraftBlockPosX. The result becomes the entity's viewing X.
					double _setval = new Object() {
						public double getValue(BlockPos _pos, String _tag) {
							TileEntity _tileEntity = world.func_175625_s(_pos);
							if (_tileEntity != null)
								return _tileEntity.getTileData().func_74769_h(_tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosX2");
					// _setval is a block-local that is never reassigned, so the lambda can capture
					// it. ifPresent applies the write only when the capability exists, and every
					// field write here is followed by its own syncPlayerVariables call, not one
					// call per branch.
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cctvcraftPlayerViewingCameraPosX = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Viewing Y is taken from the slot-2 Y tag by a separate read, following the
					// same write-then-sync pattern as X.
					double _setval = new Object() {
						public double getValue(BlockPos _pos, String _tag) {
							TileEntity _tileEntity = world.func_175625_s(_pos);
							if (_tileEntity != null)
								return _tileEntity.getTileData().func_74769_h(_tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosY2");
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cctvcraftPlayerViewingCameraPosY = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Viewing Z completes the slot-2 position before the number changes.
					double _setval = new Object() {
						public double getValue(BlockPos _pos, String _tag) {
							TileEntity _tileEntity = world.func_175625_s(_pos);
							if (_tileEntity != null)
								return _tileEntity.getTileData().func_74769_h(_tag);
							return -1;
						}
					}.getValue(new BlockPos(
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosZ2");
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cctvcraftPlayerViewingCameraPosZ = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The camera number is written last, after all three coordinates and their
					// syncs. A successful advance from 1 to 2 therefore issues four syncs in this
					// branch, plus three more for the overlay fields.
					double _setval = 2;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cctvcraftPlayerViewingCameraNumber = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else {
			// Reached only when the number is not 1. Because the branches are nested else blocks,
			// at most one branch runs per call. A number just advanced from 1 to 2 is not tested
			// again here, so one call moves exactly one slot.
			if ((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber) == 2.0D)) {
				// Camera 2 looks up the suffix-3 tags, keeping the rule that the branch for number
				// n reads slot n+1.
				cctvcraftBlockPosX = new Object() {
					public double getValue(BlockPos _pos, String _tag) {
						TileEntity _tileEntity = world.func_175625_s(_pos);
						if (_tileEntity != null)
							return _tileEntity.getTileData().func_74769_h(_tag);
						return -1;
					}
				}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosX3");
				// The Y3 read uses the same monitor BlockPos as the X3 read, so all three slot-3
				// coordinates come from one block's tile data.
				cctvcraftBlockPosY = new Object() {
					public double getValue(BlockPos _pos, String _tag) {
						TileEntity _tileEntity = world.func_175625_s(_pos);
						if (_tileEntity != null)
							return _tileEntity.getTileData().func_74769_h(_tag);
						return -1;
					}
				}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosY3");
				cctvcraftBlockPosZ = new Object() {
					public double getValue(BlockPos _pos, String _tag) {
						TileEntity _tileEntity = world.func_175625_s(_pos);
						if (_tileEntity != null)
							return _tileEntity.getTileData().func_74769_h(_tag);
						return -1;
					}
				}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosZ3");
				// Distances from the monitor to slot 3 replace the locals that the overlay writes
				// at the end will use, whether or not the test below passes.
				cctvcraftBlockDistanceX = Math.abs(cctvcraftBlockPosX - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX);
				cctvcraftBlockDistanceY = Math.abs(cctvcraftBlockPosY - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY);
				cctvcraftBlockDistanceZ = Math.abs(cctvcraftBlockPosZ - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ);
				// Same inclusive 5120 bound per axis. If slot 3 is out of range, for example 6000
				// blocks away on Z, the view stays on camera 2 and the overlay shows Z distance
				// 6000.
				if (cctvcraftBlockDistanceX <= 5120 && cctvcraftBlockDistanceY <= 5120 && cctvcraftBlockDistanceZ <= 5120) {
					{
						// Slot-3 X is read afresh for the viewing X, as in the first branch.
						double _setval = new Object() {
							public double getValue(BlockPos _pos, String _tag) {
								TileEntity _tileEntity = world.func_175625_s(_pos);
								if (_tileEntity != null)
									return _tileEntity.getTileData().func_74769_h(_tag);
								return -1;
							}
						}.getValue(new BlockPos(
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosX3");
						// Write then sync, applied only when the capability is present.
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cctvcraftPlayerViewingCameraPosX = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// Slot-3 Y feeds the viewing Y.
						double _setval = new Object() {
							public double getValue(BlockPos _pos, String _tag) {
								TileEntity _tileEntity = world.func_175625_s(_pos);
								if (_tileEntity != null)
									return _tileEntity.getTileData().func_74769_h(_tag);
								return -1;
							}
						}.getValue(new BlockPos(
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosY3");
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cctvcraftPlayerViewingCameraPosY = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// Slot-3 Z feeds the viewing Z.
						double _setval = new Object() {
							public double getValue(BlockPos _pos, String _tag) {
								TileEntity _tileEntity = world.func_175625_s(_pos);
								if (_tileEntity != null)
									return _tileEntity.getTileData().func_74769_h(_tag);
								return -1;
							}
						}.getValue(new BlockPos(
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosZ3");
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cctvcraftPlayerViewingCameraPosZ = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// Only after the three coordinates are stored does the number move from 2
						// to 3.
						double _setval = 3;
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cctvcraftPlayerViewingCameraNumber = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			} else {
				// Reached only when the number is neither 1 nor 2. This branch advances from 3 to
				// 4 using the suffix-4 tags.
				if ((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber) == 3.0D)) {
					// Slot-4 X, with -1 returned when the monitor position holds no TileEntity.
					cctvcraftBlockPosX = new Object() {
						public double getValue(BlockPos _pos, String _tag) {
							TileEntity _tileEntity = world.func_175625_s(_pos);
							if (_tileEntity != null)
								return _tileEntity.getTileData().func_74769_h(_tag);
							return -1;
						}
					}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosX4");
					cctvcraftBlockPosY = new Object() {
						public double getValue(BlockPos _pos, String _tag) {
							TileEntity _tileEntity = world.func_175625_s(_pos);
							if (_tileEntity != null)
								return _tileEntity.getTileData().func_74769_h(_tag);
							return -1;
						}
					}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosY4");
					cctvcraftBlockPosZ = new Object() {
						public double getValue(BlockPos _pos, String _tag) {
							TileEntity _tileEntity = world.func_175625_s(_pos);
							if (_tileEntity != null)
								return _tileEntity.getTileData().func_74769_h(_tag);
							return -1;
						}
					}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
							(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosZ4");
					// Per-axis absolute difference between slot 4 and the uncast monitor
					// coordinates. For example, slot Y 12 against monitor Y 70 gives 58.
					cctvcraftBlockDistanceX = Math.abs(cctvcraftBlockPosX - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX);
					cctvcraftBlockDistanceY = Math.abs(cctvcraftBlockPosY - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY);
					cctvcraftBlockDistanceZ = Math.abs(cctvcraftBlockPosZ - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ);
					// Every axis must be 5120 or less. A single axis over the limit blocks the
					// whole move.
					if (cctvcraftBlockDistanceX <= 5120 && cctvcraftBlockDistanceY <= 5120 && cctvcraftBlockDistanceZ <= 5120) {
						{
							// Viewing X is taken from the suffix-4 tag.
							double _setval = new Object() {
								public double getValue(BlockPos _pos, String _tag) {
									TileEntity _tileEntity = world.func_175625_s(_pos);
									if (_tileEntity != null)
										return _tileEntity.getTileData().func_74769_h(_tag);
									return -1;
								}
							}.getValue(new BlockPos(
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosX4");
							// Synced immediately after the X write, before the Y read begins.
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosX = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							// Viewing Y is taken from the suffix-4 tag.
							double _setval = new Object() {
								public double getValue(BlockPos _pos, String _tag) {
									TileEntity _tileEntity = world.func_175625_s(_pos);
									if (_tileEntity != null)
										return _tileEntity.getTileData().func_74769_h(_tag);
									return -1;
								}
							}.getValue(new BlockPos(
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosY4");
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosY = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							// Viewing Z is taken from the suffix-4 tag.
							double _setval = new Object() {
								public double getValue(BlockPos _pos, String _tag) {
									TileEntity _tileEntity = world.func_175625_s(_pos);
									if (_tileEntity != null)
										return _tileEntity.getTileData().func_74769_h(_tag);
									return -1;
								}
							}.getValue(new BlockPos(
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosZ4");
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraPosZ = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							// The number becomes 4 only when all three slot-4 axes passed the
							// bound.
							double _setval = 4;
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.cctvcraftPlayerViewingCameraNumber = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
					}
				} else {
					// Reached for number 4. This branch reads the suffix-5 tags and, on success,
					// sets the number to 5.
					if ((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber) == 4.0D)) {
						// Slot-5 X is read from the monitor block's tile data.
						cctvcraftBlockPosX = new Object() {
							public double getValue(BlockPos _pos, String _tag) {
								TileEntity _tileEntity = world.func_175625_s(_pos);
								if (_tileEntity != null)
									return _tileEntity.getTileData().func_74769_h(_tag);
								return -1;
							}
						}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosX5");
						// Slot-5 Y is read from the same block.
						cctvcraftBlockPosY = new Object() {
							public double getValue(BlockPos _pos, String _tag) {
								TileEntity _tileEntity = world.func_175625_s(_pos);
								if (_tileEntity != null)
									return _tileEntity.getTileData().func_74769_h(_tag);
								return -1;
							}
						}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosY5");
						// Slot-5 Z is read from the same block.
						cctvcraftBlockPosZ = new Object() {
							public double getValue(BlockPos _pos, String _tag) {
								TileEntity _tileEntity = world.func_175625_s(_pos);
								if (_tileEntity != null)
									return _tileEntity.getTileData().func_74769_h(_tag);
								return -1;
							}
						}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
								(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosZ5");
						// The slot-5 distances measured here become the overlay values even if the
						// test fails.
						cctvcraftBlockDistanceX = Math.abs(cctvcraftBlockPosX - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX);
						cctvcraftBlockDistanceY = Math.abs(cctvcraftBlockPosY - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY);
						cctvcraftBlockDistanceZ = Math.abs(cctvcraftBlockPosZ - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ);
						// Inclusive 5120 test on all three axes for slot 5.
						if (cctvcraftBlockDistanceX <= 5120 && cctvcraftBlockDistanceY <= 5120 && cctvcraftBlockDistanceZ <= 5120) {
							{
								// Re-reads slot-5 X for the viewing position.
								double _setval = new Object() {
									public double getValue(BlockPos _pos, String _tag) {
										TileEntity _tileEntity = world.func_175625_s(_pos);
										if (_tileEntity != null)
											return _tileEntity.getTileData().func_74769_h(_tag);
										return -1;
									}
								}.getValue(new BlockPos(
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
										"cctvcraftSavedCameraPosX5");
								// Capability write and sync for X.
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.cctvcraftPlayerViewingCameraPosX = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								// Re-reads slot-5 Y for the viewing position.
								double _setval = new Object() {
									public double getValue(BlockPos _pos, String _tag) {
										TileEntity _tileEntity = world.func_175625_s(_pos);
										if (_tileEntity != null)
											return _tileEntity.getTileData().func_74769_h(_tag);
										return -1;
									}
								}.getValue(new BlockPos(
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
										"cctvcraftSavedCameraPosY5");
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.cctvcraftPlayerViewingCameraPosY = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								// Re-reads slot-5 Z for the viewing position.
								double _setval = new Object() {
									public double getValue(BlockPos _pos, String _tag) {
										TileEntity _tileEntity = world.func_175625_s(_pos);
										if (_tileEntity != null)
											return _tileEntity.getTileData().func_74769_h(_tag);
										return -1;
									}
								}.getValue(new BlockPos(
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
										"cctvcraftSavedCameraPosZ5");
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.cctvcraftPlayerViewingCameraPosZ = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								// The number advances from 4 to 5 only after the coordinates are
								// set.
								double _setval = 5;
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.cctvcraftPlayerViewingCameraNumber = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
						}
					} else {
						// Reached for number 5. This branch reads the suffix-6 tags, the last slot
						// before the wrap.
						if ((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber) == 5.0D)) {
							// Slot-6 X; a missing TileEntity still yields -1 here.
							cctvcraftBlockPosX = new Object() {
								public double getValue(BlockPos _pos, String _tag) {
									TileEntity _tileEntity = world.func_175625_s(_pos);
									if (_tileEntity != null)
										return _tileEntity.getTileData().func_74769_h(_tag);
									return -1;
								}
							}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosX6");
							cctvcraftBlockPosY = new Object() {
								public double getValue(BlockPos _pos, String _tag) {
									TileEntity _tileEntity = world.func_175625_s(_pos);
									if (_tileEntity != null)
										return _tileEntity.getTileData().func_74769_h(_tag);
									return -1;
								}
							}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosY6");
							cctvcraftBlockPosZ = new Object() {
								public double getValue(BlockPos _pos, String _tag) {
									TileEntity _tileEntity = world.func_175625_s(_pos);
									if (_tileEntity != null)
										return _tileEntity.getTileData().func_74769_h(_tag);
									return -1;
								}
							}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ), "cctvcraftSavedCameraPosZ6");
							// Distance from the monitor to slot 6 on X. The Y and Z lines follow
							// the same pattern.
							cctvcraftBlockDistanceX = Math.abs(cctvcraftBlockPosX - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX);
							cctvcraftBlockDistanceY = Math.abs(cctvcraftBlockPosY - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY);
							cctvcraftBlockDistanceZ = Math.abs(cctvcraftBlockPosZ - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ);
							// Slot 6 must be within 5120 on each axis for the view to move to it.
							if (cctvcraftBlockDistanceX <= 5120 && cctvcraftBlockDistanceY <= 5120 && cctvcraftBlockDistanceZ <= 5120) {
								{
									// Viewing X is taken from the suffix-6 tag.
									double _setval = new Object() {
										public double getValue(BlockPos _pos, String _tag) {
											TileEntity _tileEntity = world.func_175625_s(_pos);
											if (_tileEntity != null)
												return _tileEntity.getTileData().func_74769_h(_tag);
											return -1;
										}
									}.getValue(new BlockPos(
											(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
											(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
											(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
											"cctvcraftSavedCameraPosX6");
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.cctvcraftPlayerViewingCameraPosX = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								{
									// Viewing Y is taken from the suffix-6 tag.
									double _setval = new Object() {
										public double getValue(BlockPos _pos, String _tag) {
											TileEntity _tileEntity = world.func_175625_s(_pos);
											if (_tileEntity != null)
												return _tileEntity.getTileData().func_74769_h(_tag);
											return -1;
										}
									}.getValue(new BlockPos(
											(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
											(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
											(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
											"cctvcraftSavedCameraPosY6");
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.cctvcraftPlayerViewingCameraPosY = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								{
									// Viewing Z is taken from the suffix-6 tag.
									double _setval = new Object() {
										public double getValue(BlockPos _pos, String _tag) {
											TileEntity _tileEntity = world.func_175625_s(_pos);
											if (_tileEntity != null)
												return _tileEntity.getTileData().func_74769_h(_tag);
											return -1;
										}
									}.getValue(new BlockPos(
											(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
											(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
											(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
											"cctvcraftSavedCameraPosZ6");
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.cctvcraftPlayerViewingCameraPosZ = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								{
									// The number becomes 6, the highest value any branch writes.
									double _setval = 6;
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.cctvcraftPlayerViewingCameraNumber = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
							}
						} else {
							// Reached for number 6, the last handled value. There is no further
							// else, so numbers outside 1 to 6 skip all reads and writes except the
							// overlay block below.
							if ((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber) == 6.0D)) {
								// Slot 6 wraps by reading the suffix-1 tags instead of suffix 7,
								// which closes the cycle 1, 2, 3, 4, 5, 6, 1.
								cctvcraftBlockPosX = new Object() {
									public double getValue(BlockPos _pos, String _tag) {
										TileEntity _tileEntity = world.func_175625_s(_pos);
										if (_tileEntity != null)
											return _tileEntity.getTileData().func_74769_h(_tag);
										return -1;
									}
								}.getValue(new BlockPos(
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
										"cctvcraftSavedCameraPosX1");
								// Slot-1 Y is read from the same monitor block.
								cctvcraftBlockPosY = new Object() {
									public double getValue(BlockPos _pos, String _tag) {
										TileEntity _tileEntity = world.func_175625_s(_pos);
										if (_tileEntity != null)
											return _tileEntity.getTileData().func_74769_h(_tag);
										return -1;
									}
								}.getValue(new BlockPos(
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
										"cctvcraftSavedCameraPosY1");
								// Slot-1 Z is read from the same monitor block.
								cctvcraftBlockPosZ = new Object() {
									public double getValue(BlockPos _pos, String _tag) {
										TileEntity _tileEntity = world.func_175625_s(_pos);
										if (_tileEntity != null)
											return _tileEntity.getTileData().func_74769_h(_tag);
										return -1;
									}
								}.getValue(new BlockPos(
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
										(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
										"cctvcraftSavedCameraPosZ1");
								// Distances to slot 1 use the same per-axis absolute difference as
								// every other branch.
								cctvcraftBlockDistanceX = Math.abs(cctvcraftBlockPosX - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX);
								cctvcraftBlockDistanceY = Math.abs(cctvcraftBlockPosY - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY);
								cctvcraftBlockDistanceZ = Math.abs(cctvcraftBlockPosZ - (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ);
								// Slot 1 is also subject to the 5120 bound, so the wrap back to
								// camera 1 can fail and leave the view on camera 6.
								if (cctvcraftBlockDistanceX <= 5120 && cctvcraftBlockDistanceY <= 5120 && cctvcraftBlockDistanceZ <= 5120) {
									{
										// Viewing X is taken from the suffix-1 tag.
										double _setval = new Object() {
											public double getValue(BlockPos _pos, String _tag) {
												TileEntity _tileEntity = world.func_175625_s(_pos);
												if (_tileEntity != null)
													return _tileEntity.getTileData().func_74769_h(_tag);
												return -1;
											}
										}.getValue(new BlockPos(
												(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
												(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
												(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
												"cctvcraftSavedCameraPosX1");
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.cctvcraftPlayerViewingCameraPosX = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										// Viewing Y is taken from the suffix-1 tag.
										double _setval = new Object() {
											public double getValue(BlockPos _pos, String _tag) {
												TileEntity _tileEntity = world.func_175625_s(_pos);
												if (_tileEntity != null)
													return _tileEntity.getTileData().func_74769_h(_tag);
												return -1;
											}
										}.getValue(new BlockPos(
												(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
												(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
												(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
												"cctvcraftSavedCameraPosY1");
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.cctvcraftPlayerViewingCameraPosY = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										// Viewing Z is taken from the suffix-1 tag.
										double _setval = new Object() {
											public double getValue(BlockPos _pos, String _tag) {
												TileEntity _tileEntity = world.func_175625_s(_pos);
												if (_tileEntity != null)
													return _tileEntity.getTileData().func_74769_h(_tag);
												return -1;
											}
										}.getValue(new BlockPos(
												(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
												(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
												(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
												"cctvcraftSavedCameraPosZ1");
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.cctvcraftPlayerViewingCameraPosZ = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									{
										// Writing 1 completes the wrap, and the next call takes
										// the first branch again.
										double _setval = 1;
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.cctvcraftPlayerViewingCameraNumber = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
								}
							}
						}
					}
				}
			}
		}
		{
			// Runs after the branching in every case where the dependencies were present. After a
			// failed range test it still reports the measured distances, for example 5900 on X.
			// When no branch matched, it writes the initial 0 values.
			double _setval = cctvcraftBlockDistanceX;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cctvcraftCameraOverlayDistanceX = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Y distance is written and synced in the same way as X.
			double _setval = cctvcraftBlockDistanceY;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cctvcraftCameraOverlayDistanceY = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Z distance is the last write. A full successful advance therefore ends with seven
			// capability writes, each followed by its own sync.
			double _setval = cctvcraftBlockDistanceZ;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.cctvcraftCameraOverlayDistanceZ = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
