/*
 * Start of the bracketed tag that opens the mod's chat messages.
 */
package net.rensavo.cctvcraft.procedures;

public class MessageTextPrefixProcedure {
	public static String execute() {
		return "\u00A77[\u00A79";
	}
}
