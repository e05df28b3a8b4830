/*
 * Tells the monitor screen whether camera slot 5 should show as lit for the given player entity.
 * The monitor position is taken from the entity's player-variables capability. The block entity at
 * that position holds the slot's HasCamera flag and its CameraX/Y/Z coordinates. Only a set flag
 * together with a camera block tagged cctvcraft:cameras/on gives true; all other cases give false.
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

public class MonitorGuiLightDisplayCamera5Procedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		// A null entity has no capability to read, so the method returns false.
		if (entity == null)
			return false;
		double number = 0;
		// The key suffix comes from this number: DecimalFormat("##") prints 5 as "5", giving
		// HasCamera5, CameraX5, CameraY5 and CameraZ5.
		number = 5;
		// Gate on the slot flag. No block entity at the monitor position means false, and a
		// missing capability falls back to a fresh PlayerVariables for the position.
		if (new Object() {
			public boolean getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128471_(tag);
				return false;
			}
		}.getValue(world,
				BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
						(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ),
				"HasCamera" + new DecimalFormat("##").format(number)) == true) {
			// The stored coordinates choose the block to test. With stored values 0, 80 and 0, the
			// block at 0, 80, 0 is checked for the cameras/on tag. The -1 fallbacks cover a
			// missing block entity.
			if (world.m_8055_(BlockPos.m_274561_(new Object() {
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128459_(tag);
					return -1;
				}
			}.getValue(world,
					BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ),
					"CameraX" + new DecimalFormat("##").format(number)), new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getPersistentData().m_128459_(tag);
							return -1;
						}
					}.getValue(world,
							BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ),
							"CameraY" + new DecimalFormat("##").format(number)), new Object() {
								public double getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128459_(tag);
									return -1;
								}
							}.getValue(world,
									BlockPos.m_274561_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionX,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionY,
											(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).monitorPositionZ),
									"CameraZ" + new DecimalFormat("##").format(number)))).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/on")))) {
				// The slot holds a camera whose block is tagged as on.
				return true;
			} else {
				// The camera block at the saved coordinates lacks the tag.
				return false;
			}
		}
		// Slot 5 is not flagged as holding a camera.
		return false;
	}
}
