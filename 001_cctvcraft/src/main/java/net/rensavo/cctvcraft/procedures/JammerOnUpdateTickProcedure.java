/*
 * Either jams drones or releases them, depending on whether the block at x, y, z is still the
 * JAMMER_ON variant. While it is on, each player whose camera view is a drone within range gets
 * that drone flagged IsBlockJammed, given the jammer's coordinates and appended to JammedDrones.
 * Otherwise every listed drone is unflagged and the list is emptied. JammedDrones is written back
 * at the end of every server-side call.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;
import net.rensavo.cctvcraft.init.CctvcraftModGameRules;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * While the jammer at x, y, z is on, every drone a player is flying within cctvcraftJammerRange
 * blocks of it (on each axis) is jammed (IsBlockJammed, read by the move and turn scripts). The
 * jammer keeps the drones it jammed in "JammedDrones" and frees them once it is off or gone.
 */
public class JammerOnUpdateTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_5776_())
			return;
		BlockPos _jammerPos = BlockPos.m_274561_(x, y, z);
		BlockEntity _jammer = world.m_7702_(_jammerPos);
		if (_jammer == null)
			return;
		String jammedDrones = _jammer.getPersistentData().m_128461_("JammedDrones");
		if (world.m_8055_(_jammerPos).m_60734_() == CctvcraftModBlocks.JAMMER_ON.get()) {
			// Range is a game rule and is tested per axis, so it covers a cube: with range 16, a
			// jammer at 0, 64, 0 reaches a drone at 10, 70, -16 but not one at 17, 64, 0.
			double range = world.m_6106_().m_5470_().m_46215_(CctvcraftModGameRules.CCTVCRAFTJAMMERRANGE);
			for (Player _player : world.m_6907_()) {
				CctvcraftModVariables.PlayerVariables _vars = _player.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables());
				if (_vars.IsPlayerViewingCammer && _vars.playerViewingDrone && Math.abs(_vars.cameraPositionX - x) <= range && Math.abs(_vars.cameraPositionY - y) <= range
						&& Math.abs(_vars.cameraPositionZ - z) <= range) {
					BlockPos _dronePos = BlockPos.m_274561_(_vars.cameraPositionX, _vars.cameraPositionY, _vars.cameraPositionZ);
					BlockEntity _drone = world.m_7702_(_dronePos);
					// Drones already flagged are skipped, so a drone is not appended again while
					// it stays flagged, and another jammer does not overwrite its JammerPos.
					if (_drone != null && world.m_8055_(_dronePos).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))
							&& !_drone.getPersistentData().m_128471_("IsBlockJammed")) {
						_drone.getPersistentData().m_128379_("IsBlockJammed", true);
						_drone.getPersistentData().m_128347_("JammerPosX", x);
						_drone.getPersistentData().m_128347_("JammerPosY", y);
						_drone.getPersistentData().m_128347_("JammerPosZ", z);
						// Each entry has the form "x y z;", for example "12 70 -3;". Block
						// coordinates are used, so the release branch reads them back as whole
						// numbers.
						jammedDrones = jammedDrones + _dronePos.m_123341_() + " " + _dronePos.m_123342_() + " " + _dronePos.m_123343_() + ";";
						BlockState _bs = world.m_8055_(_dronePos);
						if (world instanceof Level _level)
							_level.m_7260_(_dronePos, _bs, _bs, 3);
					}
				}
			}
		} else {
			for (String _entry : jammedDrones.split(";")) {
				String[] _xyz = _entry.trim().split(" ");
				// Blank pieces split to a single part and are skipped, such as the empty string
				// read before any entry exists.
				if (_xyz.length == 3) {
					BlockPos _dronePos = new BlockPos(Integer.parseInt(_xyz[0]), Integer.parseInt(_xyz[1]), Integer.parseInt(_xyz[2]));
					BlockEntity _drone = world.m_7702_(_dronePos);
					if (_drone != null) {
						_drone.getPersistentData().m_128379_("IsBlockJammed", false);
						BlockState _bs = world.m_8055_(_dronePos);
						if (world instanceof Level _level)
							_level.m_7260_(_dronePos, _bs, _bs, 3);
					}
				}
			}
			jammedDrones = "";
		}
		_jammer.getPersistentData().m_128359_("JammedDrones", jammedDrones);
	}
}
