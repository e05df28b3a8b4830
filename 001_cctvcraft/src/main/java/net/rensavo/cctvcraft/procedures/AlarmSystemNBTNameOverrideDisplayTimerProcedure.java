/*
 * Returns the fixed key string "overrideDisplayTimer" so callers share one spelling.
 */
package net.rensavo.cctvcraft.procedures;

public class AlarmSystemNBTNameOverrideDisplayTimerProcedure {
	public static String execute() {
		return "overrideDisplayTimer";
	}
}
