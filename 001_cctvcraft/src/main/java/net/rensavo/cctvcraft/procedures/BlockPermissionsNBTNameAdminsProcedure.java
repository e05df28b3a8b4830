/*
 * Returns the constant string "Admins", the same value on every call.
 */
package net.rensavo.cctvcraft.procedures;

public class BlockPermissionsNBTNameAdminsProcedure {
	public static String execute() {
		return "Admins";
	}
}
