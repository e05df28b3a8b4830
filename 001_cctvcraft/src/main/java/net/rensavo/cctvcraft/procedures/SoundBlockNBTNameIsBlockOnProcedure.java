/*
 * Returns the fixed key "isBlockOn", under which the right-click handler stores the on/off flag.
 */
package net.rensavo.cctvcraft.procedures;

public class SoundBlockNBTNameIsBlockOnProcedure {
	public static String execute() {
		return "isBlockOn";
	}
}
