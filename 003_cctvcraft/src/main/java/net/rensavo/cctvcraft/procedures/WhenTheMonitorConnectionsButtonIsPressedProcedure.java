/*
 * Opens MonitorConnectionsGuiMenu for a server-side player at the monitor position stored in that
 * player's variables capability. Entities that are not a ServerPlayer, and null entities, cause
 * nothing to happen.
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
import net.rensavo.cctvcraft.world.inventory.MonitorConnectionsGuiMenu;

public class WhenTheMonitorConnectionsButtonIsPressedProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer player) {
			// The capability is looked up once for each coordinate. When it is absent, each lookup
			// falls back to a fresh PlayerVariables and uses that object's field.
			BlockPos _bpos = BlockPos.m_274561_(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionX,
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionY,
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()).monitorPositionZ);
			// The same _bpos is given to openScreen as extra data for the client, and it is also
			// written into the server-side menu's buffer, so both sides get the same position.
			NetworkHooks.openScreen(player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					// This literal is the title component shown for the menu.
					return Component.m_237113_("MonitorConnectionsGui");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// Each call builds a new buffer holding only _bpos, for the menu constructor
					// to read.
					return new MonitorConnectionsGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
