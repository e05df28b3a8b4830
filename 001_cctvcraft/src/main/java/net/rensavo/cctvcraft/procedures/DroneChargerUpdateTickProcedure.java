/*
 * Moves energy in one server-side pass: first from each solar panel on the charger's six faces
 * into the charger, then from the charger into a tagged drone directly above. Each store is the
 * double "Energy" in a block entity's persistent data. The charger's value is held in a local
 * during the pass and written back once, at the end.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

/**
 * Runs once a second. The charger draws the Energy stored in the solar panels touching it (up to
 * 50000 of its own) and passes it on to a drone resting on top of it, whose Energy tops out at
 * 50000.
 */
public class DroneChargerUpdateTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double varEnergy = 0;
		double varPanelEnergy = 0;
		double varDroneEnergy = 0;
		double varAmount = 0;
		if (world.m_5776_())
			return;
		BlockEntity _charger = world.m_7702_(BlockPos.m_274561_(x, y, z));
		if (_charger == null)
			return;
		varEnergy = _charger.getPersistentData().m_128459_("Energy");
		// Face offsets in the order +X, -X, +Y, -Y, +Z, -Z; panels earlier in this order are
		// drained first when the charger fills up.
		double[][] _sides = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
		for (double[] _side : _sides) {
			BlockPos _panelPos = BlockPos.m_274561_(x + _side[0], y + _side[1], z + _side[2]);
			if (world.m_8055_(_panelPos).m_60734_() == CctvcraftModBlocks.SOLAR_PANEL.get()) {
				BlockEntity _panel = world.m_7702_(_panelPos);
				if (_panel != null) {
					varPanelEnergy = _panel.getPersistentData().m_128459_("Energy");
					// Takes only what fits under 50000: a charger at 49000 and a panel holding
					// 3000 move 1000, leaving the panel at 2000 and the charger full.
					varAmount = Math.min(varPanelEnergy, 50000 - varEnergy);
					if (varAmount > 0) {
						_panel.getPersistentData().m_128347_("Energy", varPanelEnergy - varAmount);
						varEnergy = varEnergy + varAmount;
					}
				}
			}
		}
		BlockPos _dronePos = BlockPos.m_274561_(x, y + 1, z);
		if (world.m_8055_(_dronePos).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/drone")))) {
			BlockEntity _drone = world.m_7702_(_dronePos);
			if (_drone != null) {
				varDroneEnergy = _drone.getPersistentData().m_128459_("Energy");
				// The drone has the same cap: a charger at 50000 and a drone at 48500 move 1500,
				// leaving the charger at 48500.
				varAmount = Math.min(varEnergy, 50000 - varDroneEnergy);
				if (varAmount > 0) {
					_drone.getPersistentData().m_128347_("Energy", varDroneEnergy + varAmount);
					varEnergy = varEnergy - varAmount;
					if (world instanceof Level _level) {
						BlockState _bs = world.m_8055_(_dronePos);
						_level.m_7260_(_dronePos, _bs, _bs, 3);
					}
				}
			}
		}
		_charger.getPersistentData().m_128347_("Energy", varEnergy);
	}
}
