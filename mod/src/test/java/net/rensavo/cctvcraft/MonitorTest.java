/*
 * Drives a shared game host through text commands (placing blocks, using items, clicking screens,
 * pressing keys) and checks the printed lines for monitor, camera and remote behaviour. Each test
 * starts from a reset world. linkedMonitor builds the common setup of a powered monitor with two
 * cameras, and view then enters camera 1 from it, so tests that press camera keys call them in
 * that order. serverVariables picks the server's line out of the player dump so a check can't be
 * met by the client's copy.
 */
package net.rensavo.cctvcraft;

import host.Host;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** B1-B13: monitors, cameras and the remote, as a player uses them. */
class MonitorTest {
	/**
	 * One host instance serves every test, so its world persists between runs until reset is
	 * called.
	 */
	private final Host host = Host.get();

	@BeforeEach
	void fresh() {
		// Clears the world before each test so blocks, data and player state from an earlier test
		// can't satisfy or break a later assertion.
		host.reset();
	}

	/** A monitor at 2 64 2 turned on, cameras at 4 64 2 and 6 64 2 linked with the disk, the player empty-handed. */
	private String linkedMonitor() {
		// Order matters: sneaking while using the monitor turns it on, then the disk is used on a
		// camera and then on the monitor, once for each camera, linking them as camera 1 and
		// camera 2. The disk goes into slot 0, which is selected, so the final slot 1 leaves the
		// hand empty for later uses to open the screen.
		return host.run("place 2 64 2 cctvcraft:monitor", "sneak on", "use 2 64 2", "sneak off", "tick 2", "place 4 64 2 cctvcraft:camera_block_on",
				"place 6 64 2 cctvcraft:camera_block_on", "give cctvcraft:remote_floppy_disk", "use 4 64 2", "use 2 64 2", "use 6 64 2", "use 2 64 2", "tick 2", "slot 1");
	}

	/** Stands at 10 64 10 in creative, opens the monitor and presses View. */
	private String view() {
		// Clicking button 0 on the main monitor screen is the View button; the trailing player
		// command prints the position and variables the tests check.
		return host.run("tp 10 64 10", "gamemode creative", "use 2 64 2", "click 0", "player");
	}

	/** The server side's player variables line of `player`. */
	private String serverVariables() {
		String out = host.run("player");
		// When no line starts with the server prefix, the whole output is returned, so the
		// caller's contains check still runs against everything printed.
		return out.lines().filter(l -> l.startsWith("[player] server")).findFirst().orElse(out);
	}

	@Test
	void sneakingTogglesTheMonitorAndAnEmptyHandOpensItsScreen() { // B1
		String out = host.run("place 2 64 2 cctvcraft:monitor", "sneak on", "use 2 64 2", "tick 2", "block 2 64 2");
		assertTrue(out.contains("[sound] minecraft:block.stone_button.click_on"), out);
		assertTrue(out.contains("[actionbar] §7[§9Monitor§7]: §fMonitor is now §aon"), out);
		assertTrue(out.contains("cctvcraft:monitor_on[") && out.contains("State:\"on\""), out);
		// Still sneaking, so a second use toggles the monitor back off rather than opening it.
		out = host.run("use 2 64 2", "tick 2", "block 2 64 2");
		assertTrue(out.contains("Monitor is now §coff") && out.contains("[block] 2 64 2 cctvcraft:monitor["), out);
		// With sneaking off and an empty hand, use opens the screen and records the monitor's
		// position in the player variables.
		out = host.run("sneak off", "use 2 64 2", "player");
		assertTrue(out.contains("[screen] opened MonitorGui"), out);
		assertTrue(out.contains("monitorPositionX=2.0 monitorPositionY=64.0 monitorPositionZ=2.0"), out);
	}

