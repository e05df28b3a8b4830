/*
 * Returns the constant string "Members", the same value on every call.
 */
package net.rensavo.cctvcraft.procedures;

public class BlockPermissionsNBTNameMembersProcedure {
	public static String execute() {
		return "Members";
	}
}
