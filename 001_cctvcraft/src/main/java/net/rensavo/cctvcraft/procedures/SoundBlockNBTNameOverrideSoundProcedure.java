/*
 * Returns the fixed persistent-data key string "overrideSound" for sound block data.
 */
package net.rensavo.cctvcraft.procedures;

public class SoundBlockNBTNameOverrideSoundProcedure {
	public static String execute() {
		return "overrideSound";
	}
}
