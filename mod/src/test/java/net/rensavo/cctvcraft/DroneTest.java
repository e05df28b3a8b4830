/*
 * Exercises the drones and their controller through host commands, covering linking, viewing,
 * flight, break and place actions, weapons, the flashlight, screens, the HUD and the energy-driven
 * on/off switch. The view helper places a charged white drone and gives a controller already
 * linked to it with the use action. It then uses the drone, so the player looks through it. The
 * lockAction helper, called afterwards, picks a drone action by cycling from the first one and
 * locks it. Each test starts from a reset host, and the gun test resets once more for a second
 * scene.
 */
package net.rensavo.cctvcraft;

import host.Host;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** D1-D10: the drone controller, flight, actions, weapons, flashlight, screens, HUD and on/off tick, through the host. */
class DroneTest {
	private final Host host = Host.get();

	@BeforeEach
	void fresh() {
		host.reset();
	}

	/** A charged drone at 2 Y 2 facing north, with the given items, and the player looking through it. */
	private String view(int y, String items) {
		// The controller's tag already holds the drone position and the use action, so no linking
		// step is needed. The drone gets 50000 energy, the full amount shown in the 500/50000
		// report, and one tick passes before the use.
		return host.run("place 2 " + y + " 2 cctvcraft:white_drone", "data 2 " + y + " 2 {ForgeData:{Energy:50000d},Items:[" + items + "]}",
				"give cctvcraft:drone_controller 1 {Action:\"drone.use\",LastDronePosX:2.0d,LastDronePosY:" + y + ".0d,LastDronePosZ:2.0d}", "tick", "use 2 " + y + " 2");
	}

	/** Cycles the drone action the given number of times from "move" and locks it. */
	private String lockAction(int cycles) {
		// The cycle presses come first and one lock press follows, so 3 cycles give four lines.
		// With 0 cycles only the lock press is sent.
		String[] lines = new String[cycles + 1];
		for (int i = 0; i < cycles; i++)
			lines[i] = "key key.cctvcraft.cycle_drone_action_key";
		lines[cycles] = "key key.cctvcraft.toggle_drone_action_key";
		return host.run(lines);
	}

	@Test
	void controllerCyclesItsActionsLinksAndReports() { // D1
		// Sneaking uses cycle the controller's action and plain uses run it. This sequence passes
		// through Save, linking, the energy report and the location report, whose messages are
		// checked below.
		String out = host.run("place 2 64 2 cctvcraft:white_drone", "data 2 64 2 {ForgeData:{Energy:500d}}", "give cctvcraft:drone_controller", "sneak on", "use 2 64 2", "use 2 64 2",
				"use 2 64 2", "use 2 64 2", "use 2 64 2", "use 2 64 2", "sneak off", "use 2 64 2", "sneak on", "use 2 64 2", "sneak off", "use 2 64 2", "sneak on", "use 2 64 2",
				"sneak off", "use 2 64 2");
		assertTrue(out.contains("Controller action is now set to \u00A7a\"Save\""), out);
		assertTrue(out.contains("Linked controller to this drone"), out);
		assertTrue(out.contains("Drone energy is \u00A7a500/50000"), out);
		assertTrue(out.contains("Drone location is X: \u00A7a2\u00A7f, Y: \u00A7a64\u00A7f, Z: \u00A7a2"), out);
		// The home is written straight into the drone's data as the cell above a charger. A
		// controller with the home action then moves the drone there, leaving air at the old cell.
		out = host.run("place 5 64 5 cctvcraft:drone_charger", "data 2 64 2 {ForgeData:{HomePosX:5.0d,HomePosY:65.0d,HomePosZ:5.0d}}", "give cctvcraft:drone_controller 1 "
				+ "{Action:\"drone.home\",LastDronePosX:2.0d,LastDronePosY:64.0d,LastDronePosZ:2.0d}", "use 2 64 2", "tick", "block 5 65 5", "block 2 64 2");
		assertTrue(out.contains("The drone has teleported to its home"), out);
		assertTrue(out.contains("[block] 5 65 5 cctvcraft:white_drone[facing=north]") && out.contains("[block] 2 64 2 minecraft:air"), out);
	}

