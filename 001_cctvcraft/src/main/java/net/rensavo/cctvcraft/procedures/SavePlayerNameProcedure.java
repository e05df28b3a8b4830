/*
 * On each player login, checks the player's capability for its newPlayer flag. Only while that
 * flag is true does it clear the flag and store the entity's m_5446_ text as playerName, syncing
 * after each write. Later logins therefore keep the name captured the first time.
 */
package net.rensavo.cctvcraft.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

@Mod.EventBusSubscriber
public class SavePlayerNameProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// An absent capability is read as a new PlayerVariables, and the ifPresent writes below
		// then change nothing.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).newPlayer) {
			{
				boolean _setval = false;
				entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.newPlayer = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The name is captured once here and written by a separate sync, after the flag has
			// already been cleared.
			String _setval = (entity.m_5446_().getString());
			entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.playerName = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
