package net.rensavo.cctvcraft.procedures;

/**
 * Returns the fixed key string "slotNumber" so callers share one spelling.
 */
public class AlarmSystemNBTNameSlotNumberProcedure {
	public static String execute() {
		return "slotNumber";
	}
}
