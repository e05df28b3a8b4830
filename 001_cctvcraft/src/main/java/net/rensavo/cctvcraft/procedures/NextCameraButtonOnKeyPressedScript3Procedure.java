/*
 * Moves the player's monitor view on to the next saved camera in a fixed ring of four slots:
 * camera 1 goes to slot 2, 2 to 3, 3 to 4, and 4 back to 1. The current camera number and the
 * monitor position come from the player's variables capability. The candidate camera's coordinates
 * are read from the tile data of the block entity at that monitor position. The move happens only
 * when the candidate lies within 5120 blocks of the monitor on every axis; the new view position
 * and camera number are then written back and synced. Whether or not it moves, the per-axis
 * distances just measured are stored for the overlay.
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
 * Carries the Tag annotation declared by CctvcraftModElements.ModElement. Instances keep no fields
 * of their own, and all the behaviour sits in the static executeProcedure, which needs no instance
 * to run.
 */
@CctvcraftModElements.ModElement.Tag
public class NextCameraButtonOnKeyPressedScript3Procedure extends CctvcraftModElements.ModElement {
	/**
	 * Hands the shared CctvcraftModElements instance and the fixed value 68 to the base element
	 * constructor; nothing else is set up here.
	 */
	public NextCameraButtonOnKeyPressedScript3Procedure(CctvcraftModElements instance) {
		super(instance, 68);
	}

