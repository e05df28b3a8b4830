/*
 * Carries a held block around the camera position when the drone turns. After the shared rotation
 * step runs, the block at offset z+1 from the camera is moved by a clone command to the spot at
 * x+1. This happens only if the destination's material is Material.f_76296_ and the source's is
 * not. The block's direction is read before the move and applied again at the new spot, changed
 * through m_175364_. The camera coordinates and the action flags come from the entity's
 * player-variables capability.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

public class DroneRotationLeftSouthScriptProcedure {
	/**
	 * Returns at once for a null entity. Otherwise the rotation step always runs. The block move
	 * happens only when droneActionLocked is true, droneAction equals "block.move", and both
	 * neighbour material checks pass.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double offset = 0;
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		Direction rot = Direction.NORTH;
		// If the capability is absent, each read falls back to a new PlayerVariables instance, so
		// the position then comes from that instance's defaults.
		posX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionX;
		posY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionY;
		posZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cameraPositionZ;
		// The coordinates are read before this call and the action flags after it, so the move
		// below uses the camera position as it was before the call.
		DroneRotationLeftRotateScriptProcedure.execute(world, entity);
		// Move the held block into the free spot and turn it along with the drone
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneActionLocked
				&& (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).droneAction.equals("block.move")
				&& world.m_8055_(BlockPos.m_274561_(posX, posY, posZ + 1)).m_60767_() != Material.f_76296_
				&& world.m_8055_(BlockPos.m_274561_(posX + 1, posY, posZ)).m_60767_() == Material.f_76296_) {
			// The source block's direction must be read before the clone, because "replace move"
			// empties that spot. A "facing" DirectionProperty value is returned unchanged.
			rot = (new Object() {
				public Direction getDirection(BlockState _bs) {
					Property<?> _prop = _bs.m_60734_().m_49965_().m_61081_("facing");
					if (_prop instanceof DirectionProperty _dp)
						return _bs.m_61143_(_dp);
					_prop = _bs.m_60734_().m_49965_().m_61081_("axis");
					// Otherwise, an "axis" EnumProperty whose first listed value is a
					// Direction.Axis gives Direction.m_122387_ of that axis with
					// AxisDirection.POSITIVE. Any other block gives NORTH.
					return _prop instanceof EnumProperty _ep && _ep.m_6908_().toArray()[0] instanceof Direction.Axis
							? Direction.m_122387_((Direction.Axis) _bs.m_61143_(_ep), Direction.AxisDirection.POSITIVE)
							: Direction.NORTH;
				}
			}.getDirection(world.m_8055_(BlockPos.m_274561_(posX, posY, posZ + 1))));
			// Only a ServerLevel runs the command. On any other LevelAccessor nothing is moved,
			// but the direction update below still runs on the destination block.
			if (world instanceof ServerLevel _level) {
				// The command source sits at the camera position with permission level 4.
				// DecimalFormat("##") rounds half to even, so a camera z of 4.5 formats as "4"
				// while the source z of 5.5 formats as "6". The one-block region at x,y,z+1 is
				// copied to x+1,y,z.
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(posX, posY, posZ), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("clone " + (new DecimalFormat("##").format(posX)) + " " + (new DecimalFormat("##").format(posY)) + " " + (new DecimalFormat("##").format(posZ + 1)) + " "
								+ (new DecimalFormat("##").format(posX)) + " " + (new DecimalFormat("##").format(posY)) + " " + (new DecimalFormat("##").format(posZ + 1)) + " "
								+ (new DecimalFormat("##").format(posX + 1)) + " " + (new DecimalFormat("##").format(posY)) + " " + (new DecimalFormat("##").format(posZ)) + " replace move"));
			}
			// The new direction is derived from rot through m_175364_ about the Y axis. The
			// block's offset from the camera goes from (0, 1) to (1, 0) in x and z, a quarter turn
			// about the camera.
			Direction _dir = rot.m_175364_(Direction.Axis.Y);
			BlockPos _pos = BlockPos.m_274561_(posX + 1, posY, posZ);
			BlockState _bs = world.m_8055_(_pos);
			Property<?> _property = _bs.m_60734_().m_49965_().m_61081_("facing");
			// A "facing" property is changed only if its allowed values include _dir; otherwise
			// the block keeps its cloned state for that property.
			if (_property instanceof DirectionProperty _dp && _dp.m_6908_().contains(_dir))
				world.m_7731_(_pos, _bs.m_61124_(_dp, _dir), 3);
			else {
				// Failing that, an "axis" property takes _dir's axis from m_122434_ when it allows
				// it. Blocks with neither property are left exactly as cloned.
				_property = _bs.m_60734_().m_49965_().m_61081_("axis");
				if (_property instanceof EnumProperty _ap && _ap.m_6908_().contains(_dir.m_122434_()))
					world.m_7731_(_pos, _bs.m_61124_(_ap, _dir.m_122434_()), 3);
			}
		}
	}
}
