/*
 * Reports whether camera slot 4, as recorded on the block entity at the player's stored monitor
 * position, is flagged and still points at a block in the cctvcraft:cameras tag. The monitor
 * coordinates come from the entity's PlayerVariables capability; a new PlayerVariables is used if
 * the capability is absent. That block entity's persistent data supplies a boolean HasCamera4 and
 * three doubles CameraX4, CameraY4 and CameraZ4. The three doubles become a position, and the
 * block state there is checked against the tag. Every call reads the world again and keeps no
 * state.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class MonitorGuiDisplayCamera4Procedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		// A null entity has no capability to read the monitor position from, so the answer is
		// false and the world is never touched.
		if (entity == null)
			return false;
		double number = 0;
		// The slot number only forms the key suffix. DecimalFormat "##" prints 4.0 as "4", so the
		// keys read are HasCamera4, CameraX4, CameraY4 and CameraZ4.
		number = 4;
		// The && short-circuits, so the three camera coordinates and the block at them are read
		// only after the HasCamera4 flag comes back true.
		if (new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128471_(tag);
				// If there is no block entity at the monitor position, the flag reads as false and
				// the whole check fails at once.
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
							public double getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.m_7702_(pos);
								if (blockEntity != null)
									return blockEntity.getPersistentData().m_128459_(tag);
								// Without a block entity each coordinate falls back to -1, so the
								// lookup targets the position built from -1 on every axis.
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
			// True only when m_204336_ accepts the cctvcraft:cameras tag for the block at the
			// stored coordinates. If that block is replaced by one outside the tag, the result is
			// false even while HasCamera4 stays set.
			return true;
		}
		return false;
	}
}
