/*
 * Shifts the block north of the camera, at z - 1, one cell down as one step of a downward drone
 * move. It first runs the north place and break procedures and then reads the camera position from
 * the player's capability. If the conditions below hold, it issues a clone command on the server
 * that moves the block at (x, y, z - 1) into (x, y - 1, z - 1).
 * DroneMovementDownMoveScriptProcedure is then called on every path that gets past the null check,
 * so any block shift happens before it.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneMovementDownNorthScriptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack itemStack = ItemStack.f_41583_;
		double distance = 0;
		double x = 0;
		double y = 0;
		double z = 0;
		double animationTimer = 0;
		double myx = 0;
		boolean slotFound = false;
		Blocks.f_50016_.m_49966_();
		// The north place and break procedures run before the camera position is read and before
		// the drop is tested, whether or not the drop happens later.
		DroneNorthPlaceScriptProcedure.execute(world, entity);
		DroneNorthBreakScriptProcedure.execute(world, entity);
		// Each read goes through the capability, and an entity without it gets a fresh
		// PlayerVariables, so the coordinates fall back to that object's defaults.
		x = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		y = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		z = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// The drop needs a locked "block.move" action, a block at z - 1 not of material f_76296_,
		// a cell below it that is of that material, and a drone target one down that can be
		// entered. It only runs on a ServerLevel.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.move")
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked == true
				&& (world.m_8055_(BlockPos.m_274561_(x, y, z - 1)).m_60767_() != Material.f_76296_
						&& (world.m_8055_(BlockPos.m_274561_(x, y - 1, z - 1)).m_60767_() == Material.f_76296_ && world instanceof ServerLevel _level))
				&& (world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60767_() == Material.f_76296_
						|| world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:drone/movement/removeable"))))) {
			// Both corners of the clone source are (x, y, z - 1) and the destination is (x, y - 1,
			// z - 1). With "replace move", the source cell is emptied after the copy.
			// DecimalFormat("##") prints each coordinate with no fraction digits, so camera 10,
			// 64, -3 gives "clone 10 64 -4 10 64 -4 10 63 -4 replace move". The command runs at
			// permission level 4 from a source placed at the camera. _level is bound here because
			// the instanceof test sits inside the && chain.
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					("clone " + new java.text.DecimalFormat("##").format(x) + " " + new java.text.DecimalFormat("##").format(y) + " " + new java.text.DecimalFormat("##").format(z - 1) + " " + new java.text.DecimalFormat("##").format(x)
							+ " " + new java.text.DecimalFormat("##").format(y) + " " + new java.text.DecimalFormat("##").format(z - 1) + " " + new java.text.DecimalFormat("##").format(x) + " "
							+ new java.text.DecimalFormat("##").format(y - 1) + " " + new java.text.DecimalFormat("##").format(z - 1) + " " + "replace move"));
		}
		// This is called after the optional clone, so when the drop ran, the block is already in
		// its new cell.
		DroneMovementDownMoveScriptProcedure.execute(world, entity);
	}
}
