/*
 * Advances a player's camera view to the next of three camera slots stored on a monitor block,
 * wrapping from slot 3 back to slot 1. The static executeProcedure takes an entity and a world
 * from a dependency map. It reads the current slot number and the monitor position from the
 * entity's PlayerVariables capability, then reads the next slot's saved coordinates from the tile
 * data at the monitor's block position. The view switches only when those coordinates lie within
 * range of the monitor on all three axes. The per-axis distances are then written back to the
 * capability whether or not the switch happened, and each write goes through ifPresent followed by
 * syncPlayerVariables.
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
 * The class carries ModElement.Tag and extends ModElement, but its instances hold no state;
 * callers use the static executeProcedure, which needs no instance.
 */
@CctvcraftModElements.ModElement.Tag
public class NextCameraButtonOnKeyPressedScript2Procedure extends CctvcraftModElements.ModElement {
	public NextCameraButtonOnKeyPressedScript2Procedure(CctvcraftModElements instance) {
		// Forwards the element container and the fixed value 67 to the ModElement constructor;
		// nothing else is set up here.
		super(instance, 67);
	}

	/**
	 * Expects "entity" to map to an Entity and "world" to an IWorld; a value of another type makes
	 * the casts below throw ClassCastException. When either dependency is absent or null, the
	 * method returns before reading or writing any player state.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// containsKey separates two cases: a missing key prints a message to standard error, while
		// a key that is present but mapped to null returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				System.err.println("Failed to load dependency entity for procedure NextCameraButtonOnKeyPressedScript2!");
			return;
		}
		// Checked only after entity, so when both dependencies are missing only the entity message
		// is printed before returning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				System.err.println("Failed to load dependency world for procedure NextCameraButtonOnKeyPressedScript2!");
			return;
		}
		// Both locals are captured by the anonymous getValue classes and the ifPresent lambdas
		// below, which works because neither is reassigned.
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// The distances start at 0 and stay 0 when the current slot number is none of 1, 2 or 3,
		// since no branch then runs; the overlay writes at the end then store 0 on all three axes.
		double cctvcraftBlockDistanceX = 0;
		double cctvcraftBlockDistanceY = 0;
		double cctvcraftBlockDistanceZ = 0;
		// These hold the next slot's saved coordinates and are used only to compute distances; the
		// values finally stored as the viewing position are read again from the tile inside the
		// success block.
		double cctvcraftBlockPosX = 0;
		double cctvcraftBlockPosZ = 0;
		double cctvcraftBlockPosY = 0;
		// Cycle to the next camera saved in the monitor (1 -> 2 -> 3 -> 1), only if it lies within 5120 blocks on each axis
		if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber) == 1) {
			// Each anonymous getValue looks up the tile entity at pos and returns the tag's value
			// from its getTileData(); when no tile entity exists there it returns -1, and the
			// distance check treats that -1 like any saved coordinate. The (int) casts on the
			// monitor coordinates truncate toward zero, and every orElse(new PlayerVariables())
			// means that an entity without the capability reads the monitor position from a
			// freshly built default instance.
			cctvcraftBlockPosX = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX, (int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY, (int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosX2"));
			// The lookup position is the monitor's own block, not the camera's: all saved camera
			// coordinates live in the monitor tile's data under per-slot, per-axis tag names, here
			// the Y value of slot 2.
			cctvcraftBlockPosY = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX, (int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY, (int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosY2"));
			// A third separate tile lookup for Z; each axis repeats the capability reads and the
			// block lookup rather than sharing one tile reference.
			cctvcraftBlockPosZ = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX, (int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY, (int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosZ2"));
			// The distance subtracts the monitor coordinate as stored, not the truncated int used
			// for the lookup. Worked example: monitor at (100, 64, -200) and saved slot-2 camera
			// at (150, 70, -180) give distances 50, 6 and 20.
			cctvcraftBlockDistanceX = Math.abs(cctvcraftBlockPosX
					- (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX);
			cctvcraftBlockDistanceY = Math.abs(cctvcraftBlockPosY
					- (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY);
			cctvcraftBlockDistanceZ = Math.abs(cctvcraftBlockPosZ
					- (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ);
			// The limit is inclusive, so a distance of exactly 5120 passes and 5121 fails. With
			// monitor X 100 and saved camera X 5300 the distance is 5200, so the slot stays 1 and
			// no viewing field changes, yet 5200 is still written to the overlay X distance at the
			// end.
			if (cctvcraftBlockDistanceX <= 5120 && cctvcraftBlockDistanceY <= 5120 && cctvcraftBlockDistanceZ <= 5120) {
				{
					// Reads the same tag at the same monitor block as cctvcraftBlockPosX instead
					// of reusing that local; the capability writes between the two reads change
					// only viewing fields, not the monitor position, so the same block is
					// addressed.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(
							new BlockPos((int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
											null).orElse(new CctvcraftModVariables.PlayerVariables()))
											.cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosX2"));
					// ifPresent skips both the write and the sync when the entity lacks the
					// capability. syncPlayerVariables runs after every single field write, so a
					// successful switch syncs four times in this block plus three more for the
					// overlay distances.
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosX = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					// Coordinates are written one axis at a time, so between these writes the
					// capability holds a mix of the new camera's axes and the previous camera's
					// axes.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(
							new BlockPos((int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
											null).orElse(new CctvcraftModVariables.PlayerVariables()))
											.cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosY2"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosY = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					// The Z write completes the slot-2 camera position before the slot number
					// changes.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(
							new BlockPos((int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
											null).orElse(new CctvcraftModVariables.PlayerVariables()))
											.cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosZ2"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosZ = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					// The slot number is written last, after all three coordinates. Because the
					// branches form an else-if chain whose conditions are checked once, setting 2
					// here does not let the slot-2 branch run in the same call, so each call
					// advances at most one slot.
					double _setval = 2;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraNumber = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
		} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber) == 2) {
			// When viewing slot 2, the next target is slot 3, so its three tags are read with the
			// same -1 fallback for a missing tile entity.
			cctvcraftBlockPosX = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX, (int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY, (int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosX3"));
			// Y of slot 3, looked up at the monitor's block position like every other saved
			// coordinate.
			cctvcraftBlockPosY = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX, (int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY, (int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosY3"));
			// Z of slot 3; after these three reads the locals describe the candidate camera.
			cctvcraftBlockPosZ = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX, (int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY, (int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosZ3"));
			// Worked example for this branch: monitor at (0, 64, 0) and slot-3 camera at (-5000,
			// 12, 5120) give distances 5000, 52 and 5120, all within the inclusive limit.
			cctvcraftBlockDistanceX = Math.abs(cctvcraftBlockPosX
					- (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX);
			cctvcraftBlockDistanceY = Math.abs(cctvcraftBlockPosY
					- (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY);
			cctvcraftBlockDistanceZ = Math.abs(cctvcraftBlockPosZ
					- (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ);
			// When any axis exceeds the limit the slot stays 2, so the next call tries slot 3
			// again rather than moving on to slot 1.
			if (cctvcraftBlockDistanceX <= 5120 && cctvcraftBlockDistanceY <= 5120 && cctvcraftBlockDistanceZ <= 5120) {
				{
					// Re-reads slot 3's X from the monitor tile for storage as the viewing
					// position.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(
							new BlockPos((int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
											null).orElse(new CctvcraftModVariables.PlayerVariables()))
											.cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosX3"));
					// Same guarded write and sync as in the slot-1 branch, now storing slot 3's X.
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosX = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					// Slot 3's Y, read again at the unchanged monitor block.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(
							new BlockPos((int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
											null).orElse(new CctvcraftModVariables.PlayerVariables()))
											.cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosY3"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosY = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					// Slot 3's Z, the last coordinate before the slot number is updated.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(
							new BlockPos((int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
											null).orElse(new CctvcraftModVariables.PlayerVariables()))
											.cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosZ3"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosZ = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					// Set to 3 only after all three of slot 3's coordinates are stored.
					double _setval = 3;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraNumber = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
		} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber) == 3) {
			// This branch wraps around: viewing slot 3 reads slot 1's tags, which closes the
			// cycle.
			cctvcraftBlockPosX = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX, (int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY, (int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosX1"));
			// Y of slot 1, still looked up at the monitor's block rather than anywhere near the
			// camera.
			cctvcraftBlockPosY = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX, (int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY, (int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosY1"));
			// Z of slot 1.
			cctvcraftBlockPosZ = (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX, (int) (entity
							.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY, (int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosZ1"));
			// Worked example: monitor at (-40, 70, 300) and slot-1 camera at (-60, 64, 250) give
			// distances 20, 6 and 50, so the switch back to slot 1 goes ahead.
			cctvcraftBlockDistanceX = Math.abs(cctvcraftBlockPosX
					- (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX);
			cctvcraftBlockDistanceY = Math.abs(cctvcraftBlockPosY
					- (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY);
			cctvcraftBlockDistanceZ = Math.abs(cctvcraftBlockPosZ
					- (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ);
			// The same inclusive limit of 5120 per axis applies; the axes are tested separately,
			// so a camera 5000 away on each of two axes still passes.
			if (cctvcraftBlockDistanceX <= 5120 && cctvcraftBlockDistanceY <= 5120 && cctvcraftBlockDistanceZ <= 5120) {
				{
					// Re-reads slot 1's X from the monitor tile for storage as the viewing
					// position.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(
							new BlockPos((int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
											null).orElse(new CctvcraftModVariables.PlayerVariables()))
											.cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosX1"));
					// Stores slot 1's X through the same ifPresent and sync pattern.
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosX = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					// Slot 1's Y, read again at the unchanged monitor block.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(
							new BlockPos((int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
											null).orElse(new CctvcraftModVariables.PlayerVariables()))
											.cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosY1"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosY = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					// Slot 1's Z, the last coordinate before the slot number is updated.
					double _setval = (new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(
							new BlockPos((int) (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
									(int) (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY,
											null).orElse(new CctvcraftModVariables.PlayerVariables()))
											.cctvcraftMonitorPosZ),
							"cctvcraftSavedCameraPosZ1"));
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosZ = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
				{
					// Resets the slot to 1, so the next call starts the cycle again with slot 2.
					double _setval = 1;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraNumber = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
				}
			}
		}
		{
			// Runs on every path past the dependency checks. The overlay distances therefore show
			// the last computed candidate even when the limit blocked the switch, and show 0 when
			// the slot number matched no branch.
			double _setval = cctvcraftBlockDistanceX;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistanceX = _setval;
				((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
			});
		}
		{
			// Y overlay distance, written and synced separately from the X value.
			double _setval = cctvcraftBlockDistanceY;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistanceY = _setval;
				((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
			});
		}
		{
			// Z overlay distance; this is the final capability write and sync of the call.
			double _setval = cctvcraftBlockDistanceZ;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistanceZ = _setval;
				((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
			});
		}
	}
}
