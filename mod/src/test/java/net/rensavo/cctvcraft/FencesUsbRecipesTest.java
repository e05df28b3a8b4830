/*
 * Covers fences, gates, barbed wire, the electric fence, the name USB, the member editor, the
 * screwdriver, recipe unlocking, particles and the ore feature through host commands and their
 * printed output. Most tests place blocks near 2 64 2 and read back block states, sounds, entities
 * or the player dump. The member editor test instead opens its menu directly on the server player
 * through the platform's screen hooks, then drives it with host commands. A reset before each test
 * keeps the tests apart.
 */
package net.rensavo.cctvcraft;

import host.Host;
import host.Sides;
import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.network.NetworkHooks;
import net.rensavo.cctvcraft.world.inventory.MemberEditorMenu;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** E1-E4 and F1-F6: chain fences, gates, barbed wire, electric fence, name USB, member editor, screwdriver, recipe unlocking, particles, ore feature. */
class FencesUsbRecipesTest {
	private final Host host = Host.get();

	@BeforeEach
	void fresh() {
		host.reset();
	}

	/**
	 * Returns the first player line holding " health ", or an empty string, so an assertion on it
	 * fails instead of throwing.
	 */
	private String health() {
		return host.run("player").lines().filter(l -> l.contains(" health ")).findFirst().orElse("");
	}

	// E1
	@Test
	void chainFencesTakeTheirShapeFromTheirNeighbours() {
		// A lone chain fence keeps the base block, facing north.
		String out = host.run("place 2 64 2 cctvcraft:chain_fence", "block 2 64 2");
		assertTrue(out.contains("[block] 2 64 2 cctvcraft:chain_fence[facing=north]"), out);
		// In a row of three, each end becomes the o variant facing inward, east at the west end
		// and west at the east end, and the middle becomes the i variant.
		out = host.run("place 3 64 2 cctvcraft:chain_fence", "place 4 64 2 cctvcraft:chain_fence", "block 2 64 2", "block 3 64 2", "block 4 64 2");
		assertTrue(out.contains("2 64 2 cctvcraft:chain_fence_o[facing=east]"), out);
		assertTrue(out.contains("3 64 2 cctvcraft:chain_fence_i[facing=east]"), out);
		assertTrue(out.contains("4 64 2 cctvcraft:chain_fence_o[facing=west]"), out);
		// A neighbour at Z 3 turns the middle into t, and an electric fence at Z 1 turns it into
		// x. Breaking the Z 3 fence brings t back, and the reduce keeps the last matching line,
		// which is the state after the break.
		out = host.run("place 3 64 3 cctvcraft:chain_fence", "block 3 64 2", "place 3 64 1 cctvcraft:electric_chain_fence", "block 3 64 2", "break 3 64 3", "block 3 64 2");
		assertTrue(out.contains("3 64 2 cctvcraft:chain_fence_t["), out);
		assertTrue(out.contains("3 64 2 cctvcraft:chain_fence_x["), out);
		assertTrue(out.lines().filter(l -> l.startsWith("[block] 3 64 2")).reduce((a, b) -> b).get().contains("chain_fence_t["), out);
	}

	// E2
	@Test
	void gateOpensAndClosesAndDoubleGateHalvesGoTogether() {
		// Used from the north, the gate opens with the iron door sound, and a second use closes it
		// with the close sound.
		String out = host.run("place 2 64 2 cctvcraft:chain_fence_gate", "use 2 64 2 north", "block 2 64 2");
		assertTrue(out.contains("[sound] minecraft:block.iron_door.open"), out);
		assertTrue(out.contains("[block] 2 64 2 cctvcraft:chain_fence_gate_open["), out);
		out = host.run("use 2 64 2 north", "block 2 64 2");
		assertTrue(out.contains("[sound] minecraft:block.iron_door.close"), out);
		assertTrue(out.contains("[block] 2 64 2 cctvcraft:chain_fence_gate["), out);
		// Placing the double gate bottom at 5 64 2 puts its top half at 5 65 2, and breaking the
		// top clears both cells.
		out = host.run("place 5 64 2 cctvcraft:dobule_chain_fence_gate_bottom", "block 5 65 2", "break 5 65 2", "block 5 64 2", "block 5 65 2");
		assertTrue(out.contains("[block] 5 65 2 cctvcraft:double_chain_fence_gate_top["), out);
		assertTrue(out.contains("[block] 5 64 2 minecraft:air") && out.contains("[block] 5 65 2 minecraft:air"), out);
	}

