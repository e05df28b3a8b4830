/*
 * Builds the overlay caption that names the camera the player is watching. The player's
 * cameraNumber, accepted only from 1 to 6, picks the tags CameraX<n>, CameraY<n> and CameraZ<n> on
 * the monitor block entity at the player's stored monitor position. Those three doubles form the
 * camera block's position, and that block's persistent Name string is returned. Any other camera
 * number yields a fixed placeholder text.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class CameraViewOverlayTextProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		// cam holds the selected number as a double only to build the tag suffix; CamCtrl records
		// that a number in range was found.
		double cam = 0;
		boolean CamCtrl = false;
		// Each branch copies the matching number. For 0, 7 or a negative value no branch matches,
		// and CamCtrl stays false.
		if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 1) {
			cam = 1;
			CamCtrl = true;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 2) {
			cam = 2;
			CamCtrl = true;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 3) {
			cam = 3;
			CamCtrl = true;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 4) {
			cam = 4;
			CamCtrl = true;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 5) {
			cam = 5;
			CamCtrl = true;
		} else if (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cameraNumber == 6) {
			cam = 6;
			CamCtrl = true;
		}
		if (CamCtrl == true) {
			// The monitor block stores each camera's coordinates; the name is read from the camera block itself
			return (new Object() {
				// Reads a string tag from a block entity's persistent data, or returns an empty
				// string when no block entity sits at the position, so a missing camera block
				// gives an empty caption.
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(new Object() {
				// Reads a numeric tag from the monitor's persistent data. With no block entity at
				// the monitor it returns -1, so the name lookup goes to the position built from -1
				// on each axis.
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128459_(tag);
					return -1;
				}
			}.getValue(world,
					BlockPos.m_274561_(
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionX,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionY,
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionZ),
					"CameraX" + new DecimalFormat("##").format(cam)), new Object() {
						// Separate copy of the numeric reader for the Y coordinate; the Z
						// coordinate below uses another, and each rebuilds the monitor position
						// from the capability.
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world,
							BlockPos.m_274561_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionX,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionY,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionZ),
							"CameraY" + new DecimalFormat("##").format(cam)),
					new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world,
							BlockPos.m_274561_(
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionX,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionY,
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionZ),
							"CameraZ" + new DecimalFormat("##").format(cam))),
					"Name"));
		} else {
			// Shown whenever cameraNumber is outside 1 to 6.
			return "(Missing Camera)";
		}
	}
}
