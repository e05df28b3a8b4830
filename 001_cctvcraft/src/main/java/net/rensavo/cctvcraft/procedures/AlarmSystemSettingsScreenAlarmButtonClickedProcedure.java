/*
 * Copies the settings screen's text boxes into a compound tag. The alarm button writes them into
 * the alarm block's own data, and storeBoxes is also called by the sound-button procedure to write
 * into a sound block. The alarm's position comes from the player's variables capability. The data
 * is stored only on the server and is followed by a block update.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

/**
 * Run from the settings screen's "Alarm" button: the four boxes are stored on the alarm system
 * itself, under the sound block's key names. A blank box, or a number box that does not hold a
 * number, leaves its value as it was.
 */
public class AlarmSystemSettingsScreenAlarmButtonClickedProcedure {
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		double varBlockPosZ = 0;
		double varBlockPosY = 0;
		double varBlockPosX = 0;
		varBlockPosX = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posX;
		varBlockPosY = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posY;
		varBlockPosZ = (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).posZ;
		// Only the server stores the boxes. If no block entity stands at the saved position, just
		// the update is sent.
		if (!world.m_5776_()) {
			BlockPos _bp = BlockPos.m_274561_(varBlockPosX, varBlockPosY, varBlockPosZ);
			BlockEntity _blockEntity = world.m_7702_(_bp);
			BlockState _bs = world.m_8055_(_bp);
			if (_blockEntity != null)
				storeBoxes(_blockEntity.getPersistentData(), guistate);
			if (world instanceof Level _level)
				_level.m_7260_(_bp, _bs, _bs, 3);
		}
	}

	/**
	 * Each box is read from guistate by its "text:" key, and a missing key counts as blank. The
	 * name is written only if it has non-space text, and it is stored untrimmed, so " Hall " keeps
	 * its spaces.
	 */
	public static void storeBoxes(CompoundTag data, HashMap guistate) {
		String varText = "";
		varText = guistate.containsKey("text:name") ? ((EditBox) guistate.get("text:name")).m_94155_() : "";
		if (!varText.trim().isEmpty())
			data.m_128359_(SoundBlockNBTNameNameProcedure.execute(), varText);
		// The number boxes are stored as doubles under the sound block's key names, whether data
		// belongs to the alarm or to a sound block.
		storeNumber(data, SoundBlockNBTNameSoundVolumeDistanceProcedure.execute(), guistate.containsKey("text:distance") ? ((EditBox) guistate.get("text:distance")).m_94155_() : "");
		storeNumber(data, SoundBlockNBTNameSoundPitchProcedure.execute(), guistate.containsKey("text:pitch") ? ((EditBox) guistate.get("text:pitch")).m_94155_() : "");
		storeNumber(data, SoundBlockNBTNameSoundMinimumVolumeProcedure.execute(), guistate.containsKey("text:minVolume") ? ((EditBox) guistate.get("text:minVolume")).m_94155_() : "");
	}

	/**
	 * The text is trimmed before parsing, so " 1.5 " stores 1.5. An empty or non-numeric string
	 * throws NumberFormatException, which is caught, so the tag keeps its previous value or stays
	 * absent. Text such as "Infinity" does parse and is stored.
	 */
	private static void storeNumber(CompoundTag data, String tag, String text) {
		try {
			data.m_128347_(tag, Double.parseDouble(text.trim()));
		} catch (NumberFormatException e) {
		}
	}
}
