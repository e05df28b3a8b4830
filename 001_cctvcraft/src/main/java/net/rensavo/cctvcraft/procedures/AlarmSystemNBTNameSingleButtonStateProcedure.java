package net.rensavo.cctvcraft.procedures;

/**
 * Returns the fixed key string "singleButtonState" for callers to share.
 */
public class AlarmSystemNBTNameSingleButtonStateProcedure {
	public static String execute() {
		return "singleButtonState";
	}
}
