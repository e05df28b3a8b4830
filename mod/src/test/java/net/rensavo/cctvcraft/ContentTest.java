/*
 * Checks the mod's registered content, creative tabs, game rules and basic block and item
 * behaviour by running host commands and reading the printed lines. The count helper tallies the
 * lines that start with a prefix. The ids helper collects the registered ids of one kind, and the
 * last test uses those ids to place, use and break every block and give every item. Each test
 * starts from a reset host.
 */
package net.rensavo.cctvcraft;

import host.Host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** A1, A2, A3 and A6: what the mod registers, its tabs, its game rules, and how its blocks and items behave. */
class ContentTest {
	private final Host host = Host.get();

	@BeforeEach
	void fresh() {
		host.reset();
	}

	/**
	 * Only the start of a line is matched, and the cctvcraft namespace in the prefix keeps entries
	 * from other namespaces out of the count.
	 */
	private static long count(String out, String prefix) {
		return out.lines().filter(l -> l.startsWith(prefix)).count();
	}

	private List<String> ids(String kind) {
		List<String> ids = new ArrayList<>();
		// Takes the text after the last space of each matching line, so "[registry] block
		// cctvcraft:monitor" yields "cctvcraft:monitor".
		host.run("registry " + kind).lines().filter(l -> l.startsWith("[registry] " + kind + " ")).forEach(l -> ids.add(l.substring(l.lastIndexOf(' ') + 1)));
		return ids;
	}

	// A1
	@Test
	void loadingRegistersEveryKindOfContentUnderTheModId() {
		String out = host.run("registry");
		// These exact totals pin the registry: adding or removing any entry changes one of them
		// and fails the test.
		assertEquals(78, count(out, "[registry] block cctvcraft:"), out);
		assertEquals(121, count(out, "[registry] item cctvcraft:"), out);
		assertEquals(65, count(out, "[registry] block_entity_type cctvcraft:"), out);
		assertEquals(11, count(out, "[registry] menu cctvcraft:"), out);
		assertEquals(11, count(out, "[registry] screen cctvcraft:"), out);
		assertEquals(11, count(out, "[registry] entity_type cctvcraft:"), out);
		assertEquals(11, count(out, "[registry] renderer cctvcraft:"), out);
		assertEquals(11, count(out, "[registry] layer cctvcraft:"), out);
		assertEquals(7, count(out, "[registry] sound_event cctvcraft:"), out);
		assertEquals(3, count(out, "[registry] particle provider cctvcraft:"), out);
		assertEquals(22, count(out, "[registry] key key.cctvcraft."), out);
		// The trailing newline makes each sample match a whole line, so a longer id with the same
		// start cannot match.
		for (String line : List.of("mob_effect cctvcraft:electric_chain_fence_damage", "particle_type cctvcraft:success_particle", "worldgen/feature cctvcraft:aluminum_ore",
				"block_entity_type cctvcraft:monitor", "screen cctvcraft:monitor_gui", "renderer cctvcraft:piercing_bombshell_entity"))
			assertTrue(out.contains("[registry] " + line + "\n"), line + "\n" + out);
	}

	// A2
	@Test
	void threeTabsListTheBlocksItemsAndTools() {
		String out = host.run("tabs");
		assertEquals(3, count(out, "[tab] cctvcraft:"), out);
		// Each tab section runs from its header to the next tab's header, which assumes the order
		// blocks, items, tools. The tools section runs to the end of the output.
		String blocks = out.substring(out.indexOf("[tab] cctvcraft:cctv_craft_blocks \"CCTV Craft Blocks\""), out.indexOf("[tab] cctvcraft:cctv_craft_items"));
		String items = out.substring(out.indexOf("[tab] cctvcraft:cctv_craft_items \"CCTV Craft Items\""), out.indexOf("[tab] cctvcraft:cctv_craft_tools"));
		String tools = out.substring(out.indexOf("[tab] cctvcraft:cctv_craft_tools \"CCTV Craft Tools\""));
		assertTrue(blocks.contains("cctvcraft:monitor\n") && blocks.contains("cctvcraft:floor_alarm_system_off\n") && blocks.contains("cctvcraft:black_drone\n"), blocks);
		// The remote must appear under tools and not under items.
		assertTrue(items.contains("cctvcraft:aluminum_ingot\n") && items.contains("cctvcraft:speaker\n") && !items.contains("cctvcraft:remote\n"), items);
		assertTrue(tools.contains("cctvcraft:remote\n") && tools.contains("cctvcraft:permission_card\n") && tools.contains("cctvcraft:lava_bomb\n"), tools);
		// Entry lines carry two spaces after the tab tag, which sets them apart from the three
		// headers; 64 entries are expected across the tabs.
		assertEquals(64, count(out, "[tab]   cctvcraft:"), out);
	}

	// A3
	@Test
	void gameRulesExistWithTheirDefaults() {
		String out = host.run("gamerule cctvcraftCameraRange", "gamerule cctvcraftRemoteRange", "gamerule cctvcraftJammerRange", "gamerule cctvcraftSoundBlockDistance");
		assertTrue(out.contains("[gamerule] cctvcraftCameraRange = 256"), out);
		assertTrue(out.contains("[gamerule] cctvcraftRemoteRange = 256"), out);
		assertTrue(out.contains("[gamerule] cctvcraftJammerRange = 64"), out);
		assertTrue(out.contains("[gamerule] cctvcraftSoundBlockDistance = 32"), out);
	}

