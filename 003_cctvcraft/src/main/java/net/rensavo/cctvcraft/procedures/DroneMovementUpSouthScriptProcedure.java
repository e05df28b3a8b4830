/*
 * Handles one upward drone step on the south (+Z) side. The south place and break procedures run
 * first. Next, if the player's drone action is a locked "block.move", the block just south of the
 * camera is moved up one cell through a server clone command. Last, the shared upward move
 * procedure runs. Every position and action value used here is read from the player variables
 * capability.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneMovementUpSouthScriptProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack bliI = ItemStack.EMPTY;
		double bliX = 0;
		double bliY = 0;
		double bliSI = 0;
		double pposX = 0;
		double pposY = 0;
		double pposZ = 0;
		boolean bliFound = false;
		Blocks.AIR.defaultBlockState();
		// Executed ahead of reading the position, so the later checks see the world and variables
		// as these leave them.
		DroneSouthPlaceScriptProcedure.execute(world, entity);
		DroneSouthBreakScriptProcedure.execute(world, entity);
		// If the capability is absent, a new PlayerVariables is read instead, giving its default
		// values rather than an exception.
		pposX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		pposY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		pposZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// The lift path opens only for the exact action string "block.move" with the lock flag
		// set.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.move")
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked) {
			// Only a non-air block at +Z can be lifted, and only into air one above it, so the
			// clone never overwrites an existing block, and the drone's own target can be entered.
			if (world.getBlockState(BlockPos.containing(pposX, pposY, pposZ + 1)).getMaterial() != Material.AIR) {
				// The cell above the drone counts as clear if it is air or has the
				// cctvcraft:drone/movement/removeable block tag.
				if (world.getBlockState(BlockPos.containing(pposX, pposY + 1, pposZ + 1)).getMaterial() == Material.AIR
						&& (world.getBlockState(BlockPos.containing(pposX, pposY + 1, pposZ)).getMaterial() == Material.AIR
								|| world.getBlockState(BlockPos.containing(pposX, pposY + 1, pposZ)).is(BlockTags.create(new ResourceLocation("cctvcraft:drone/movement/removeable"))))) {
					// Commands are dispatched through the server, so a client-side world skips
					// this step.
					if (world instanceof ServerLevel _level) {
						// A single-cell clone at +Z into the cell above, with move mode clearing
						// the source. It runs at permission level 4 with output suppressed.
						// Example: camera at 10, 64, -5 produces "clone 10 64 -4 10 64 -4 10 65 -4
						// replace move"; "##" drops any fractional digits from the printed
						// numbers.
						_level.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, new Vec3(pposX, pposY, pposZ), Vec2.ZERO, _level, 4, "", Component.literal(""),
								_level.getServer(), null).withSuppressedOutput(), "clone " + new DecimalFormat("##").format(pposX) + " " + new DecimalFormat("##").format(pposY) + " " + new DecimalFormat("##").format(pposZ + 1)
										+ " " + new DecimalFormat("##").format(pposX) + " " + new DecimalFormat("##").format(pposY) + " " + new DecimalFormat("##").format(pposZ + 1) + " "
										+ new DecimalFormat("##").format(pposX) + " " + new DecimalFormat("##").format(pposY + 1) + " " + new DecimalFormat("##").format(pposZ + 1) + " replace move");
					}
				}
			}
		}
		// Always invoked after the null check, whether or not a block was lifted.
		DroneMovementUpMoveScriptProcedure.execute(world, entity);
	}
}
