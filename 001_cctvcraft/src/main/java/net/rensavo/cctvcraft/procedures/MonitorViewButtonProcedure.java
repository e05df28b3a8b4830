/*
 * Handles the monitor's view button. It reads the monitor position stored in the player's
 * PLAYER_VARIABLES_CAPABILITY and looks up the block entity there. When that block entity reports
 * a positive cctvcraftConnectedCameras value, the procedure saves the player's position, rotation
 * and game mode into the capability, copies camera slot 1's coordinates into the viewing fields,
 * and records per-axis overlay distances and the viewing flag. Every write fetches the capability
 * anew and calls syncPlayerVariables immediately, so one button press sends many separate syncs.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.IWorld;
import net.rensavo.cctvcraft.CctvcraftModElements;
import net.rensavo.cctvcraft.CctvcraftModVariables;

@CctvcraftModElements.ModElement.Tag
public class MonitorViewButtonProcedure extends CctvcraftModElements.ModElement {


	/**
	 * Passes the elements instance and the fixed number 56 to the ModElement base; the procedure
	 * keeps no state of its own, and all its effects go into the player capability.
	 */
	public MonitorViewButtonProcedure(CctvcraftModElements instance) {
		super(instance, 56);
	}

	/**
	 * Reads "entity" and "world" from the map and returns nothing; results exist only as
	 * capability fields and the final player call. The map is only read, never modified.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key and a key mapped to null both abort. Only a missing key prints the error,
		// so a present key holding null returns silently.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				System.err.println("Failed to load dependency entity for procedure MonitorViewButton!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				System.err.println("Failed to load dependency world for procedure MonitorViewButton!");
			return;
		}
		// These casts assume the map values have the right types; a wrong type throws
		// ClassCastException before anything is written.
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		// These locals stay 0 unless the connected-cameras branch runs. The distances are absolute
		// differences on single axes, never a combined straight-line distance.
		double distance1 = 0;
		double distance2 = 0;
		double distance3 = 0;
		double cameraPosX = 0;
		double cameraPosZ = 0;
		double cameraPosY = 0;
		{
			// The monitor position is built from the three capability fields cast to int, which
			// truncates toward zero, so a stored -3.7 becomes -3. If the capability is absent,
			// orElse supplies a fresh PlayerVariables and its default position is used.
			if (new Object() {
				// Reads the double stored under tag in the tile data of the block entity at pos.
				// With no block entity it returns -1, so a missing monitor fails the > 0 test and
				// the whole procedure does nothing; a stored 0 fails it too.
				public double getValue(BlockPos pos, String tag) {
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74769_h(tag);
					return -1;
				}
			}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
					(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
					"cctvcraftConnectedCameras") > 0) {
				{
					// The func_226277_ct_, func_226278_cu_ and func_226281_cx_ values and the
					// field_70177_z and field_70125_A rotations are stored before any viewing
					// field changes. If the capability is absent, ifPresent skips each write
					// without error.
					double _setval = (double) entity.func_226277_ct_();
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cctvcraftSavedPlayerPosX = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) entity.func_226278_cu_();
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cctvcraftSavedPlayerPosY = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) entity.func_226281_cx_();
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cctvcraftSavedPlayerPosZ = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (entity.field_70177_z);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cctvcraftSavedPlayerYaw = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) (entity.field_70125_A);
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cctvcraftSavedPlayerPitch = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// Three independent checks run in order: Survival, then Creative, then Adventure,
				// each rebuilding its own helper object. The first match decides the stored
				// string.
				if (new Object() {
					public boolean checkGamemode(Entity _ent) {
						// A ServerPlayerEntity is judged by field_71134_c. Otherwise a
						// PlayerEntity whose world has field_72995_K set is looked up by profile
						// id in the client's player info; this path casts to ClientPlayerEntity.
						if (_ent instanceof ServerPlayerEntity) {
							return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.SURVIVAL;
						} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.field_72995_K) {
							NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
									.func_175102_a(((ClientPlayerEntity) _ent).func_146103_bH().getId());
							// A missing player info entry yields false instead of an exception,
							// which sends the player on toward the final else.
							return _npi != null && _npi.func_178848_b() == GameType.SURVIVAL;
						}
						// Any entity that is not a player ends up here, so the checks return false
						// and the fallback branch handles it.
						return false;
					}
				}.checkGamemode(entity)) {
					{
						String _setval = (String) "Survival";
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cctvcraftSavedPlayerGamemode = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (new Object() {
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayerEntity) {
							return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
						} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.field_72995_K) {
							NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
									.func_175102_a(((ClientPlayerEntity) _ent).func_146103_bH().getId());
							return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
						}
						return false;
					}
				}.checkGamemode(entity)) {
					{
						String _setval = (String) "Creative";
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cctvcraftSavedPlayerGamemode = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else if (new Object() {
					public boolean checkGamemode(Entity _ent) {
						if (_ent instanceof ServerPlayerEntity) {
							return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.ADVENTURE;
						} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.field_72995_K) {
							NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
									.func_175102_a(((ClientPlayerEntity) _ent).func_146103_bH().getId());
							return _npi != null && _npi.func_178848_b() == GameType.ADVENTURE;
						}
						return false;
					}
				}.checkGamemode(entity)) {
					{
						String _setval = (String) "Adventure";
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cctvcraftSavedPlayerGamemode = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				} else {
					{
						// This fallback writes the same string as the Survival branch. Spectators,
						// non-players and players without player info are therefore all recorded
						// as "Survival", indistinguishable from real Survival players.
						String _setval = (String) "Survival";
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cctvcraftSavedPlayerGamemode = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				// Only the slot-1 tags are read here; no other camera slot is considered anywhere
				// in this procedure. Each coordinate repeats the truncated monitor-position
				// lookup.
				cameraPosX = new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosX1");
				cameraPosY = new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosY1");
				cameraPosZ = new Object() {
					public double getValue(BlockPos pos, String tag) {
						TileEntity tileEntity = world.func_175625_s(pos);
						if (tileEntity != null)
							return tileEntity.getTileData().func_74769_h(tag);
						return -1;
					}
				}.getValue(new BlockPos((int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
						(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
						"cctvcraftSavedCameraPosZ1");
				// Each distance subtracts the capability's monitor coordinate itself, not the
				// truncated int used for the block lookup. Example: camera X 5300.0 and monitor X
				// 100.5 give 5199.5.
				distance1 = Math.abs(
						(double) (cameraPosX - ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX));
				distance2 = Math.abs(
						(double) (cameraPosY - ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY));
				distance3 = Math.abs(
						(double) (cameraPosZ - ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ));
				// The first saved camera is only viewed when it is within range of the monitor on every axis
				if (distance1 <= 5120 && distance2 <= 5120 && distance3 <= 5120) {
					{
						// This queries the block entity again instead of reusing cameraPosX,
						// giving the same value unless the tile data changes between the two
						// reads.
						double _setval = (double) new Object() {
							public double getValue(BlockPos pos, String tag) {
								TileEntity tileEntity = world.func_175625_s(pos);
								if (tileEntity != null)
									return tileEntity.getTileData().func_74769_h(tag);
								return -1;
							}
						}.getValue(
								new BlockPos(
										(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
										(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
										(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
								"cctvcraftSavedCameraPosX1");
						// The camera coordinates written here are the same tile-data values just
						// range-checked, so the viewing position always matches the distances
						// computed above.
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cctvcraftPlayerViewingCameraPosX = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (double) new Object() {
							public double getValue(BlockPos pos, String tag) {
								TileEntity tileEntity = world.func_175625_s(pos);
								if (tileEntity != null)
									return tileEntity.getTileData().func_74769_h(tag);
								return -1;
							}
						}.getValue(
								new BlockPos(
										(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
										(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
										(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
								"cctvcraftSavedCameraPosY1");
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cctvcraftPlayerViewingCameraPosY = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						double _setval = (double) new Object() {
							public double getValue(BlockPos pos, String tag) {
								TileEntity tileEntity = world.func_175625_s(pos);
								if (tileEntity != null)
									return tileEntity.getTileData().func_74769_h(tag);
								return -1;
							}
						}.getValue(
								new BlockPos(
										(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosX,
										(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosY,
										(int) ((CctvcraftModVariables.PlayerVariables) entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftMonitorPosZ),
								"cctvcraftSavedCameraPosZ1");
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cctvcraftPlayerViewingCameraPosZ = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// The number 1 pairs with the slot-1 tags read above; the viewing number
						// and the tags that feed the viewing position belong together.
						double _setval = (double) 1;
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.cctvcraftPlayerViewingCameraNumber = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
				}
				{
					// The overlay distances are written whether or not the range check passed.
					// Example: distances 5199.5, 10, 10 skip the viewing position and number,
					// which keep their earlier values, yet 5199.5 is still stored here.
					double _setval = (double) distance1;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cctvcraftCameraOverlayDistanceX = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) distance2;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cctvcraftCameraOverlayDistanceY = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (double) distance3;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cctvcraftCameraOverlayDistanceZ = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// The viewing flag is written after every saved and camera field, so each of
					// their syncs has already gone out before this one. This happens even when the
					// range check failed.
					boolean _setval = (boolean) true;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.cctvcraftPlayerViewingCamera = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// func_71053_j runs only for PlayerEntity instances and only after every
				// capability field above has been written and synced.
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_71053_j();
			}
		}
	}
}
