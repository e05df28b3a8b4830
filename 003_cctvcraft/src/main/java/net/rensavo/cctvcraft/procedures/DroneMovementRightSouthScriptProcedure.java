/*
 * Reads the camera cell from the entity's PLAYER_VARIABLES_CAPABILITY, fetching the capability
 * anew for each field and using a fresh PlayerVariables when it is absent. The south place and
 * break procedures act first. A clone command may then shift the block at (x, y, z + 1) one cell
 * west, and DroneMovementMoveScriptProcedure finally receives the target cell. No state is kept
 * between calls.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Moves a drone facing south one cell to its right (west, x - 1), placing and breaking on its south side first.
 */
public class DroneMovementRightSouthScriptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double x = 0;
		double y = 0;
		double z = 0;
		// Placing and breaking happen before the clone check below, so that check sees the south
		// cell as these two calls left it.
		DroneSouthPlaceScriptProcedure.execute(world, entity);
		DroneSouthBreakScriptProcedure.execute(world, entity);
		x = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		y = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		z = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// With block.move locked, the block in front is carried along to the side, but only when
		// the drone's own target can be entered.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.move")
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked
				&& world.m_8055_(BlockPos.m_274561_(x, y, z + 1)).m_60767_() != Material.f_76296_
				&& world.m_8055_(BlockPos.m_274561_(x - 1, y, z + 1)).m_60767_() == Material.f_76296_ && world instanceof ServerLevel _level
				&& (world.m_8055_(BlockPos.m_274561_(x - 1, y, z)).m_60767_() == Material.f_76296_
						|| world.m_8055_(BlockPos.m_274561_(x - 1, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:drone/movement/removeable"))))) {
			// Runs a clone whose source region is the single cell (x, y, z + 1) and whose
			// destination is (x - 1, y, z + 1), with replace move. Each coordinate is written with
			// DecimalFormat("##"), which prints no fraction digits: x = 10.0 and z = -4.0 give
			// "10", "-3" for z + 1 and "9" for x - 1. The command source sits at (x, y, z) with
			// permission level 4.
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					"clone " + new DecimalFormat("##").format(x) + " " + new DecimalFormat("##").format(y) + " " + new DecimalFormat("##").format(z + 1)
							+ " " + new DecimalFormat("##").format(x) + " " + new DecimalFormat("##").format(y) + " " + new DecimalFormat("##").format(z + 1)
							+ " " + new DecimalFormat("##").format(x - 1) + " " + new DecimalFormat("##").format(y) + " " + new DecimalFormat("##").format(z + 1) + " replace move");
		}
		// Called whether or not the clone ran, always with the cell one step lower in x.
		DroneMovementMoveScriptProcedure.execute(world, x - 1, y, z, entity);
	}
}
