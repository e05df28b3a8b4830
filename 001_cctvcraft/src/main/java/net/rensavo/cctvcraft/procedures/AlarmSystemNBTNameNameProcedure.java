/*
 * Returns the fixed key string "name" so callers share one spelling.
 */
package net.rensavo.cctvcraft.procedures;

public class AlarmSystemNBTNameNameProcedure {
	public static String execute() {
		return "name";
	}
}
