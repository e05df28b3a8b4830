/*
 * Returns the fixed key string "isBlockOn" so callers share one spelling.
 */
package net.rensavo.cctvcraft.procedures;

public class AlarmSystemNBTNameIsBlockOnProcedure {
	public static String execute() {
		return "isBlockOn";
	}
}
