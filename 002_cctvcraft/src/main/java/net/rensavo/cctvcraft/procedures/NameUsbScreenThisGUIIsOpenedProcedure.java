package net.rensavo.cctvcraft.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Runs two client ticks after the name screen opens, then copies the player's stored name into the
 * screen's "text:name" box.
 */
public class NameUsbScreenThisGUIIsOpenedProcedure {
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		String name = "";
		// Only the client fills the screen, so only the client waits for its ticks.
		if (!world.m_5776_())
			return;
		// The anonymous listener registers itself on the event bus at start and unregisters after
		// its single run, so each opening schedules one delayed update.
		new Object() {
			private int ticks = 0;
			private float waitTicks;
			private LevelAccessor world;

			public void start(LevelAccessor world, int waitTicks) {
				this.waitTicks = waitTicks;
				MinecraftForge.EVENT_BUS.register(this);
				this.world = world;
			}

			@SubscribeEvent
			public void tick(TickEvent.ClientTickEvent event) {
				if (event.phase == TickEvent.Phase.END) {
					this.ticks += 1;
					// Counts only END-phase ticks, so a wait of 2 fires on the second completed
					// client tick.
					if (this.ticks >= this.waitTicks)
						run();
				}
			}

			private void run() {
				if (this.world.m_5776_()) {
					// Strip a leading white formatting code from the stored name
					if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).textFieldName.length() >= 2
							&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).textFieldName.substring(0, 2)
									.equals("§f")) {
						// replace removes every "§f" in the name, not only the leading one, once
						// the name starts with it.
						String _setval = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).textFieldName).replace("§f", "");
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.textFieldName = _setval;
							capability.syncPlayerVariables(entity);
						});
					} else {
						// Writes the unchanged name back, which still forces a sync to the player.
						String _setval = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).textFieldName);
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.textFieldName = _setval;
							capability.syncPlayerVariables(entity);
						});
					}
					// Only an EditBox stored under "text:name" is filled; any other value or a
					// missing key leaves the screen as is.
					if (guistate.get("text:name") instanceof EditBox _tf)
						_tf.m_94144_(
								((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).textFieldName));
				}
				// Unregisters even when the world check fails, so the listener never keeps
				// running.
				MinecraftForge.EVENT_BUS.unregister(this);
			}
		}.start(world, 2);
	}
}
