/*
 * Writes default alarm settings into the persistent data of the block entity at x, y, z: an
 * all-button state of "Off", slot 0, sound "Alert", override and block-on both false, and an "Off"
 * state for each of 27 slots. Every key name comes from an AlarmSystemNBTName procedure, so other
 * alarm procedures that fetch the same names read these values.
 */
package net.rensavo.cctvcraft.procedures;

import java.text.DecimalFormat;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class AlarmSystemBlockAddedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		String nbtAlarmSystemAllButtonState = "";
		String nbtAlarmSystemSingleButtonState = "";
		String nbtAlarmSystemSlotNumber = "";
		String nbtAlarmSystemSoundName = "";
		String nbtAlarmSystemOverrideSound = "";
		String nbtAlarmSystemIsBlockOn = "";
		nbtAlarmSystemAllButtonState = AlarmSystemNBTNameAllButtonStateProcedure.execute();
		nbtAlarmSystemSingleButtonState = AlarmSystemNBTNameSingleButtonStateProcedure.execute();
		nbtAlarmSystemSlotNumber = AlarmSystemNBTNameSlotNumberProcedure.execute();
		nbtAlarmSystemSoundName = AlarmSystemNBTNameSoundNameProcedure.execute();
		nbtAlarmSystemOverrideSound = AlarmSystemNBTNameOverrideSoundProcedure.execute();
		nbtAlarmSystemIsBlockOn = AlarmSystemNBTNameIsBlockOnProcedure.execute();
		if (!world.m_5776_()) {
			BlockPos _bp = BlockPos.m_274561_(x, y, z);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			// Only a new alarm gets the defaults; when the off and on blocks swap, the saved data is
			// loaded over the new block entity right after this.
			if (_blockEntity != null && _blockEntity.getPersistentData().m_128461_(nbtAlarmSystemAllButtonState).equals("")) {
				CompoundTag _data = _blockEntity.getPersistentData();
				// "Off" shows the red all-switch, whose action turns every linked sound block on.
				_data.m_128359_(nbtAlarmSystemAllButtonState, "Off");
				_data.m_128347_(nbtAlarmSystemSlotNumber, 0);
				_data.m_128359_(nbtAlarmSystemSoundName, "Alert");
				_data.m_128379_(nbtAlarmSystemOverrideSound, false);
				_data.m_128379_(nbtAlarmSystemIsBlockOn, false);
				// Slots run from 0 to 26, the same range the Back and Next buttons wrap within.
				for (int index0 = 0; index0 < 27; index0++) {
					// The "##" pattern adds no padding: index 0 gives the key prefix+"0", 9 gives
					// prefix+"9", and 26 gives prefix+"26".
					_data.m_128359_(nbtAlarmSystemSingleButtonState + new DecimalFormat("##").format(index0), "Off");
				}
				if (world instanceof Level _level)
					_level.m_7260_(_bp, _bs, _bs, 3);
			}
		}
	}
}
