/*
 * Returns the fixed key "name", under which the right-click handler reads and writes the block's
 * display name.
 */
package net.rensavo.cctvcraft.procedures;

public class SoundBlockNBTNameNameProcedure {
	public static String execute() {
		return "name";
	}
}
