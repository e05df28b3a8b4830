/*
 * Returns the fixed persistent-data key string "savedSoundMaxTime" for sound block data.
 */
package net.rensavo.cctvcraft.procedures;

public class SoundBlockNBTNameSavedSoundMaxTimeProcedure {
	public static String execute() {
		return "savedSoundMaxTime";
	}
}
