/*
 * Applies the member editor's Enter button on the server. The typed name is added to the admins or
 * members list of the block entity at x, y, z, or taken out of it when the remove box is ticked,
 * and the player is told the result in chat. The admin checkbox picks which list, using the key
 * from the matching permissions procedure.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MemberEditorEnterButtonClickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		String typedName = "";
		String nbtKey = "";
		String oldList = "";
		String newList = "";
		boolean removeName = false;
		boolean listed = false;
		// A missing text widget reads as an empty name, which ends the call below before anything
		// is changed.
		typedName = (guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "").trim();
		removeName = guistate.containsKey("checkbox:remove") && ((Checkbox) guistate.get("checkbox:remove")).m_93840_();
		if (guistate.containsKey("checkbox:admin") && ((Checkbox) guistate.get("checkbox:admin")).m_93840_()) {
			nbtKey = BlockPermissionsNBTNameAdminsProcedure.execute();
		} else {
			nbtKey = BlockPermissionsNBTNameMembersProcedure.execute();
		}
		if (typedName.equals("") || world.m_5776_())
			return;
		BlockPos _bp = BlockPos.m_274561_(x, y, z);
		BlockEntity _blockEntity = world.m_7702_(_bp);
		if (_blockEntity == null) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7cThis block cannot have members."), false);
			return;
		}
		oldList = _blockEntity.getPersistentData().m_128461_(nbtKey);
		// The list is one string of names joined by ", "; readers test it with contains(name).
		for (String _listName : oldList.split(",")) {
			if (_listName.trim().equals(""))
				continue;
			// Names match exactly after trimming, so case matters. With removal, every copy of the
			// name is dropped.
			if (_listName.trim().equals(typedName)) {
				listed = true;
				if (removeName)
					continue;
			}
			// The list is rebuilt from trimmed, non-empty names, so "P1,  P2, ,P3" becomes "P1,
			// P2, P3".
			newList = newList.equals("") ? _listName.trim() : newList + ", " + _listName.trim();
		}
		// A new name goes at the end: removing P2 from "P1, P2" leaves "P1", and adding P2 to "P1"
		// gives "P1, P2".
		if (!removeName && !listed)
			newList = newList.equals("") ? typedName : newList + ", " + typedName;
		BlockState _bs = world.m_8055_(_bp);
		// The list is written back even when nothing changed, which also normalises its spacing.
		_blockEntity.getPersistentData().m_128359_(nbtKey, newList);
		if (world instanceof Level _level)
			_level.m_7260_(_bp, _bs, _bs, 3);
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_()) {
			if (removeName) {
				_player.m_5661_(Component.m_237113_(listed
						? "\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7e" + typedName + " \u00A7fremoved from " + nbtKey
						: "\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7e" + typedName + " \u00A7cis not in " + nbtKey), false);
			} else {
				_player.m_5661_(Component.m_237113_(listed
						? "\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7e" + typedName + " \u00A7fis already in " + nbtKey
						: "\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7e" + typedName + " \u00A7fadded to " + nbtKey), false);
			}
		}
	}
}
