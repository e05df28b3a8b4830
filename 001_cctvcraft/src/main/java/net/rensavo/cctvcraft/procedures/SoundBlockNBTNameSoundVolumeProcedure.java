/*
 * Returns the fixed persistent-data key string "soundVolume" for sound block data.
 */
package net.rensavo.cctvcraft.procedures;

public class SoundBlockNBTNameSoundVolumeProcedure {
	public static String execute() {
		return "soundVolume";
	}
}