	@Test
	void useEntersTheDroneViewAndExitReturnsThePlayer() { // D2
		// While viewing, the player sits at the drone's cell in spectator. The exit key puts them
		// back at 0.5 64 0.5 in survival.
		String out = view(64, "") + host.run("player");
		assertTrue(out.contains("[player] Player at 2.0 64.0 2.0") && out.contains("spectator"), out);
		assertTrue(out.contains("playerViewingDrone=true") && out.contains("cameraName=White Drone"), out);
		out = host.run("key key.cctvcraft.exit_camera", "player");
		assertTrue(out.contains("[player] Player at 0.5 64.0 0.5") && out.contains("survival"), out);
	}

	@Test
	void flightKeysMoveTheDroneWithItsDataAndRotateIt() { // D3
		view(64, "{Slot:3b,id:\"minecraft:stone\",Count:2b}");
		// One forward press and 20 ticks later, the drone block is one cell north at Z 1 and the
		// old cell is air. It keeps its energy and its slot-3 stones, and the player's view has
		// moved to Z 1.
		String out = host.run("place 2 64 0 minecraft:stone", "key key.cctvcraft.move_drone_forward_key", "tick 20", "block 2 64 2", "block 2 64 1", "player");
		assertTrue(out.contains("[block] 2 64 2 minecraft:air"), out);
		assertTrue(out.contains("[block] 2 64 1 cctvcraft:white_drone_on[facing=north]") && out.contains("Energy:50000.0d") && out.contains("Slot:3,id:\"minecraft:stone\",Count:2"), out);
		assertTrue(out.contains("[player] Player at 2.0 64.0 1.0"), out);
		// Stone fills Z 0, so the forward press is expected to leave the drone at Z 1, and only
		// the up press moves it, to Y 65. The facing then changes from north to east after the
		// rotate key.
		out = host.run("key key.cctvcraft.move_drone_forward_key", "key key.cctvcraft.move_drone_up_key", "tick 2", "key key.cctvcraft.move_drone_up_key", "block 2 65 1",
				"key key.cctvcraft.rotate_drone_right_key", "tick", "block 2 65 1");
		assertTrue(out.contains("[block] 2 65 1 cctvcraft:white_drone_on[facing=north]") && out.contains("[block] 2 65 1 cctvcraft:white_drone_on[facing=east]"), out);
	}

	@Test
	void speedSlotAndActionKeysSetTheVariables() { // D4
		view(64, "");
		// Both speeds end at 2.0 and the slot key selects slot 1. One cycle plus the lock choose
		// Break Block and lock it, and the player dump shows the matching variables.
		String out = host.run("key key.cctvcraft.set_drone_speed_down_key", "key key.cctvcraft.set_drone_action_speed_up_key", "key key.cctvcraft.drone_next_inv_slot_key",
				"key key.cctvcraft.cycle_drone_action_key", "key key.cctvcraft.toggle_drone_action_key", "player");
		assertTrue(out.contains("Drone speed is now set to \u00A7e2.0") && out.contains("Drone action speed is now set to \u00A7e2.0"), out);
		assertTrue(out.contains("Drone selected slot is now \u00A7e1.0") && out.contains("Break Block") && out.contains("Drone action is now \u00A7aON"), out);
		assertTrue(out.contains("droneWeaponSpeed=2.0 droneSpeed=2.0") && out.contains("droneInventorySlotSelector=1.0") && out.contains("droneAction=block.break")
				&& out.contains("droneActionLocked=true"), out);
	}

