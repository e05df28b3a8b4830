/*
 * Returns the item tag key holding the copied block's Y coordinate.
 */
package net.rensavo.cctvcraft.procedures;

public class RemoteFloppyDiskNBTNamePosYProcedure {
	public static String execute() {
		return "posY";
	}
}
