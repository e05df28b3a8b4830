/*
 * Returns the fixed persistent-data key string "soundPitch" for sound block data.
 */
package net.rensavo.cctvcraft.procedures;

public class SoundBlockNBTNameSoundPitchProcedure {
	public static String execute() {
		return "soundPitch";
	}
}