	@Test
	void aPlayerWhoIsNeitherMemberAdminNorOpIsRefused() { // B1 rule
		// The host's player is named Player, and neither list names it, so both the plain use and
		// the sneaking use are refused.
		host.run("place 2 64 2 cctvcraft:monitor", "data 2 64 2 {ForgeData:{Members:\"Steve\",Admins:\"Alex\"}}");
		String out = host.run("use 2 64 2", "sneak on", "use 2 64 2");
		assertTrue(out.contains("§cError §fYou are not a member of this block."), out);
		assertFalse(out.contains("[screen] opened") || out.contains("Monitor is now"), out);
		// Permission level 2 is enough to get past the membership check.
		assertTrue(host.run("sneak off", "op 2", "use 2 64 2").contains("[screen] opened MonitorGui"));
		// Members holds a comma-separated list, and adding Player to it admits the player with no
		// op level.
		host.run("close", "op 0", "data 2 64 2 {ForgeData:{Members:\"Steve,Player\"}}");
		assertTrue(host.run("use 2 64 2").contains("[screen] opened MonitorGui"));
		// A longer name that holds the player's is someone else: the disk links no camera.
		host.run("close", "place 2 64 2 cctvcraft:monitor_on", "data 2 64 2 {ForgeData:{Members:\"Player2\"}}", "place 4 64 2 cctvcraft:camera_block_on",
				"give cctvcraft:remote_floppy_disk", "use 4 64 2");
		String linked = host.run("use 2 64 2", "block 2 64 2");
		assertTrue(linked.contains("You are not a member of this block.") && !linked.contains("HasCamera1"), linked);
	}

	@Test
	void theFloppyDiskLinksAndUnlinksCameras() { // B2
		// Concatenates the setup output with the block dump so the link messages and the stored
		// tag can be checked together.
		String out = linkedMonitor() + host.run("block 2 64 2");
		assertTrue(out.contains("Saved the camera's location to the disk"), out);
		assertTrue(out.contains("§fLinked §aCamera§f as camera 1") && out.contains("§fLinked §aCamera§f as camera 2"), out);
		assertTrue(out.contains("cctvcraft:monitor_on_2[") && out.contains("HasCamera2:1b,CameraX2:6.0d,CameraY2:64.0d,CameraZ2:2.0d"), out);
		assertTrue(out.contains("TotalCameras:2.0d"), out);
		// Slot 0 still holds the disk. A sneaking use of it on the monitor unlinks the highest
		// camera, 2, leaving 1. Using it on 1 63 1, which is neither monitor nor camera, prints
		// the unsupported-device message.
		out = host.run("slot 0", "sneak on", "use 2 64 2", "sneak off", "use 1 63 1", "tick 2", "block 2 64 2");
		assertTrue(out.contains("§fUnlinked camera 2") && out.contains("TotalCameras:1.0d"), out);
		assertTrue(out.contains("Must be right-clicked on a supported device!"), out);
	}

	@Test
	void theMainScreenShowsNameConnectionsAndLights() { // B3
		linkedMonitor();
		String out = host.run("use 2 64 2", "screen");
		assertTrue(out.contains("text \"Monitor\"") && out.contains("text \"Connections: 2\""), out);
		// Counts matches by splitting with limit -1, so a match at the very end still counts:
		// three pieces means two green lights, one for each linked camera.
		assertTrue(out.split("monitor_screen_light_green.png", -1).length - 1 == 2, out);
		assertTrue(out.contains("button 0 image cctvcraft:textures/screens/atlas/imagebutton_view_buttom.png"), out);
	}

	@Test
	void theConnectionsScreenListsCamerasAndGoesBack() { // B4
		linkedMonitor();
		String out = host.run("use 2 64 2", "click 1", "screen");
		assertTrue(out.contains("[screen] opened MonitorConnectionsGui"), out);
		// Each linked camera is listed at the same x, with rows 16 apart (85 then 101).
		assertTrue(out.contains("text \"Camera\" 146 85") && out.contains("text \"Camera\" 146 101"), out);
		assertTrue(out.contains("monitor_screen_switch_up.png"), out);
		// Button 2 on the connections screen leads back to the main screen, and from there button
		// 1 then button 0 reaches the rename screen.
		assertTrue(host.run("click 2").contains("[screen] opened MonitorGui"));
		assertTrue(host.run("click 1", "click 0").contains("[screen] opened MonitorRenameGui"));
	}

