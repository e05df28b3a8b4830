/*
 * Returns the fixed key "soundTimer", which the right-click handler resets to 0 on switch-on.
 */
package net.rensavo.cctvcraft.procedures;

public class SoundBlockNBTNameSoundTimerProcedure {
	public static String execute() {
		return "soundTimer";
	}
}
