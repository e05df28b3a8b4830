/*
 * End of that bracketed tag, matching the drone charger's messages.
 */
package net.rensavo.cctvcraft.procedures;

public class MessageTextSuffixProcedure {
	public static String execute() {
		return "\u00A77]: \u00A7f";
	}
}
