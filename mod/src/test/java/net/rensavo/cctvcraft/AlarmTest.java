/*
 * Drives the sound blocks, floor alarm systems and remote floppy disks through host commands, and
 * checks the printed output with substring matches. Each test starts from a reset host. The player
 * stands at 0.5 64 0.5 and an off sound block sits at 2 64 2, so every coordinate below refers to
 * that layout. The alarm screen test also calls the button handler directly on the server player,
 * after setting the player's stored position variables.
 */
package net.rensavo.cctvcraft;

import host.Host;
import host.Sides;

import net.minecraft.server.level.ServerPlayer;
import net.rensavo.cctvcraft.network.AlarmSystemScreenButtonMessage;
import net.rensavo.cctvcraft.network.CctvcraftModVariables;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** C1-C5: sound blocks, their menu, alarm systems with remote floppy disks, the alarm screen's actions. */
class AlarmTest {
	/**
	 * Every test goes through this host, and its world is reset before each test, so no test
	 * relies on blocks or items left by another.
	 */
	private final Host host = Host.get();

	/**
	 * Builds the layout that the coordinates in every test assume.
	 */
	@BeforeEach
	void fresh() {
		host.reset();
		// Looking down at the floor, so the sound block is placed on it.
		host.run("tp 0.5 64 0.5 0 60", "place 2 64 2 cctvcraft:sound_block_off");
	}

	// C1
	@Test
	void soundBlockTurnsOnPlaysItsSoundAndTurnsOff() {
		// The first use switches the block on, and 40 ticks give it time to play. The sound line
		// carries the block centre, 2 + 0.5 on each axis, giving 2.5 64.5 2.5.
		String out = host.run("use 2 64 2", "tick 40");
		assertTrue(out.contains("Sound Block is now §aon"), out);
		assertTrue(out.contains("[sound] cctvcraft:alarm_alert 2.5 64.5 2.5"), out);
		// A second use switches it back off, and the off block keeps facing up because it was
		// placed on the floor.
		out = host.run("use 2 64 2", "block 2 64 2");
		assertTrue(out.contains("Sound Block is now §coff"), out);
		assertTrue(out.contains("cctvcraft:sound_block_off[facing=up"), out);
	}

	// C2
	@Test
	void menuShowsNameAndSoundAndItsButtonChoosesTheSound() {
		// The first use turns the block on, and the sneaking use then opens its menu, whose texts
		// the screen dump lists.
		String out = host.run("use 2 64 2", "sneak on", "use 2 64 2", "screen");
		assertTrue(out.contains("opened SoundBlockMenu"), out);
		assertTrue(out.contains("text \"Sound Block\"") && out.contains("text \"Alert\""), out);
		// Button 3 changes the sound from Alert to SiFi, after which the block plays only SiFi, so
		// no alert id may appear.
		out = host.run("click 3", "screen", "close", "tick 40");
		assertTrue(out.contains("text \"SiFi\""), out);
		assertTrue(out.contains("[sound] cctvcraft:alarm_sifi"), out);
		assertFalse(out.contains("alarm_alert"), out);
	}

	// C3
	@Test
	void alarmHoldsADiskFollowsItsSoundBlockAndGivesItBack() {
		// The alarm at Y 66 has nothing below it and is refused, while the one on the floor is
		// kept. The disk is used on the sound block first, then inserted into the alarm, which
		// leaves the player's first slot empty.
		String out = host.run("place 4 66 4 cctvcraft:floor_alarm_system_off", "place 4 64 4 cctvcraft:floor_alarm_system_off",
				"give cctvcraft:remote_floppy_disk", "use 2 64 2", "use 4 64 4", "inventory");
		assertTrue(out.contains("floor_alarm_system_off can't stay at 4 66 4"), out);
		assertTrue(out.contains("Added the item to the slot") && out.contains("[inventory] *0 empty"), out);
		// Two ticks after the linked sound block is switched on, the alarm has become its on block
		// with its first button state On.
		out = host.run("use 2 64 2", "tick 2", "block 4 64 4");
		assertTrue(out.contains("cctvcraft:floor_alarm_system_on") && out.contains("singleButtonState0:\"On\""), out);
		out = host.run("give cctvcraft:remote_floppy_disk", "sneak on", "use 4 64 4 north", "entities", "block 4 64 4");
		// The drop lands half a block north of the alarm centre, at Z 4 - 0.5 = 3.5. Splitting
		// with limit -1 counts each occurrence as one extra part, so one drop gives two parts.
		assertTrue(out.contains("Removed the item from the slot"), out);
		// One disk comes out: the alarm's swap to its "on" block keeps its disks without spilling them.
		assertEquals(1, out.split("minecraft:item", -1).length - 1, out);
		assertTrue(out.contains("minecraft:item at 4.5 64.0 3.5 cctvcraft:remote_floppy_disk") && out.contains("Items:[]"), out);
	}

