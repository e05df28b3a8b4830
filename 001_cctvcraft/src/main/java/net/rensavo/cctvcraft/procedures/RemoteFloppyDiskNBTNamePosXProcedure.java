/*
 * Returns the item tag key holding the copied block's X coordinate.
 */
package net.rensavo.cctvcraft.procedures;

public class RemoteFloppyDiskNBTNamePosXProcedure {
	public static String execute() {
		return "posX";
	}
}
