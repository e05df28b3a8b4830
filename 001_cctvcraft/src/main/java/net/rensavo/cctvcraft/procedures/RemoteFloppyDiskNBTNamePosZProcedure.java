/*
 * Returns the item tag key holding the copied block's Z coordinate.
 */
package net.rensavo.cctvcraft.procedures;

public class RemoteFloppyDiskNBTNamePosZProcedure {
	public static String execute() {
		return "posZ";
	}
}
