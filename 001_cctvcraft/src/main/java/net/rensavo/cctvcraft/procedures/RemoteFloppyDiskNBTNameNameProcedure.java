/*
 * Returns the item tag key under which the copy procedure stores the block's label.
 */
package net.rensavo.cctvcraft.procedures;

public class RemoteFloppyDiskNBTNameNameProcedure {
	public static String execute() {
		return "name";
	}
}
