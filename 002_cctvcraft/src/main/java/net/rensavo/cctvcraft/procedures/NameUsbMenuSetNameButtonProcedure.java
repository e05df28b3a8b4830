/*
 * When an entity's m_21205_ stack is a NAME_USB, stores the text from the name box as a Name
 * string tag on it and rebuilds the stack's display name from that tag with a § formatting prefix.
 * Players then have m_6915_ called on them.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.rensavo.cctvcraft.init.CctvcraftModItems;

public class NameUsbMenuSetNameButtonProcedure {
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		// Non-living entities are checked through ItemStack.f_41583_ instead; a missing text:name
		// entry stores an empty Name, and the display name is always read back from the tag just
		// written.
		if ((entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() == CctvcraftModItems.NAME_USB.get()) {
			(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_()
					.m_128359_("Name", guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "");
			(entity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41714_(new TextComponent(
					"§f" + (entity instanceof LivingEntity _live ? _live.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("Name")));
			if (entity instanceof Player _renamePlayer)
				_renamePlayer.m_6915_();
		}
	}
}