	@Test
	void theRenameScreenRenamesTheMonitorAndACamera() { // B5
		linkedMonitor();
		// Button 2 on the main screen opens the rename screen. Each text typed into box 0 is
		// applied by button 0, so the monitor and camera 1 are renamed in turn before button 3
		// leaves the screen.
		String out = host.run("use 2 64 2", "click 2", "type 0 /name monitor Lobby", "click 0", "type 0 /name camera1 Door", "click 0", "click 3", "screen", "block 2 64 2");
		assertTrue(out.contains("text \"Lobby\"") && out.contains("text \"Door\" 146 85"), out);
		assertTrue(out.contains("Name:\"Lobby\"") && out.contains("CameraName1:\"Door\""), out);
	}

	@Test
	void theSwitchesScreenIsRegisteredAndBound() { // B6
		String out = host.run("registry menu", "registry screen");
		assertTrue(out.contains("[registry] menu cctvcraft:monitor_switches_gui"), out);
		assertTrue(out.contains("[registry] screen cctvcraft:monitor_switches_gui"), out);
	}

	@Test
	void theViewButtonPutsThePlayerInCameraOnesView() { // B7
		linkedMonitor();
		String out = view();
		// The player is moved to camera 1's stored position, 4 64 2, and put in spectator mode.
		assertTrue(out.contains("[player] Player at 4.0 64.0 2.0 yaw 0.0 pitch 0.0 spectator"), out);
		assertTrue(out.contains("cameraNumber=1.0") && out.contains("IsPlayerViewingCammer=true"), out);
		// The starting position and game mode are saved so the exit key can restore them.
		assertTrue(out.contains("savedPositionX=10.0 savedPositionY=64.0 savedPositionZ=10.0") && out.contains("savedGamemode=Creative"), out);
	}

	@Test
	void nextAndPreviousKeysMoveBetweenCameras() { // B8
		linkedMonitor();
		view();
		String out = host.run("key key.cctvcraft.next_camera", "player");
		assertTrue(out.contains("Player at 6.0 64.0 2.0") && out.contains("cameraNumber=2.0"), out);
		out = host.run("key key.cctvcraft.previous_camera", "player");
		assertTrue(out.contains("Player at 4.0 64.0 2.0") && out.contains("cameraNumber=1.0"), out);
	}

	@Test
	void previousAtTheFirstAndNextAtTheLastCameraStay() { // B8 rule
		linkedMonitor();
		view();
		// Previous on camera 1 and a second next on camera 2 both leave the camera unchanged, so
		// the numbers stay within 1 to 2.
		String out = host.run("key key.cctvcraft.previous_camera", "player");
		assertTrue(out.contains("Player at 4.0 64.0 2.0") && out.contains("cameraNumber=1.0"), out);
		out = host.run("key key.cctvcraft.next_camera", "key key.cctvcraft.next_camera", "player");
		assertTrue(out.contains("Player at 6.0 64.0 2.0") && out.contains("cameraNumber=2.0"), out);
	}

	@Test
	void nextPassesOverAnUnlinkedSlot() { // B8 rule
		linkedMonitor();
		// Marks slot 2 unlinked and puts slot 3 at camera 2's old spot, so next must skip slot 2
		// and land on camera 3.
		host.run("data 2 64 2 {ForgeData:{HasCamera2:0b,HasCamera3:1b,CameraX3:6.0d,CameraY3:64.0d,CameraZ3:2.0d}}");
		view();
		String out = host.run("key key.cctvcraft.next_camera", "player");
		assertTrue(out.contains("Player at 6.0 64.0 2.0") && out.contains("cameraNumber=3.0"), out);
	}

