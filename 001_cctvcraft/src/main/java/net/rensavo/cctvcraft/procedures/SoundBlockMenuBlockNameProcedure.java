/*
 * Supplies the name shown in the sound block menu by reading the name key from the block entity at
 * the player's posX/Y/Z variables.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class SoundBlockMenuBlockNameProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		// Each coordinate falls back to a fresh PlayerVariables when the player has none. A
		// missing player or block entity gives an empty name rather than an error.
		return new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				if (blockEntity != null)
					return blockEntity.getPersistentData().m_128461_(tag);
				return "";
			}
		}.getValue(world, BlockPos.m_274561_(
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).posX,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).posY,
				(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).posZ),
				SoundBlockNBTNameNameProcedure.execute());
	}
}
