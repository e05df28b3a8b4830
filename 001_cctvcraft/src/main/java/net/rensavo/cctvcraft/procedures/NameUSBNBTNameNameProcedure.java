package net.rensavo.cctvcraft.procedures;

/**
 * Changing the returned key changes which stack entry holds the typed name.
 */
public class NameUSBNBTNameNameProcedure {
	public static String execute() {
		// The Name USB screen stores the typed name on the stack under this key.
		return "Name";
	}
}
