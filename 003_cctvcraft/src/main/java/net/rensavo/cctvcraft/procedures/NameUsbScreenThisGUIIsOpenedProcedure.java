/*
 * Queues work with a delay of 2 that runs only when world.m_5776_() is true. It copies the "Name"
 * tag of the entity's NAME_USB stack into the capability's textFieldName, or an empty string for
 * any other item, and syncs it through syncPlayerVariables. It then writes the same value into the
 * "text:name" EditBox when the GUI state holds one.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.init.CctvcraftModItems;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class NameUsbScreenThisGUIIsOpenedProcedure {
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		String Name = "";
		// The lambda acts on world, entity and guistate as they stand when the queued work runs,
		// not at this call.
		CctvcraftMod.queueServerWork(2, () -> {
			if (world.m_5776_()) {
				if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == CctvcraftModItems.NAME_USB.get()) {
					String _setval = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("Name");
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.textFieldName = _setval;
						capability.syncPlayerVariables(entity);
					});
				} else {
					String _setval = "";
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.textFieldName = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The value is read back from the capability after the write above. If the
				// capability is absent, a new PlayerVariables' textFieldName fills the box.
				if (guistate.get("text:name") instanceof EditBox _tf)
					_tf.m_94144_((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).textFieldName);
			}
		});
	}
}
