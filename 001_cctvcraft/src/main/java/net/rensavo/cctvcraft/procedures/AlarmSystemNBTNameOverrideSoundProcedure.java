/*
 * Returns the fixed key string "overrideSound" so callers share one spelling.
 */
package net.rensavo.cctvcraft.procedures;

public class AlarmSystemNBTNameOverrideSoundProcedure {
	public static String execute() {
		return "overrideSound";
	}
}
