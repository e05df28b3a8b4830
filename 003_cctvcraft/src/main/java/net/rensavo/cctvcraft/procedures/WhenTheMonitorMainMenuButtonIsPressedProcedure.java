/*
 * Opens MonitorGuiMenu for a server-side player at the monitor coordinates stored in the player
 * variables capability. A null entity or any entity that is not a ServerPlayer returns without
 * opening anything.
 */
package net.rensavo.cctvcraft.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;
import net.rensavo.cctvcraft.world.inventory.MonitorGuiMenu;

public class WhenTheMonitorMainMenuButtonIsPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer player) {
			// All three coordinates come from separate capability lookups. A missing capability
			// yields the field values of a newly built PlayerVariables.
			BlockPos _bpos = BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionX,
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionY,
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionZ);
			// Passing _bpos as the last argument sends it to the client along with the open
			// request, which matches the buffer the server-side menu receives below.
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					// This is the title text for the menu.
					return Component.m_237113_("MonitorGui");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server-side MonitorGuiMenu reads its position from a fresh buffer that
					// holds only _bpos.
					return new MonitorGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