	@Test
	void soundBlockTakesItsDistanceFromTheRuleWhenPlaced() {
		// The rule is set to 10 before placing, so the block's data must show the rule value it
		// copied, 10.0d.
		String out = host.run("gamerule cctvcraftSoundBlockDistance 10", "tp 0.5 64 0.5 0 90", "place 2 64 2 cctvcraft:sound_block_off", "block 2 64 2");
		assertTrue(out.contains("soundVolumeDistance:10.0d"), out);
	}

	// A6
	@Test
	void placingTakesFacingWaterAndSupportIntoAccount() {
		// With the player at yaw 90, both placed blocks get facing east. The camera placed into
		// water is waterlogged, and the alarm at Y 65 has no support and is refused.
		String out = host.run("tp 0.5 64 0.5 90 0", "place 4 64 2 cctvcraft:monitor", "place 2 64 2 minecraft:water", "place 2 64 2 cctvcraft:camera_block",
				"place 8 65 2 cctvcraft:floor_alarm_system_off", "block 4 64 2");
		assertTrue(out.contains("placed cctvcraft:monitor[facing=east,waterlogged=false]"), out);
		assertTrue(out.contains("placed cctvcraft:camera_block[facing=east,waterlogged=true]"), out);
		assertTrue(out.contains("cctvcraft:floor_alarm_system_off can't stay at 8 65 2"), out);
		assertTrue(out.contains("[block] entity cctvcraft:monitor {ForgeData:{State:\"off\",Name:\"Monitor\"}}"), out);
	}

	@Test
	void breakingDropsTheOffBlockAndTheContents() {
		// Broken by hand before any pickaxe is given, the monitor drops nothing.
		assertTrue(host.run("place 2 64 4 cctvcraft:monitor", "break 2 64 4").contains("(no drop)"));
		// Once a pickaxe is given, three blocks are broken: an on monitor, a wall alarm hung on
		// stone, and a red drone holding three metal plates. Each drops its base item, and the
		// drone also spills its contents.
		String out = host.run("give minecraft:iron_pickaxe", "place 2 64 2 cctvcraft:monitor_on_3", "break 2 64 2", "place 5 64 2 minecraft:stone", "place 5 64 1 cctvcraft:wall_alarm_system_on", "break 5 64 1",
				"place 9 64 9 cctvcraft:red_drone_on", "data 9 64 9 {Items:[{Slot:0b,id:\"cctvcraft:metal_plate\",Count:3b}]}", "break 9 64 9", "entities");
		assertTrue(out.contains("minecraft:item at 2.5 64.5 2.5 cctvcraft:monitor x1"), out);
		assertTrue(out.contains("minecraft:item at 5.5 64.5 1.5 cctvcraft:wall_alarm_system_off x1"), out);
		assertTrue(out.contains("minecraft:item at 9.5 64.5 9.5 cctvcraft:red_drone x1"), out);
		assertTrue(out.contains("minecraft:item at 9.5 64.5 9.5 cctvcraft:metal_plate x3"), out);
		// Exactly four item entities means one per broken block plus the plates, and nothing else.
		assertEquals(4, out.split("minecraft:item at ", -1).length - 1, out);
	}

	@Test
	void aSolarPanelChargesOnlyUnderTheOpenSky() {
		// Stone directly above blocks the sky, so after 45 ticks there is no Energy tag. After the
		// stone is removed, another 45 ticks give 200.
		String out = host.run("place 2 64 2 cctvcraft:solar_panel", "place 2 65 2 minecraft:stone", "tick 45", "block 2 64 2");
		assertFalse(out.contains("Energy:"), out);
		out = host.run("break 2 65 2", "tick 45", "block 2 64 2");
		assertTrue(out.contains("Energy:200.0d"), out);
	}

	@Test
	void itemsShowTheirTooltips() {
		String out = host.run("give cctvcraft:speaker", "inventory");
		assertTrue(out.contains("Used for devices with sound capabilities!"), out);
	}

	@Test
	void everyBlockCanBePlacedUsedAndBrokenAndEveryItemGiven() {
		// The player looks straight down. Block i goes at X 3·i, Z 10, after stone at Z 11, so
		// block 2 sits at X 6 and neighbours stay apart.
		List<String> lines = new ArrayList<>(List.of("tp 0.5 64 0.5 0 90"));
		List<String> blocks = ids("block");
		for (int i = 0; i < blocks.size(); i++)
			lines.addAll(Arrays.asList("place " + 3 * i + " 64 11 minecraft:stone", "place " + 3 * i + " 64 10 " + blocks.get(i), "use " + 3 * i + " 64 10", "close"));
		// Twenty ticks pass before every block is broken, and the items are given last.
		lines.add("tick 20");
		for (int i = 0; i < blocks.size(); i++)
			lines.add("break " + 3 * i + " 64 10");
		ids("item").forEach(item -> lines.add("give " + item));
		String out = host.run(lines.toArray(String[]::new));
		// Any error line fails the run. The counts then prove that every placement and break went
		// through, and that all 121 registered items were given.
		assertFalse(out.contains("[error]"), out);
		assertEquals(blocks.size(), count(out, "[host] placed cctvcraft:"), out);
		assertEquals(blocks.size(), count(out, "[host] broke "), out);
		assertEquals(121, count(out, "[host] gave cctvcraft:"), out);
	}
}