	// C5
	@Test
	void diskStoresTheSoundBlocksPositionAndName() {
		// Names the sound block Hall with a sneaking use of the name USB, then uses a disk on it
		// without sneaking.
		String out = host.run("give cctvcraft:name_usb 1 {Name:\"Hall\"}", "sneak on", "use 2 64 2", "sneak off",
				"give cctvcraft:remote_floppy_disk", "use 2 64 2", "inventory");
		assertTrue(out.contains("The block is now named §eHall"), out);
		assertTrue(out.contains("Saved the location to the remote floppy disk"), out);
		// The disk stores the block coordinates as doubles next to the block's name.
		assertTrue(out.contains("{posX:2.0d,posY:64.0d,posZ:2.0d,name:\"Hall\""), out);
	}

	// C4
	@Test
	void alarmScreenButtonsSwitchSoundBlocksSetTheSoundAndOpenTheSettings() {
		// An alarm at 4 64 4 holds a disk linked to the sound block at 2 64 2.
		host.run("place 4 64 4 cctvcraft:floor_alarm_system_off", "give cctvcraft:remote_floppy_disk", "use 2 64 2", "use 4 64 4");
		ServerPlayer player = Sides.serverPlayer();
		// The screen and its actions read the alarm's position from the player's variables.
		player.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(v -> {
			v.posX = 4;
			v.posY = 64;
			v.posZ = 4;
			v.syncPlayerVariables(player);
		});
		// Buttons 1, 10, 12 and 5 are sent in that order, and only their combined effect is
		// checked: the sound block is on and playing the siren, and the alarm tag shows the new
		// settings.
		AlarmSystemScreenButtonMessage.handleButtonAction(player, 1, 4, 64, 4);
		AlarmSystemScreenButtonMessage.handleButtonAction(player, 10, 4, 64, 4);
		AlarmSystemScreenButtonMessage.handleButtonAction(player, 12, 4, 64, 4);
		AlarmSystemScreenButtonMessage.handleButtonAction(player, 5, 4, 64, 4);
		String out = host.run("tick 40", "block 4 64 4", "block 2 64 2");
		assertTrue(out.contains("[sound] cctvcraft:alarm_siren 2.5 64.5 2.5"), out);
		assertTrue(out.contains("allButtonState:\"On\",slotNumber:1.0d,soundName:\"Siren\",overrideSound:1b"), out);
		assertTrue(out.contains("cctvcraft:sound_block_on"), out);
		// Buttons 0 and 11 then leave the sound block off and the settings screen open.
		AlarmSystemScreenButtonMessage.handleButtonAction(player, 0, 4, 64, 4);
		AlarmSystemScreenButtonMessage.handleButtonAction(player, 11, 4, 64, 4);
		out = host.run("block 2 64 2", "screen");
		assertTrue(out.contains("cctvcraft:sound_block_off"), out);
		assertTrue(out.contains("[screen] AlarmSystemSettingsScreen"), out);
	}

	@Test
	void soundBlockThatIsOffPlaysNothing() {
		// With the block still off from the fixture, 60 ticks pass without any sound line.
		String out = host.run("tick 60");
		assertFalse(out.contains("[sound]"), out);
	}

	@Test
	void slotThatHoldsADiskIsReplacedWithItsMessage() {
		// A second disk, tagged Other, is used on the alarm's north face. It takes slot 0, and the
		// first disk drops under its Sound Block name.
		String out = host.run("place 4 64 4 cctvcraft:floor_alarm_system_off", "give cctvcraft:remote_floppy_disk", "use 2 64 2", "use 4 64 4",
				"give cctvcraft:remote_floppy_disk 1 {name:\"Other\",posX:9.0d,posY:64.0d,posZ:9.0d}", "use 4 64 4 north", "entities", "block 4 64 4");
		assertTrue(out.contains("Replaced the item in the slot"), out);
		assertTrue(out.contains("minecraft:item at 4.5 64.0 3.5 cctvcraft:remote_floppy_disk x1 \"§fSound Block"), out);
		assertTrue(out.contains("Items:[{Slot:0,id:\"cctvcraft:remote_floppy_disk\",Count:1,tag:{name:\"Other\""), out);
	}

	@Test
	void takingFromAnEmptySlotGivesItsMessage() {
		// On an empty alarm, the sneaking use only reports the empty slot and drops no item.
		String out = host.run("place 4 64 4 cctvcraft:floor_alarm_system_off", "give cctvcraft:remote_floppy_disk", "sneak on", "use 4 64 4", "entities");
		assertTrue(out.contains("The slot is already empty"), out);
		assertFalse(out.contains("minecraft:item"), out);
	}
}
