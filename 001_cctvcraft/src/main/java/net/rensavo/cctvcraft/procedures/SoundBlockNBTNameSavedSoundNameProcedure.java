/*
 * Returns the fixed persistent-data key string "savedSoundName" for sound block data.
 */
package net.rensavo.cctvcraft.procedures;

public class SoundBlockNBTNameSavedSoundNameProcedure {
	public static String execute() {
		return "savedSoundName";
	}
}
