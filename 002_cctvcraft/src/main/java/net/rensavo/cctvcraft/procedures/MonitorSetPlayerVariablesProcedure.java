/*
 * Reads the camera state kept in the tile data of the block entity at a given position and mirrors
 * it into the entity's player-variables capability. Twenty-five values are copied in a fixed
 * order: six boolean HasCamera flags, the LastCamera number, then X, Y and Z coordinates for
 * cameras 1 to 6. Each value is fetched by its own anonymous helper that looks the block entity up
 * again. It is then written through a separate capability lookup that calls syncPlayerVariables
 * right after that single field changes.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Stateless holder for one static entry point; callers pass the world, the monitor block's
 * coordinates as doubles and the entity whose variables receive the copy.
 */
public class MonitorSetPlayerVariablesProcedure {
	// Copies the monitor block's camera data into the player's variables and syncs them.
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity ends the call before any tile data is read, so nothing is written or
		// synced; the world itself is not checked for null here.
		if (entity == null)
			return;
		// Each anonymous Object only hosts getValue so the lookup can yield a value inline; the
		// block entity is fetched afresh for every value, so all 25 reads query the world at the
		// same position.
		boolean hasCamera1 = new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				// Nothing here checks that the block entity found is a monitor; any block entity
				// at the position has its tile data read.
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128471_(tag);
				// Reached only when no block entity sits at the position, so a missing monitor
				// makes every HasCamera flag false.
				return false;
			}
		}.getValue(world, new BlockPos(x, y, z), "HasCamera1");
		// Because of ifPresent, an entity without the capability gets no write and no sync, and
		// the value just read is dropped without error.
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.monitorHasCamera1 = hasCamera1;
			// Syncing after every field gives 25 syncPlayerVariables calls per execute (6 flags, 1
			// LastCamera, 18 coordinates), and whatever receives them sees the fields change one
			// by one in this order rather than as one batch.
			capability.syncPlayerVariables(entity);
		});
		// Tag names and capability fields pair by their trailing number: HasCamera2 feeds
		// monitorHasCamera2, and the same pattern runs through camera 6.
		boolean hasCamera2 = new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128471_(tag);
				return false;
			}
		}.getValue(world, new BlockPos(x, y, z), "HasCamera2");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.monitorHasCamera2 = hasCamera2;
			capability.syncPlayerVariables(entity);
		});
		boolean hasCamera3 = new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128471_(tag);
				return false;
			}
		}.getValue(world, new BlockPos(x, y, z), "HasCamera3");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.monitorHasCamera3 = hasCamera3;
			capability.syncPlayerVariables(entity);
		});
		boolean hasCamera4 = new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128471_(tag);
				return false;
			}
		}.getValue(world, new BlockPos(x, y, z), "HasCamera4");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.monitorHasCamera4 = hasCamera4;
			capability.syncPlayerVariables(entity);
		});
		boolean hasCamera5 = new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128471_(tag);
				return false;
			}
		}.getValue(world, new BlockPos(x, y, z), "HasCamera5");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.monitorHasCamera5 = hasCamera5;
			capability.syncPlayerVariables(entity);
		});
		// Last of the six flags; after this block every monitorHasCamera field reflects the
		// block's current tile data.
		boolean hasCamera6 = new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128471_(tag);
				return false;
			}
		}.getValue(world, new BlockPos(x, y, z), "HasCamera6");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.monitorHasCamera6 = hasCamera6;
			capability.syncPlayerVariables(entity);
		});
		// Numeric reads use the getter m_128459_ with a -1 fallback, so a missing block entity
		// gives -1 for LastCamera and for every coordinate, while the flags above gave false.
		double lastCamera = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "LastCamera");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// monitorLastCamera receives the raw value with no check against the six camera slots,
			// so any stored number, including the -1 fallback, passes through unchanged.
			capability.monitorLastCamera = lastCamera;
			capability.syncPlayerVariables(entity);
		});
		// Each camera's position is read one axis at a time from tags CameraXn, CameraYn and
		// CameraZn and stored in cameraPosXn, cameraPosYn and cameraPosZn; camera 1 covers this
		// and the next two blocks.
		double cameraX1 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				// With no block entity all three axes fall back here, so camera 1's stored
				// position becomes (-1, -1, -1).
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraX1");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosX1 = cameraX1;
			capability.syncPlayerVariables(entity);
		});
		double cameraY1 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraY1");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosY1 = cameraY1;
			capability.syncPlayerVariables(entity);
		});
		// Z is the last axis of camera 1; between these writes the capability briefly holds the
		// new X and Y with the previous Z, and each of those intermediate states is synced.
		double cameraZ1 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraZ1");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosZ1 = cameraZ1;
			capability.syncPlayerVariables(entity);
		});
		// Camera 2 repeats the three-axis pattern with tags CameraX2, CameraY2 and CameraZ2.
		double cameraX2 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraX2");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosX2 = cameraX2;
			capability.syncPlayerVariables(entity);
		});
		double cameraY2 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraY2");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosY2 = cameraY2;
			capability.syncPlayerVariables(entity);
		});
		double cameraZ2 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraZ2");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosZ2 = cameraZ2;
			capability.syncPlayerVariables(entity);
		});
		// Camera 3 coordinates, using the same per-axis read, write and sync.
		double cameraX3 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraX3");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosX3 = cameraX3;
			capability.syncPlayerVariables(entity);
		});
		double cameraY3 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraY3");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosY3 = cameraY3;
			capability.syncPlayerVariables(entity);
		});
		double cameraZ3 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraZ3");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosZ3 = cameraZ3;
			capability.syncPlayerVariables(entity);
		});
		// Camera 4 coordinates follow the same order: X, then Y, then Z.
		double cameraX4 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraX4");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosX4 = cameraX4;
			capability.syncPlayerVariables(entity);
		});
		double cameraY4 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraY4");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosY4 = cameraY4;
			capability.syncPlayerVariables(entity);
		});
		double cameraZ4 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraZ4");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosZ4 = cameraZ4;
			capability.syncPlayerVariables(entity);
		});
		// Camera 5 coordinates, again one read, one write and one sync per axis.
		double cameraX5 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraX5");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosX5 = cameraX5;
			capability.syncPlayerVariables(entity);
		});
		double cameraY5 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraY5");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosY5 = cameraY5;
			capability.syncPlayerVariables(entity);
		});
		double cameraZ5 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraZ5");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosZ5 = cameraZ5;
			capability.syncPlayerVariables(entity);
		});
		// Camera 6 is the last slot read; there is no loop, so adding another camera means adding
		// both the tag reads and the capability fields by hand.
		double cameraX6 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraX6");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosX6 = cameraX6;
			capability.syncPlayerVariables(entity);
		});
		double cameraY6 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraY6");
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosY6 = cameraY6;
			capability.syncPlayerVariables(entity);
		});
		double cameraZ6 = new Object() {
			public double getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getTileData().m_128459_(tag);
				return -1;
			}
		}.getValue(world, new BlockPos(x, y, z), "CameraZ6");
		// Final write and sync; only after this call does the capability hold a complete copy of
		// the monitor's data.
		entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.cameraPosZ6 = cameraZ6;
			capability.syncPlayerVariables(entity);
		});
	}
}
