/*
 * Builds the connection-count label for the monitor screen. The label is the entity's
 * LocConnections text, then ": ", then the TotalCameras number stored on the block entity at the
 * player's saved monitor position.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class MonitorGuiTextConnectionsProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		// A null entity yields an empty label rather than failing on the capability lookups.
		if (entity == null)
			return "";
		return (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).LocConnections + ": "
				+ new DecimalFormat("##").format(new Object() {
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
						"TotalCameras"));
	}
}