	/**
	 * Expects the dependencies map to hold the player under "entity" and the level under "world".
	 * Both values are cast directly, so an entry of another type fails with a ClassCastException
	 * rather than being skipped. All results go into the entity's variables capability and nothing
	 * is returned, so callers see the effect only through that capability.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A null value stops the procedure before any read or write takes place.
		if (dependencies.get("entity") == null) {
			// The message is printed only when the key is absent altogether. A key that is present
			// but mapped to null returns silently, so that case leaves no trace in the error
			// stream.
			if (!dependencies.containsKey("entity"))
				System.err.println("Failed to load dependency entity for procedure NextCameraButtonOnKeyPressedScript3!");
			return;
		}
		// The world is checked after the entity, so when both are missing only the entity message
		// is printed before returning.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				System.err.println("Failed to load dependency world for procedure NextCameraButtonOnKeyPressedScript3!");
			return;
		}
		// Both locals are captured by the anonymous getValue helpers and the ifPresent lambdas
		// below. This is allowed because neither is reassigned after this point; reassigning
		// either would stop the method from compiling.
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// These stay 0 unless one of the four camera branches runs. A camera number outside 1 to 4
		// therefore ends with zeros written to all three overlay distance fields, and the view
		// position is left alone.
		double overlayDistanceX = 0;
		double overlayDistanceY = 0;
		double overlayDistanceZ = 0;
		// These hold the candidate camera's coordinates as read from the monitor's tile data. They
		// feed only the distance check; the values actually stored as the view position are read
		// again inside each range check.
		double savedPosX = 0;
		double savedPosZ = 0;
		double savedPosY = 0;
		// Reading through orElse means a player without the capability is checked against a
		// freshly built default PlayerVariables instead of throwing. In that case every ifPresent
		// write further down does nothing, so the player's state stays unchanged. The number is
		// compared for exact equality, so a stored value such as 1.5 matches no branch.
		if (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber == 1) {
			// Camera 1 is being viewed, so slot 2 is the candidate; the tag suffix names the slot
			// being read. The same helper shape recurs for every coordinate read in this method.
			savedPosX = (double) (new Object() {
				// Looks up the block entity at pos in the captured world and returns the value
				// stored under tag in its tile data. It is declared on an anonymous class so it
				// can be called inline within the assignment.
				public double getValue(BlockPos pos, String tag) {
					// The position passed in is the monitor's. The BlockPos below is built from
					// the player's stored monitor coordinates, each cast to int, which drops any
					// fractional part toward zero, so a stored -3.7 becomes -3.
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					// With no block entity at the monitor position, every coordinate read falls
					// back to -1, and that -1 enters the distance check like any stored value. For
					// a monitor at x = 100, the x distance then becomes |-1 - 100| = 101.
					return -1;
				}
			}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosX2"));
			// Reads the Y coordinate of slot 2 from the same monitor position through an identical
			// helper, with the same -1 fallback.
			savedPosY = (double) (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosY2"));
			// Reads the Z coordinate of slot 2, completing the candidate position used for the
			// range test. All three reads target the single block entity at the monitor.
			savedPosZ = (double) (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosZ2"));
			// Distance is measured per axis as an absolute difference against the untruncated
			// monitor coordinates, so it is never negative. For example, a candidate x of 5300 and
			// a monitor x of 200 give 5100.
			overlayDistanceX = (Math.abs(savedPosX
					- ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX));
			// The Y axis is measured the same way, so a camera far above or below the monitor
			// counts against the limit just as a horizontal offset does.
			overlayDistanceY = (Math.abs(savedPosY
					- ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY));
			overlayDistanceZ = (Math.abs(savedPosZ
					- ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ));
			// The bound applies to each axis separately, forming a cube around the monitor rather
			// than a sphere. Distances of (5100, 0, 5100) pass even though the straight-line
			// distance is about 7212. A value of 5121 on any single axis fails, which leaves the
			// camera number at 1.
			if ((overlayDistanceX <= 5120) && (overlayDistanceY <= 5120) && (overlayDistanceZ <= 5120)) {
				// Slot 2's X is fetched from the tile data a second time rather than taken from
				// savedPosX. With the world unchanged in between, both reads give the same number.
				double _setval = (double) (new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosX2"));
				// Each field write is followed at once by syncPlayerVariables on the same
				// capability. A single switch therefore issues separate syncs for X, Y, Z and the
				// camera number in turn. Because of ifPresent, each write is a no-op for an entity
				// lacking the capability.
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosX = _setval;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
				// Reads Y for slot 2 a second time and stores it exactly as X was.
				double _setval1 = (double) (new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosY2"));
				// Y is written and synced before Z, so each sync carries whichever coordinates
				// have been updated so far.
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosY = _setval1;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
				// Reads Z for slot 2, the last coordinate of the new view position.
				double _setval2 = (double) (new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosZ2"));
				// The camera number changes only after all three coordinates are stored. By the
				// time the number reads 2, the position already holds slot 2's coordinates.
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosZ = _setval2;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
				// Recording 2 makes the next call take the camera-2 branch and try slot 3.
				double _setval3 = 2;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraNumber = _setval3;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
		} else if (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber == 2) {
			// Camera 2 is viewed, so slot 3 is the candidate. The steps mirror the camera-1
			// branch, using the slot-3 tags at the same monitor position.
			savedPosX = (double) (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosX3"));
			savedPosY = (double) (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosY3"));
			savedPosZ = (double) (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosZ3"));
			// Uses the same per-axis absolute distance, now for slot 3 against the monitor.
			overlayDistanceX = (Math.abs(savedPosX
					- ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX));
			overlayDistanceY = (Math.abs(savedPosY
					- ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY));
			overlayDistanceZ = (Math.abs(savedPosZ
					- ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ));
			// The same cube-shaped 5120 limit applies. If slot 3 is out of range, the number stays
			// at 2, so each further call tries slot 3 again. Slots 4 and 1 cannot be reached
			// through this procedure until slot 3 comes within range.
			if ((overlayDistanceX <= 5120) && (overlayDistanceY <= 5120) && (overlayDistanceZ <= 5120)) {
				double _setval = (double) (new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosX3"));
				// Stores the slot-3 X as the viewed position and syncs it straight away, as in the
				// first branch.
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosX = _setval;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
				double _setval1 = (double) (new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosY3"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosY = _setval1;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
				double _setval2 = (double) (new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosZ3"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosZ = _setval2;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
				// The player now sits on camera 3, whose branch will offer slot 4 on the next
				// call.
				double _setval3 = 3;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraNumber = _setval3;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
		} else if (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber == 3) {
			// Camera 3 is viewed, so slot 4 is the candidate. Its three coordinates come from the
			// same monitor tile data as the other slots.
			savedPosX = (double) (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosX4"));
			savedPosY = (double) (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosY4"));
			savedPosZ = (double) (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosZ4"));
			// Slot 4's offsets are taken against the monitor coordinates read straight from the
			// capability, not the truncated BlockPos values.
			overlayDistanceX = (Math.abs(savedPosX
					- ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX));
			overlayDistanceY = (Math.abs(savedPosY
					- ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY));
			overlayDistanceZ = (Math.abs(savedPosZ
					- ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ));
			// Passing this test moves the view to slot 4. Failing it keeps camera 3, and slot 4's
			// distances are still recorded below.
			if ((overlayDistanceX <= 5120) && (overlayDistanceY <= 5120) && (overlayDistanceZ <= 5120)) {
				double _setval = (double) (new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosX4"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosX = _setval;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
				double _setval1 = (double) (new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosY4"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosY = _setval1;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
				double _setval2 = (double) (new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosZ4"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosZ = _setval2;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
				// Recording 4 sends the next call into the branch that wraps around to slot 1.
				double _setval3 = 4;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraNumber = _setval3;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
		} else if (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber == 4) {
			// Camera 4 wraps around: the candidate is slot 1, which closes the 1-2-3-4 ring.
			savedPosX = (double) (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosX1"));
			savedPosY = (double) (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosY1"));
			savedPosZ = (double) (new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
					.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftSavedCameraPosZ1"));
			overlayDistanceX = (Math.abs(savedPosX
					- ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX));
			overlayDistanceY = (Math.abs(savedPosY
					- ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY));
			overlayDistanceZ = (Math.abs(savedPosZ
					- ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ));
			// When all three axes are within range, the view returns to slot 1. Otherwise the
			// player stays on camera 4 and the next call tests slot 1 again.
			if ((overlayDistanceX <= 5120) && (overlayDistanceY <= 5120) && (overlayDistanceZ <= 5120)) {
				double _setval = (double) (new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosX1"));
				// Slot 1's X becomes the viewed position and is synced before the remaining
				// coordinates.
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosX = _setval;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
				double _setval1 = (double) (new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosY1"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosY = _setval1;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
				double _setval2 = (double) (new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity
						.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosZ1"));
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosZ = _setval2;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
				// Resetting to 1 restarts the cycle. Four successful calls in a row bring the
				// player back to the camera they started on.
				double _setval3 = 1;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraNumber = _setval3;
					((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
				});
			}
		}
		// These three writes run after every branch, whether or not a switch happened. The overlay
		// therefore shows the distances of the camera just tested, even when it was rejected. For
		// example, from camera 1 with slot 2 at an x distance of 6000, the number stays 1 but 6000
		// is stored for X.
		double _setval = overlayDistanceX;
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistanceX = _setval;
			((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
		});
		// The Y overlay distance is written and synced on its own, like each other write in this
		// method.
		double _setval1 = overlayDistanceY;
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistanceY = _setval1;
			((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
		});
		// Z is written last. With a camera number outside 1 to 4, all three overlay fields end at
		// 0 here.
		double _setval2 = overlayDistanceZ;
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistanceZ = _setval2;
			((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
		});
	}
}
