/*
 * Reads the camera block entity's Name, or an empty string when there is no block entity, before
 * handing the click to RemoteFloppyDiskCopyScriptProcedure. It then echoes that name in an
 * action-bar message.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The held remote floppy disk stores the camera's position and name, for a monitor to link.
 */
public class RemoteFloppyDiskRightClickedOnCameraProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		String name = "";
		BlockEntity camera = world.m_7702_(BlockPos.m_274561_(x, y, z));
		if (camera != null)
			name = camera.getPersistentData().m_128461_("Name");
		RemoteFloppyDiskCopyScriptProcedure.execute(world, x, y, z, entity);
		// The message is sent only on the server side, so the player sees it once rather than once
		// per side.
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + name + "\u00A77]: \u00A7fSaved the camera's location to the disk"), true);
	}
}
