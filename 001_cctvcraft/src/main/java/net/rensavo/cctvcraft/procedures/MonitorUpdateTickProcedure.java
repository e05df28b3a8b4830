package net.rensavo.cctvcraft.procedures;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

/**
 * Keeps the monitor block in step with its block entity: "off" shows the plain monitor, "on" shows
 * the screen for the number of linked cameras (TotalCameras 1 to 6), or the empty screen with none.
 * The right-click and remote procedures only write State; this swap is what changes the block.
 */
public class MonitorUpdateTickProcedure {
	/**
	 * Only a State of "off" or "on" changes the block; any other State, including a missing one
	 * read as empty, leaves the block as it is.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		String varState = "";
		double varTotalCameras = 0;
		Block varBlock = null;
		Block varNewBlock = null;
		if (world.m_5776_())
			return;
		BlockEntity _monitor = world.m_7702_(BlockPos.m_274561_(x, y, z));
		if (_monitor == null)
			return;
		varState = _monitor.getPersistentData().m_128461_("State");
		varTotalCameras = _monitor.getPersistentData().m_128459_("TotalCameras");
		varBlock = world.m_8055_(BlockPos.m_274561_(x, y, z)).m_60734_();
		if (varState.equals("off")) {
			varNewBlock = CctvcraftModBlocks.MONITOR.get();
		} else if (varState.equals("on")) {
			// A count above 6 still shows the six-camera screen, and a count below 1, including a
			// missing TotalCameras read as 0, shows the empty screen.
			if (varTotalCameras >= 6) {
				varNewBlock = CctvcraftModBlocks.MONITOR_ON_6.get();
			} else if (varTotalCameras >= 5) {
				varNewBlock = CctvcraftModBlocks.MONITOR_ON_5.get();
			} else if (varTotalCameras >= 4) {
				varNewBlock = CctvcraftModBlocks.MONITOR_ON_4.get();
			} else if (varTotalCameras >= 3) {
				varNewBlock = CctvcraftModBlocks.MONITOR_ON_3.get();
			} else if (varTotalCameras >= 2) {
				varNewBlock = CctvcraftModBlocks.MONITOR_ON_2.get();
			} else if (varTotalCameras >= 1) {
				varNewBlock = CctvcraftModBlocks.MONITOR_ON_1.get();
			} else {
				varNewBlock = CctvcraftModBlocks.MONITOR_ON.get();
			}
		} else {
			return;
		}
		// Nothing is replaced when the block already matches, so repeated ticks change nothing.
		if (varNewBlock != varBlock) {
			// swap to the other monitor block, keeping matching properties and block entity data
			BlockPos _bp = BlockPos.m_274561_(x, y, z);
			BlockState _bs = varNewBlock.m_49966_();
			BlockState _bso = world.m_8055_(_bp);
			// Properties the new block lacks, and values it rejects, are skipped, so a facing
			// shared by both blocks is kept.
			for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
				Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
				if (_property != null && _bs.m_61143_(_property) != null)
					try {
						_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
					} catch (Exception e) {
					}
			}
			BlockEntity _be = world.m_7702_(_bp);
			CompoundTag _bnbt = null;
			if (_be != null) {
				// The data is saved before the old block entity is removed and loaded into the new
				// one after placing; without this the camera links and State would be lost in the
				// swap.
				_bnbt = _be.m_187480_();
				_be.m_7651_();
			}
			world.m_7731_(_bp, _bs, 3);
			if (_bnbt != null) {
				_be = world.m_7702_(_bp);
				if (_be != null) {
					try {
						_be.m_142466_(_bnbt);
					} catch (Exception ignored) {
					}
				}
			}
		}
	}
}
