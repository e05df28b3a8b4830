/*
 * Returns true only when the block entity at the monitor position stored in the entity's
 * CctvcraftModVariables player capability has the persistent boolean HasCamera1 set, and the block
 * at the coordinates stored there under CameraX1, CameraY1 and CameraZ1 passes an m_204336_ test
 * against the block tag cctvcraft:cameras/on. Each read goes through a small anonymous helper
 * object that falls back to a default value when no block entity exists at the position.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class MonitorGuiLightDisplayCamera1Procedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		// A null entity yields false before any world access.
		if (entity == null)
			return false;
		double number = 0;
		// number selects camera slot 1. DecimalFormat("##") formats 1 as "1", which produces the
		// keys HasCamera1, CameraX1, CameraY1 and CameraZ1.
		number = 1;
		// This helper reads a boolean via m_128471_ from the persistent data of the block entity
		// that m_7702_ returns for pos. With no block entity it returns false, which makes the
		// whole check false.
		if ((new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128471_(tag);
				return false;
			}
		}.getValue(world, BlockPos.m_274561_(
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ),
				"HasCamera" + new DecimalFormat("##").format(number)) && (world.m_8055_(BlockPos.m_274561_(new Object() {
					// Each double reader returns -1 when no block entity is present, so a missing
					// one sends that axis of the camera position to -1.
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getPersistentData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, BlockPos.m_274561_(
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ),
						"CameraX" + new DecimalFormat("##").format(number)), new Object() {
							public double getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.m_7702_(pos);
								if (blockEntity != null)
									return blockEntity.getPersistentData().m_128459_(tag);
								return -1;
							}
						}.getValue(world, BlockPos.m_274561_(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ),
								"CameraY" + new DecimalFormat("##").format(number)),
						new Object() {
							public double getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.m_7702_(pos);
								if (blockEntity != null)
									return blockEntity.getPersistentData().m_128459_(tag);
								return -1;
							}
						}.getValue(world, BlockPos.m_274561_(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ),
									"CameraZ" + new DecimalFormat("##").format(number))))
							.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/on")))))) {
			// Both the stored flag and the tag test must pass. Every other path falls through to
			// false.
			return true;
		}
		return false;
	}
}
