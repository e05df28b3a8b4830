/*
 * Reads a camera position saved in the tile data of the block at the player's stored monitor
 * position and, when it is close enough, makes it the player's viewed camera. The player's
 * capability record is the shared state. It supplies the monitor coordinates and the current
 * camera number, and it receives the new view position, the new number and three overlay
 * distances. A current number of 1 selects the tags ending in 2 and flips the number to 2, while a
 * number of 2 selects the tags ending in 1 and flips it back to 1. The overlay distances are
 * written on every call that gets past the dependency checks, whether or not the switch happened.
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
 * A procedure element whose only behaviour is in the static executeProcedure, so callers pass it a
 * dependency map instead of holding an instance.
 */
@CctvcraftModElements.ModElement.Tag
public class NextCameraButtonOnKeyPressedScript1Procedure extends CctvcraftModElements.ModElement {
	/**
	 * Hands the shared elements instance and the fixed value 66 to the ModElement constructor;
	 * nothing else is set up here.
	 */
	public NextCameraButtonOnKeyPressedScript1Procedure(CctvcraftModElements instance) {
		super(instance, 66);
	}

	/**
	 * Expects the map to hold "entity" as an Entity and "world" as an IWorld, since the casts
	 * below throw ClassCastException for any other type. Returns without changing anything when
	 * either entry is missing or null.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			// The error is printed only when the key is absent; a key that is present but mapped
			// to null makes the procedure return silently.
			if (!dependencies.containsKey("entity"))
				System.err.println("Failed to load dependency entity for procedure NextCameraButtonOnKeyPressedScript1!");
			return;
		}
		// Checked after the entity, so a call missing both entries reports only the entity.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				System.err.println("Failed to load dependency world for procedure NextCameraButtonOnKeyPressedScript1!");
			return;
		}
		// Every read of the player record below uses orElse with a fresh PlayerVariables, so an
		// entity without the capability reads as the defaults of a new instance. Every write goes
		// through ifPresent and is skipped for such an entity.
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// The ...2 locals end up holding the absolute per-axis distances from monitor to camera,
		// and the ...1 locals hold the camera coordinates read from tile data. All six start at 0,
		// so when the camera number is neither 1 nor 2, neither branch runs and all three overlay
		// distances are written as 0.
		double posX2 = 0;
		double posY2 = 0;
		double posZ2 = 0;
		double posX1 = 0;
		double posZ1 = 0;
		double posY1 = 0;
		// Switch to the monitor's other saved camera when it lies within range of the monitor
		if (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber == 1) {
			// Each anonymous getValue fetches the tile entity at pos through world.func_175625_s
			// and reads the named tag from its tile data with func_74769_h. The monitor
			// coordinates are doubles cast to int, which truncates toward zero, so a stored -3.7
			// becomes -3 in the BlockPos.
			posX1 = new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					// With no tile entity at the monitor position, this -1 is used as the camera
					// coordinate in the distance step, so a monitor X of 100 gives an X distance
					// of 101.
					return -1;
				}
			}.getValue(new BlockPos((int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX),
					(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY),
					(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ)),
					"cctvcraftSavedCameraPosX2");
			// Same lookup at the same monitor position, but for the Y tag of the second saved
			// camera slot.
			posY1 = new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX),
					(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY),
					(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ)),
					"cctvcraftSavedCameraPosY2");
			// Z tag of slot 2; after this the three ...1 locals hold the candidate camera
			// position.
			posZ1 = new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX),
					(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY),
					(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ)),
					"cctvcraftSavedCameraPosZ2");
			// Each axis distance is the absolute difference between camera and monitor
			// coordinates, using the monitor's double value and not the truncated int used for the
			// lookup. For example, camera X 250 and monitor X 100.5 give 149.5.
			posX2 = Math.abs(posX1 - (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX));
			posY2 = Math.abs(posY1 - (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY));
			posZ2 = Math.abs(posZ1 - (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ));
			// The range test is a box, not a sphere: each axis is checked on its own against 5120,
			// and all three must pass. A camera 5000 blocks away on both X and Z passes even
			// though its straight-line distance is about 7071. One at an X distance of 5121 fails,
			// and the camera number and view position stay as they were.
			if (posX2 <= 5120 && posY2 <= 5120 && posZ2 <= 5120) {
				{
					// Reads the slot-2 X tag again instead of reusing posX1; nothing in this
					// method writes tile data between the two reads, so it is the value that
					// passed the range test.
					double _setval = new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos((int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX),
							(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY),
							(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ)),
							"cctvcraftSavedCameraPosX2");
					// The value is copied into the block-local _setval because a lambda may only
					// capture effectively final locals. syncPlayerVariables runs after each single
					// field change, so one successful switch makes four syncs in this branch plus
					// three more for the overlay distances.
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosX = _setval;
						((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
				{
					double _setval = new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos((int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX),
							(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY),
							(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ)),
							"cctvcraftSavedCameraPosY2");
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosY = _setval;
						((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
				{
					double _setval = new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos((int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX),
							(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY),
							(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ)),
							"cctvcraftSavedCameraPosZ2");
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosZ = _setval;
						((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
				{
					// The number is written after the three position fields. Because the branches
					// are joined by else-if, setting it to 2 here cannot make the slot-1 branch
					// run in the same call, so one call moves the toggle at most one step.
					double _setval = 2;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraNumber = _setval;
						((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
			}
		} else if (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraNumber == 2) {
			// Mirror of the branch above: with camera number 2, the candidate comes from the tags
			// ending in 1, and on success the number goes back to 1.
			posX1 = new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX),
					(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY),
					(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ)),
					"cctvcraftSavedCameraPosX1");
			posY1 = new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX),
					(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY),
					(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ)),
					"cctvcraftSavedCameraPosY1");
			posZ1 = new Object() {
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX),
					(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY),
					(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ)),
					"cctvcraftSavedCameraPosZ1");
			// Same per-axis absolute differences, now measured from the monitor to the slot-1
			// camera.
			posX2 = Math.abs(posX1 - (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX));
			posY2 = Math.abs(posY1 - (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY));
			posZ2 = Math.abs(posZ1 - (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ));
			// Same box test with 5120 per axis; failing it keeps the player on camera 2 and its
			// position.
			if (posX2 <= 5120 && posY2 <= 5120 && posZ2 <= 5120) {
				{
					// Reads the slot-1 coordinates afresh for each field, as the slot-2 branch
					// does.
					double _setval = new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos((int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX),
							(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY),
							(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ)),
							"cctvcraftSavedCameraPosX1");
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosX = _setval;
						((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
				{
					double _setval = new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos((int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX),
							(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY),
							(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ)),
							"cctvcraftSavedCameraPosY1");
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosY = _setval;
						((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
				{
					double _setval = new Object() {
						public double getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74769_h(tag);
							return -1;
						}
					}.getValue(new BlockPos((int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX),
							(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY),
							(int) (((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ)),
							"cctvcraftSavedCameraPosZ1");
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraPosZ = _setval;
						((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
				{
					// Completes the cycle 1 → 2 → 1; any other stored number, such as 0 or 3, is
					// never changed by this procedure.
					double _setval = 1;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CctvcraftModVariables.PlayerVariables) capability).cctvcraftPlayerViewingCameraNumber = _setval;
						((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
			}
		}
		{
			// These writes sit outside both branches, so the overlay gets the distances to the
			// candidate camera even when it failed the range test and the view did not switch. For
			// example, a candidate at X distance 6000 leaves the view unchanged but still shows
			// 6000. posX2 is reassigned above, so it must be copied into _setval before the lambda
			// can capture it.
			double _setval = posX2;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistanceX = _setval;
				((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
			});
		}
		{
			// Y overlay distance, which is 0 when neither branch ran.
			double _setval = posY2;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistanceY = _setval;
				((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
			});
		}
		{
			// Z overlay distance; this is the last write and sync of the call.
			double _setval = posZ2;
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistanceZ = _setval;
				((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
			});
		}
	}
}
