/*
 * Returns the fixed key string "allButtonState" so callers share one spelling.
 */
package net.rensavo.cctvcraft.procedures;

public class AlarmSystemNBTNameAllButtonStateProcedure {
	public static String execute() {
		return "allButtonState";
	}
}
