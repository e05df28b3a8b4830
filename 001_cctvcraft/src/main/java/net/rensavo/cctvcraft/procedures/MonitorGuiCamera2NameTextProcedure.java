/*
 * Finds the monitor through the position stored in the player's capability. It returns an empty
 * string when the monitor or the slot 2 link is missing. Otherwise it returns the custom name if
 * one is set, else the Name of the block entity at the stored camera coordinates, or "(Missing
 * Camera)" when that cell holds none.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Label of the monitor's camera 2 on the connections screen: the name given on the rename screen
 * ("/name camera2 ..." writes CameraName2), else the linked camera's own Name.
 */
public class MonitorGuiCamera2NameTextProcedure {
	public static String execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return "";
		CctvcraftModVariables.PlayerVariables vars = entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables());
		BlockEntity monitor = world.m_7702_(BlockPos.m_274561_(vars.monitorPositionX, vars.monitorPositionY, vars.monitorPositionZ));
		if (monitor == null)
			return "";
		CompoundTag data = monitor.getPersistentData();
		if (!data.m_128471_("HasCamera2"))
			return "";
		if (!data.m_128461_("CameraName2").equals(""))
			return data.m_128461_("CameraName2");
		// Missing coordinate keys read as 0, so a slot flagged without coordinates looks at 0, 0,
		// 0. A camera with an empty Name gives a blank label.
		BlockEntity camera = world.m_7702_(BlockPos.m_274561_(data.m_128459_("CameraX2"), data.m_128459_("CameraY2"), data.m_128459_("CameraZ2")));
		if (camera != null)
			return camera.getPersistentData().m_128461_("Name");
		return "(Missing Camera)";
	}
}
