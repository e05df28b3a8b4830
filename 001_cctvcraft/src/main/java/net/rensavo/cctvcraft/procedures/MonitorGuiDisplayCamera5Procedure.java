/*
 * Returns true only when the monitor has HasCamera5 set and the block at its stored CameraX5,
 * CameraY5, CameraZ5 carries the cctvcraft:cameras tag; every other case returns false. The
 * monitor is the block entity at the position in the player's capability, which is read again for
 * each of the four lookups. The && stops after a false link check, so the coordinates are read
 * only for a linked slot.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Decides whether monitor slot 5 has a live camera to display.
 */
public class MonitorGuiDisplayCamera5Procedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		double number = 0;
		// Slot index used to build every key. DecimalFormat "##" prints 5 as "5", giving
		// "HasCamera5", "CameraX5" and so on.
		number = 5;
		if (new Object() {
			// Reads a boolean key from the block entity at pos. A missing block entity counts as
			// false, and so does a missing key.
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128471_(tag);
				return false;
			}
		}.getValue(world, BlockPos.m_274561_(
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ),
				("HasCamera" + new java.text.DecimalFormat("##").format((number))))
				&& world.m_8055_(BlockPos.m_274561_(
						new Object() {
							// Reads a coordinate key and falls back to -1 when there is no block
							// entity. A block entity that lacks the key gives 0.
							public double getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.m_7702_(pos);
								if (blockEntity != null)
									return blockEntity.getPersistentData().m_128459_(tag);
								return -1;
							}
						}.getValue(world, BlockPos.m_274561_(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ),
								("CameraX" + new java.text.DecimalFormat("##").format((number)))),
						new Object() {
							// The same lookup, for the Y coordinate of slot 5.
							public double getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.m_7702_(pos);
								if (blockEntity != null)
									return blockEntity.getPersistentData().m_128459_(tag);
								return -1;
							}
						}.getValue(world, BlockPos.m_274561_(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ),
								("CameraY" + new java.text.DecimalFormat("##").format((number)))),
						new Object() {
							// The same lookup, for the Z coordinate.
							public double getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.m_7702_(pos);
								if (blockEntity != null)
									return blockEntity.getPersistentData().m_128459_(tag);
								return -1;
							}
						}.getValue(world, BlockPos.m_274561_(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ),
								("CameraZ" + new java.text.DecimalFormat("##").format((number))))))
						.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras")))) {
			// The tag test checks only the block type at that cell, not its block entity, so any
			// tagged block there counts as a camera to display.
			return true;
		}
		// An unlinked slot, a missing monitor and an untagged block all end here.
		return false;
	}
}
