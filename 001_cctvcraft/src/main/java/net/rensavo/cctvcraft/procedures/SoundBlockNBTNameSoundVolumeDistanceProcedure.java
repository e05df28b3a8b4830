/*
 * Returns the fixed persistent-data key string "soundVolumeDistance" for sound block data.
 */
package net.rensavo.cctvcraft.procedures;

public class SoundBlockNBTNameSoundVolumeDistanceProcedure {
	public static String execute() {
		return "soundVolumeDistance";
	}
}
