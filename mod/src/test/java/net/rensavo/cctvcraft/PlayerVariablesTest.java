/*
 * Checks the player variables from the server side's dump through login and respawn: defaults on
 * attach, the newPlayer flag cleared and the name stored on the first login, and the values kept
 * after a respawn.
 */
package net.rensavo.cctvcraft;

import host.Host;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** A4 and A5: the player variables attach, reach the client and outlive a respawn; the first login stores the name. */
class PlayerVariablesTest {
	private final Host host = Host.get();

	@BeforeEach
	void freshWorld() {
		host.reset();
	}

	@Test
	void variablesAttachWithDefaultsAndReachTheClient() {
		String out = host.run("player");
		assertTrue(out.contains("newPlayer=true"), out);
		assertTrue(out.contains("cameraOverlayMode=Default"), out);
		out = host.run("login", "player");
		assertTrue(out.contains("client") && out.contains("newPlayer=false"), out);
		out = host.run("respawn", "player");
		// The name is followed by a space, so exactly two matches means one server line and one
		// client line both kept the name after the respawn.
		assertEquals(2, out.split("playerName=Player ", -1).length - 1, out);
	}

	@Test
	void firstLoginStoresTheNameOnlyOnce() {
		String first = host.run("login", "player");
		assertTrue(first.contains("playerName=Player"), first);
		assertTrue(first.contains("newPlayer=false"), first);
		// A second login prints exactly what the first printed, so it changes none of the stored
		// variables.
		assertEquals(first, host.run("login", "player"));
	}
}