	@Test
	void gateRightClickedFromTheOtherSideOpensAwayFromThePlayer() {
		// Opened from the north, the gate faces south. Closed and then opened from the south, it
		// faces north, away from the player.
		assertTrue(host.run("place 2 64 2 cctvcraft:chain_fence_gate", "use 2 64 2 north", "block 2 64 2").contains("chain_fence_gate_open[facing=south]"));
		String out = host.run("use 2 64 2 north", "use 2 64 2 south", "block 2 64 2");
		assertTrue(out.contains("[block] 2 64 2 cctvcraft:chain_fence_gate_open[facing=north]"), out);
	}

	// E3
	@Test
	void barbedWireHurtsALivingEntityThatMoves() {
		// After 20 ticks the pig reads 18 health, and moving it to 5.3 64 5.3 costs 2 more within
		// a tick.
		host.run("place 5 64 5 cctvcraft:barbed_wire", "summon minecraft:pig 5.5 64 5.5", "tick 20");
		assertTrue(host.run("entities").contains("minecraft:pig at 5.5 64.0 5.5 health 18.0"));
		String out = host.run("move 0 5.3 64 5.3", "tick 1", "entities");
		assertTrue(out.contains("health 16.0"), out);
	}

	@Test
	void barbedWireLeavesAStillEntityAlone() {
		// The whole entity output after one tick must equal the output 40 ticks later, so any
		// change to the pig fails.
		host.run("place 5 64 5 cctvcraft:barbed_wire", "summon minecraft:pig 5.5 64 5.5", "tick 1");
		String before = host.run("entities");
		assertEquals(before, host.run("tick 40", "entities"));
	}

	// E4
	@Test
	void electricChainFenceGivesTheDamageEffectWhichHurts() {
		// Right after the fence is placed the player has the damage effect. After moving to 3 64 3
		// and waiting 30 ticks, the player reads 18 health and the effect is gone.
		String out = host.run("place 0 64 0 cctvcraft:electric_chain_fence", "tick 1", "player");
		assertTrue(out.contains("[player] effect cctvcraft:electric_chain_fence_damage"), out);
		host.run("tp 3 64 3", "tick 30");
		assertTrue(health().endsWith("health 18.0"), health());
		assertFalse(host.run("player").contains("effect cctvcraft:electric_chain_fence_damage"));
	}

	// F1
	@Test
	void nameUsbScreenNamesTheStickAndTheStickNamesTheBlock() {
		// Typing into box 0 and clicking button 0 stores the name in both the stick's tag and its
		// display name.
		String out = host.run("give cctvcraft:name_usb", "place 2 64 2 cctvcraft:monitor", "use 2 64 2", "type 0 Gate One", "click 0", "inventory");
		assertTrue(out.contains("[screen] opened NameUsbScreen"), out);
		assertTrue(out.contains("cctvcraft:name_usb x1 \"§fGate One\" {Name:\"Gate One\""), out);
		// A sneaking use writes the name into the monitor's data. A plain use then opens the
		// monitor's screen, whose box 0 shows the name three ticks later.
		out = host.run("sneak on", "use 2 64 2", "block 2 64 2", "sneak off", "use 2 64 2", "tick 3", "screen");
		assertTrue(out.contains("Name:\"Gate One\"}"), out);
		assertTrue(out.contains("box 0 \"Gate One\""), out);
	}

