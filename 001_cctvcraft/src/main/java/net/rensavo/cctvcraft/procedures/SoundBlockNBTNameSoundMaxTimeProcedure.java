/*
 * Returns the fixed persistent-data key string "soundMaxTime" for sound block data.
 */
package net.rensavo.cctvcraft.procedures;

public class SoundBlockNBTNameSoundMaxTimeProcedure {
	public static String execute() {
		return "soundMaxTime";
	}
}
