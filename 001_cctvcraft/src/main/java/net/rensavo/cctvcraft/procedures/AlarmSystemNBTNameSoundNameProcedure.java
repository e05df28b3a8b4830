/*
 * Returns "soundName", the key the screen button procedures store a sound choice under.
 */
package net.rensavo.cctvcraft.procedures;

public class AlarmSystemNBTNameSoundNameProcedure {
	public static String execute() {
		return "soundName";
	}
}