	// F2: nothing in the code opens the member editor; the test opens it as the game would, then uses its buttons
	@Test
	void memberEditorAddsRemovesAndListsMembers() {
		host.run("place 2 64 2 cctvcraft:monitor");
		BlockPos pos = new BlockPos(2, 64, 2);
		// The provider supplies a title component and builds the menu from a buffer holding only
		// the block position, the same position that is passed to openScreen.
		NetworkHooks.openScreen(Sides.serverPlayer(), new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_("MemberEditor");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				return new MemberEditorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			}
		}, pos);
		// With no box checked, button 0 adds the typed name to Members. With check 1 ticked it
		// adds to Admins, and the block data then holds both lists.
		String out = host.run("type 0 Steve", "click 0", "type 0 Alex", "check 1", "click 0", "block 2 64 2");
		assertTrue(out.contains("Steve §fadded to Members") && out.contains("Alex §fadded to Admins"), out);
		assertTrue(out.contains("Members:\"Steve\"") && out.contains("Admins:\"Alex\""), out);
		// Ticking check 0 turns button 0 into a remove, which leaves Admins as an empty string.
		out = host.run("check 0", "click 0", "block 2 64 2");
		assertTrue(out.contains("Alex §fremoved from Admins") && out.contains("Admins:\"\""), out);
		// Button 1 prints the members to chat and closes the screen.
		out = host.run("click 1", "screen");
		assertTrue(out.contains("[chat] Steve") && out.contains("[screen] none"), out);
	}

	// F3
	@Test
	void screwdriverSoundsOnTheUseBeforeItBreaks() {
		// Starting from Damage 248, the first use must not break the screwdriver, and the second
		// must break it and empty slot 0.
		String out = host.run("give cctvcraft:screwdriver 1 {Damage:248}", "use 0 63 0");
		assertFalse(out.contains("entity.item.break"), out);
		out = host.run("use 0 63 0", "inventory");
		assertTrue(out.contains("[sound] minecraft:entity.item.break"), out);
		assertTrue(out.contains("*0 empty"), out);
	}

	// F4
	@Test
	void craftingSmeltingAndPickingUpIngredientsUnlockTheirRecipes() {
		// Crafting, smelting and picking up each unlock a different recipe.
		String out = host.run("craft cctvcraft:lense", "smelt cctvcraft:antenna", "pickup cctvcraft:display", "player");
		assertTrue(out.contains("[player] knows recipe cctvcraft:camera_block_crafting"), out);
		assertTrue(out.contains("[player] knows recipe cctvcraft:remote_crafting"), out);
		assertTrue(out.contains("[player] knows recipe cctvcraft:monitor_crafting"), out);
	}

	@Test
	void unlockGrantsNothingTwiceAndNothingForAnUntaggedItem() {
		// Once the lense recipe is known, crafting the lense again prints no recipe line, and
		// neither does crafting or picking up a screwdriver.
		assertTrue(host.run("craft cctvcraft:lense").contains("[recipe] unlocked"));
		String out = host.run("craft cctvcraft:lense", "craft cctvcraft:screwdriver", "pickup cctvcraft:screwdriver");
		assertFalse(out.contains("[recipe]"), out);
	}

	// F5
	@Test
	void particleTypesAreRegisteredWithProviders() {
		String out = host.run("registry particle_type", "registry particle");
		// Each of the three particles needs both a registered type and a provider.
		for (String name : new String[]{"success", "warning", "error"}) {
			assertTrue(out.contains("[registry] particle_type cctvcraft:" + name + "_particle"), out);
			assertTrue(out.contains("[registry] particle provider cctvcraft:" + name + "_particle"), out);
		}
	}

	// F6
	@Test
	void aluminumOreFeatureIsRegistered() {
		String out = host.run("registry worldgen/feature");
		assertTrue(out.contains("[registry] worldgen/feature cctvcraft:aluminum_ore"), out);
	}
}