	@Test
	void theExitKeyReturnsThePlayerAndTheMonitorRemembersTheCamera() { // B9
		linkedMonitor();
		view();
		// Eleven ticks pass before the block is read, and by then it holds LastCamera 2, the
		// camera being viewed when the player exited.
		String out = host.run("key key.cctvcraft.next_camera", "key key.cctvcraft.exit_camera", "player", "tick 11", "block 2 64 2");
		assertTrue(out.contains("[player] Player at 10.0 64.0 10.0 yaw 0.0 pitch 0.0 creative"), out);
		assertTrue(out.contains("IsPlayerViewingCammer=false") && out.contains("LastCamera:2.0d"), out);
		// Viewing again starts at the remembered camera 2 at 6 64 2 rather than camera 1.
		assertTrue(view().contains("Player at 6.0 64.0 2.0"));
	}

	@Test
	void theCameraModeKeySwitchesToNightVisionAndBack() { // B10
		linkedMonitor();
		view();
		host.run("key key.cctvcraft.camera_mode");
		assertTrue(serverVariables().contains("cameraOverlayMode=Night Vision"));
		host.run("key key.cctvcraft.camera_mode");
		assertTrue(serverVariables().contains("cameraOverlayMode=Default"));
	}

	@Test
	void zoomMovesTheViewOnlyThroughZoomThroughBlocks() { // B11
		linkedMonitor();
		view();
		// A stone block at 4 65 4 stops the zoom, so the zoom level stays 0.
		host.run("place 4 65 4 minecraft:stone", "key key.cctvcraft.zoom_in");
		assertTrue(serverVariables().contains("cameraZoomLevel=0.0"));
		host.run("break 4 65 4", "key key.cctvcraft.zoom_in");
		String vars = serverVariables();
		// Worked values: with the stone gone, one zoom step moves the view Z from the camera's 2
		// to 7, five blocks, and zooming out returns it to 2.
		assertTrue(vars.contains("cameraZoomLevel=1.0") && vars.contains("cameraViewPositionZ=7.0"), vars);
		host.run("key key.cctvcraft.zoom_out");
		vars = serverVariables();
		assertTrue(vars.contains("cameraZoomLevel=0.0") && vars.contains("cameraViewPositionZ=2.0"), vars);
	}

	@Test
	void theHudShowsTheCameraNumberRangeAndName() { // B12
		linkedMonitor();
		view();
		String out = host.run("hud");
		assertTrue(out.contains("[hud] image cctvcraft:textures/screens/camera_number_1.png"), out);
		assertTrue(out.contains("camera_range_4.png") && out.contains("camera_view_vignette_level_1.png"), out);
		assertTrue(out.contains("[hud] text \"Name: Camera\""), out);
		assertFalse(out.contains("Error"), out);
	}

	@Test
	void aCameraOutOfRangeShowsTheError() { // B12 rule
		linkedMonitor();
		// Lowering the range game rule to 2 leaves camera 1 viewable but makes camera 2 show range
		// 0 and the error text.
		host.run("gamerule cctvcraftCameraRange 2");
		view();
		assertFalse(host.run("hud").contains("Error"));
		String out = host.run("key key.cctvcraft.next_camera", "hud");
		assertTrue(out.contains("camera_range_0.png") && out.contains("[hud] text \"Error: Camera can't be viewed!\""), out);
	}

	@Test
	void theRemoteTogglesTheDeviceAtItsStoredPosition() { // B13
		// The remote's tag stores the target position, so useitem toggles the camera at 8 64 8
		// wherever the player is looking.
		host.run("place 8 64 8 cctvcraft:camera_block_on", "give cctvcraft:remote 1 {remoteX:8,remoteY:64,remoteZ:8}");
		String out = host.run("useitem", "block 8 64 8");
		assertTrue(out.contains("[actionbar] §7[§9Camera§7]: §fCamera Block is now §coff"), out);
		assertTrue(out.contains("[block] 8 64 8 cctvcraft:camera_block[") && out.contains("State:\"off\""), out);
		out = host.run("useitem", "block 8 64 8");
		assertTrue(out.contains("Camera Block is now §aon") && out.contains("cctvcraft:camera_block_on["), out);
		// No block stands at 20 64 20, so the remote reports the block as missing.
		out = host.run("give cctvcraft:remote 1 {remoteX:20,remoteY:64,remoteZ:20}", "useitem");
		assertTrue(out.contains("The block is missing or does not support this action."), out);
	}
}
