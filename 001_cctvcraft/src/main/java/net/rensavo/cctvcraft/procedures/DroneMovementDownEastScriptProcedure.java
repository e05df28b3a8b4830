/*
 * Runs one downward drone step for the east case. It calls, in order, the east place script, the
 * east break script and the downward move script, each with the same world and entity.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneMovementDownEastScriptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the step before any script runs.
		if (entity == null)
			return;
		ItemStack Scanned_Item = ItemStack.f_41583_;
		double Slots = 0;
		double Move_Z = 0;
		double Move_X = 0;
		double Move_Y = 0;
		double Move_Direction = 0;
		double Get_Slot = 0;
		boolean Slot_Found = false;
		Blocks.f_50016_.m_49966_();
		// Placing runs before breaking, and both run before the move script.
		DroneEastPlaceScriptProcedure.execute(world, entity);
		DroneEastBreakScriptProcedure.execute(world, entity);
		// The camera position is read only after the place and break calls return, so it reflects
		// whatever state those calls leave.
		Move_X = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX);
		Move_Y = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY);
		Move_Z = ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ);
		if ((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction).equals("block.move"))
				&& ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked)) {
		}
		// The move always runs last, whatever the droneAction and droneActionLocked values are.
		DroneMovementDownMoveScriptProcedure.execute(world, entity);
	}
}
