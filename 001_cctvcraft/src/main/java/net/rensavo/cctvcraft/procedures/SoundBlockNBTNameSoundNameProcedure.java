/*
 * Returns the fixed key "soundName", which the menu procedure reads from the block entity.
 */
package net.rensavo.cctvcraft.procedures;

public class SoundBlockNBTNameSoundNameProcedure {
	public static String execute() {
		return "soundName";
	}
}