	@Test
	void breakAndPlaceActionsWorkAsTheDroneMoves() { // D5
		view(64, "");
		// With Break Block locked, flying forward into the stone at Z 0 breaks it. The drone takes
		// that cell and holds one stone in slot 0.
		String out = host.run("place 2 64 0 minecraft:stone") + lockAction(1)
				+ host.run("key key.cctvcraft.move_drone_forward_key", "tick 4", "key key.cctvcraft.move_drone_forward_key", "block 2 64 0");
		assertTrue(out.contains("[block] 2 64 0 cctvcraft:white_drone_on") && out.contains("Items:[{Slot:0,id:\"minecraft:stone\",Count:1}]"), out);
		// One more cycle switches to Place Block, which puts the held stone ahead at Z -1 and
		// empties the inventory.
		out = host.run("key key.cctvcraft.cycle_drone_action_key", "tick 2", "block 2 64 -1", "block 2 64 0");
		assertTrue(out.contains("Place Block") && out.contains("[block] 2 64 -1 minecraft:stone") && out.contains("Items:[]"), out);
	}

	@Test
	void aCarriedBlockStaysWhenTheDroneCannotMove() { // D5 rule
		view(64, "");
		// Zero cycles lock the first action. Stone above at 2 65 2 blocks the up move, so the
		// stone at 2 64 1 must stay put and 2 65 1 must stay air.
		String out = host.run("place 2 64 1 minecraft:stone", "place 2 65 2 minecraft:stone") + lockAction(0)
				+ host.run("key key.cctvcraft.move_drone_up_key", "tick 2", "block 2 64 1", "block 2 65 1");
		assertTrue(out.contains("[block] 2 64 1 minecraft:stone") && out.contains("[block] 2 65 1 minecraft:air"), out);
	}

	@Test
	void gunsAndBombsFireFromTheAmmoSlotsAndTheirHitsAct() { // D6
		view(64, "{Slot:18b,id:\"cctvcraft:regular_round\",Count:5b}");
		// At one shot a second, the round leaves on the player's 20th tick.
		String out = lockAction(3) + host.run("tick 15", "entities", "tick", "entities", "block 2 64 2");
		assertTrue(out.contains("[sound] minecraft:entity.arrow.shoot 2.5 64.5 2.5"), out);
		assertTrue(out.contains("cctvcraft:regular_gun_bullet at 2.5 64.25 2.25") && out.contains("cctvcraft:regular_gun_bullet at 2.5 64.25 0.25"), out);
		assertTrue(out.contains("{Slot:18,id:\"cctvcraft:regular_round\",Count:5,tag:{Damage:1}}"), out);
		// A pig further north is hit within two ticks: it loses health from 20, and no bullet
		// remains.
		out = host.run("summon minecraft:pig 2.5 64 -2.5", "tick 2", "entities");
		assertTrue(out.contains("minecraft:pig at 2.5 64.0 -2.5 health") && !out.contains("health 20.0") && !out.contains("gun_bullet"), out);
		// An explosive round in slot 20 hits stone at 2 64 -2, where the host reports the
		// explosion. A pig four blocks east of it is left at 13 health.
		out = host.run("data 2 64 2 {Items:[{Slot:20b,id:\"cctvcraft:explosive_round\",Count:1b}]}", "summon minecraft:pig 6.5 64 -2.5", "place 2 64 -2 minecraft:stone", "tick 20",
				"entities");
		assertTrue(out.contains("[explosion] 2.0 64.0 -2.0 3.0") && out.contains("minecraft:pig at 6.5 64.0 -2.5 health 13.0"), out);
		// The second scene places a drone at Y 66. Its water bomb, chosen with four cycles, leaves
		// water two cells below at 2 64 2.
		host.reset();
		view(66, "{Slot:18b,id:\"cctvcraft:water_bomb\",Count:2b}");
		out = lockAction(4) + host.run("tick 25", "block 2 64 2");
		assertTrue(out.contains("[block] 2 64 2 minecraft:water"), out);
	}

