/*
 * Returns the fixed persistent-data key string "soundMinimumVolume" for sound block data.
 */
package net.rensavo.cctvcraft.procedures;

public class SoundBlockNBTNameSoundMinimumVolumeProcedure {
	public static String execute() {
		return "soundMinimumVolume";
	}
}