	@Test
	void aFlameRoundSetsFireInFrontOfTheWallItHits() { // D6
		// This drone faces east, with stone four cells away at 6 64 2.
		host.run("place 2 64 2 cctvcraft:white_drone facing=east", "data 2 64 2 {ForgeData:{Energy:50000d},Items:[{Slot:18b,id:\"cctvcraft:flame_round\",Count:5b}]}",
				"give cctvcraft:drone_controller 1 {Action:\"drone.use\",LastDronePosX:2.0d,LastDronePosY:64.0d,LastDronePosZ:2.0d}", "tick", "use 2 64 2",
				"place 6 64 2 minecraft:stone");
		// After the toggle key is pressed again, the flame round's hit has set fire in the air
		// cell 5 64 2 just before the stone, and the stone itself is unchanged.
		String out = lockAction(3) + host.run("tick 20", "key key.cctvcraft.toggle_drone_action_key", "tick 5", "block 5 64 2", "block 6 64 2");
		assertTrue(out.contains("[block] 5 64 2 minecraft:fire") && out.contains("[block] 6 64 2 minecraft:stone"), out);
	}

	@Test
	void aPoisonRoundPoisonsAndThePoisonTakesHealthOverTime() { // D6
		view(64, "{Slot:18b,id:\"cctvcraft:poison_round\",Count:5b}");
		// The pig stands 2.5 blocks north. It drops from 20 to 18 health when hit, and the poison
		// takes it to 16 over the next 50 ticks.
		String out = host.run("summon minecraft:pig 2.5 64 -2.5") + lockAction(3) + host.run("tick 17", "key key.cctvcraft.toggle_drone_action_key", "entities", "tick 50", "entities");
		assertTrue(out.contains("health 18.0") && out.contains("effect minecraft:poison") && out.contains("minecraft:pig at 2.5 64.0 -2.5 health 16.0"), out);
	}

	@Test
	void flashlightLightsTheCellsAheadAndTheLightsFade() { // D7
		view(66, "");
		// Two camera-mode presses reach flashlight mode: a light appears two cells ahead at Z 0
		// and the HUD shows the flashlight icon. A third press leaves that mode, and within 10
		// ticks the light is gone.
		String out = host.run("key key.cctvcraft.camera_mode", "key key.cctvcraft.camera_mode", "tick", "block 2 66 0", "hud");
		assertTrue(out.contains("[block] 2 66 0 cctvcraft:drone_flashlight_light") && out.contains("drone_mode_flashlight.png"), out);
		out = host.run("key key.cctvcraft.camera_mode", "tick 10", "block 2 66 0");
		assertTrue(out.contains("[block] 2 66 0 minecraft:air"), out);
	}

	@Test
	void inventoryAndChargerScreensOpenAndTheChargerSetsHome() { // D8
		// A controller with the inventory action opens the drone's inventory screen, which has an
		// Ammo label.
		String out = host.run("place 2 64 2 cctvcraft:white_drone", "give cctvcraft:drone_controller 1 {Action:\"drone.inventory\",LastDronePosX:2.0d,LastDronePosY:64.0d,LastDronePosZ:2.0d}",
				"use 2 64 2", "screen", "close");
		assertTrue(out.contains("[screen] opened DroneInventory") && out.contains("text \"Ammo\""), out);
		// Button 0 on the charger screen writes the cell above the charger, 5 65 5, into the
		// drone's home data.
		out = host.run("place 5 64 5 cctvcraft:drone_charger", "place 5 65 5 cctvcraft:white_drone", "use 5 64 5", "screen", "click 0", "block 5 65 5");
		assertTrue(out.contains("button 0 \"Set Drone Home\""), out);
		assertTrue(out.contains("The drone home location is now set to \u00A7a5 65 5") && out.contains("HomePosX:5.0d,HomePosY:65.0d,HomePosZ:5.0d"), out);
	}

	@Test
	void hudShowsEnergyStateActionAmmoAndSlot() { // D9
		view(64, "{Slot:18b,id:\"cctvcraft:regular_round\",Count:5b}");
		// With the gun locked and regular rounds in slot 18, the HUD draws the gun icon, that
		// round's texture and slot 0.
		String out = lockAction(3) + host.run("hud");
		assertTrue(out.contains("crosshair.png") && out.contains("drone_energy_bar_double.png 70 17") && out.contains("drone_state_on_light.png"), out);
		assertTrue(out.contains("drone_action_gun.png") && out.contains("regular_round.png") && out.contains("\"Selected Slot: 0\""), out);
	}

	@Test
	void dronesTurnOnWithEnergyAndOffWithout() { // D10
		// A drone on a charger next to a solar panel starts off and is on after 45 ticks. With the
		// charger broken and its energy set to 0, it turns off within two ticks and records State
		// off.
		String out = host.run("place 5 64 5 cctvcraft:drone_charger", "place 6 64 5 cctvcraft:solar_panel", "place 5 65 5 cctvcraft:white_drone", "block 5 65 5", "tick 45", "block 5 65 5");
		assertTrue(out.contains("[block] 5 65 5 cctvcraft:white_drone[facing=north]") && out.contains("[block] 5 65 5 cctvcraft:white_drone_on[facing=north]"), out);
		out = host.run("break 5 64 5", "data 5 65 5 {ForgeData:{Energy:0d}}", "tick 2", "block 5 65 5");
		assertTrue(out.contains("[block] 5 65 5 cctvcraft:white_drone[facing=north]") && out.contains("State:\"off\""), out);
	}

	@Test
	void aJammedDroneRefusesToMove() {
		view(64, "");
		// A jammer two cells away on both X and Z stops the move. The player sees the jammed
		// message, the drone is flagged, and Z 1 stays air.
		String out = host.run("place 4 64 4 cctvcraft:jammer_on", "tick", "key key.cctvcraft.move_drone_forward_key", "tick 2", "block 2 64 2", "block 2 64 1");
		assertTrue(out.contains("[actionbar] Drone Is Jammed!") && out.contains("IsBlockJammed:1b") && out.contains("[block] 2 64 1 minecraft:air"), out);
	}

	@Test
	void aBlockedCellStopsTheMove() {
		view(64, "");
		// Moving without the break action leaves the stone in place, and the drone stays at Z 2.
		String out = host.run("place 2 64 1 minecraft:stone", "key key.cctvcraft.move_drone_forward_key", "tick 4", "block 2 64 2", "block 2 64 1");
		assertTrue(out.contains("[block] 2 64 2 cctvcraft:white_drone_on") && out.contains("[block] 2 64 1 minecraft:stone"), out);
	}

	@Test
	void aControllerRefusesADroneThePlayerMayNotUse() {
		// The drone's Members list holds a different name, so the use is refused and the player
		// never enters the view.
		String out = host.run("place 2 64 2 cctvcraft:white_drone", "data 2 64 2 {ForgeData:{Energy:50000d,Members:\"Bob\"}}", "tick",
				"give cctvcraft:drone_controller 1 {Action:\"drone.use\",LastDronePosX:2.0d,LastDronePosY:64.0d,LastDronePosZ:2.0d}", "use 2 64 2", "player");
		assertTrue(out.contains("You do not have permission for this drone") && out.contains("playerViewingDrone=false"), out);
	}

	@Test
	void noAmmoNoShot() {
		view(64, "");
		// With the gun locked but no ammo, 25 ticks, more than the 20 it takes for a shot, pass
		// without a shot sound or a bullet.
		String out = lockAction(3) + host.run("tick 25", "entities");
		assertFalse(out.contains("entity.arrow.shoot") || out.contains("gun_bullet"), out);
	}
}
