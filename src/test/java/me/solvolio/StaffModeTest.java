/*
 * Checks start-up, player files, staff mode, staff chat and clear chat by sending console lines
 * and reading what is printed and written. Each test runs in its own folder from ServerTest.
 */
package me.solvolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

/** Jobs 1 to 5: enabling, player files, staff mode, staff chat and clear chat. */
class StaffModeTest extends ServerTest {

	@Test
	void enableWritesConfigAndBindsEveryCommandAndStopRestoresStaff() throws Exception {
		File data = new File(folder, "plugins/StaffMode");
		FileConfiguration config = YamlConfiguration.loadConfiguration(new File(data, "config.yml"));
		// Enabling must write config.yml, with 278 as the expected item id, and create the
		// UserData folder for player files.
		assertEquals(278, config.getInt("XrayFinderObject.ItemID"));
		assertTrue(new File(data, "UserData").isDirectory());

		run("join Carol op");
		Map<String, Object> plugin = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		// Every command declared in plugin.yml is run by an operator with no arguments, and each
		// must print something. A command with no executor or no reply fails with its own name in
		// the message.
		for (Object command : ((Map<?, ?>) plugin.get("commands")).keySet()) {
			assertFalse(run("Carol /" + command).trim().isEmpty(), "/" + command + " answers nothing");
		}
		run("join Alice op", "Alice /staffmode");
		// Stopping the server while Alice is in staff mode must take her out of it and tell her.
		assertTrue(run("stop").contains("[Alice] StaffMode Disabled."));
	}

	@Test
	void firstJoinCreatesFileAndRenameAddsName() {
		run("join Alice");
		FileConfiguration file = playerFile("Alice");
		assertEquals(Arrays.asList("Alice"), file.getStringList("Names"));
		assertEquals(0, file.getInt("Reports.total"));
		assertFalse(file.getBoolean("SeeAlerts"));

		// "was Alice" rejoins under a new name with the same identity, so the file found through
		// Alice's uuid gains "Alicia" as a second name.
		run("quit Alice", "join Alicia was Alice");
		assertEquals(Arrays.asList("Alice", "Alicia"), playerFile("Alice").getStringList("Names"));
	}

	@Test
	void staffModeGivesToolsAndFlightThenGivesInventoryBack() {
		run("join Alice op", "Alice give DIAMOND 3");
		// Entering staff mode swaps the three diamonds for tools, with the freeze tool in slot 0
		// and the Xray Finder in slot 8, and turns on flight. Leaving gives the diamonds back and
		// removes both tools and flight.
		String shown = run("Alice /staffmode", "show Alice");
		assertTrue(shown.contains("flying"));
		assertTrue(shown.contains("0: PACKED_ICE \"Freeze\" [Right click a player to freeze them]"));
		assertTrue(shown.contains("8: DIAMOND_PICKAXE \"Xray Finder\""));
		assertFalse(shown.contains("DIAMOND x3"));

		shown = run("Alice /staffmode", "show Alice");
		assertTrue(shown.contains("[Alice] StaffMode Disabled."));
		assertTrue(shown.contains("0: DIAMOND x3"));
		assertFalse(shown.contains("flying") || shown.contains("Freeze"));
	}

	@Test
	void helpListsCommandsAndNeedsNoPermission() {
		run("join Bob");
		String help = run("Bob /staffmode help");
		assertTrue(help.contains("[Bob] /xfinder : Teleport to a random player below Y =20!"));
		assertFalse(help.contains("permission"));
		// Help needs no permission, but /staffmode alone does.
		assertTrue(run("Bob /staffmode").contains("[Bob] You don't have permission!"));
	}

	@Test
	void inStaffModeNothingIsPlacedMovedOrDroppedAndQuittingLeaves() {
		run("join Alice op", "Alice give STONE", "Alice /staffmode", "Alice hold 1");
		// "hold 1" selects the first hotbar slot. No place, drop or take event may appear, and
		// slot 0 must still hold the freeze tool.
		String out = run("Alice place 1 1 1", "Alice drop", "Alice click 0", "show Alice");
		assertFalse(out.contains("placed") || out.contains("dropped") || out.contains("took"));
		assertTrue(out.contains("0: PACKED_ICE"));

		// Quitting ends staff mode, so Alice gets "Enabled" rather than "Disabled" on her next
		// /staffmode.
		assertTrue(run("quit Alice").contains("[Alice] StaffMode Disabled."));
		assertTrue(run("join Alice op", "Alice /staffmode").contains("StaffMode Enabled."));
	}

	@Test
	void staffChatMessageAndToggleReachOnlyStaff() {
		run("join Alice op", "join Bob");
		String out = run("Alice /sc meeting now");
		assertTrue(out.contains("[Alice] [Staff] Alice: meeting now"));
		assertFalse(out.contains("[Bob]"));

		// /staffchat toggles, so Alice's plain chat goes to staff only until a second toggle makes
		// it public again.
		run("Alice /staffchat");
		out = run("Alice chat secret");
		assertTrue(out.contains("[Alice] [Staff] Alice: secret"));
		assertFalse(out.contains("[Bob]"));
		run("Alice /staffchat");
		assertTrue(run("Alice chat hello").contains("[Bob] <Alice> hello"));
	}

	@Test
	void clearChatFloodsAllButBypassHolders() {
		run("join Alice op", "join Bob");
		String out = run("Alice /cc");
		// Splitting on the blank line and subtracting one counts its occurrences: Bob gets 101
		// blank lines, while Alice, an operator, gets just 1.
		assertEquals(101, out.split("\\[Bob\\] \\n", -1).length - 1);
		assertEquals(1, out.split("\\[Alice\\] \\n", -1).length - 1);
		assertTrue(out.contains("[Bob] Chat Cleared By: Alice"));
		assertTrue(run("Bob /clearchat").contains("[Bob] You don't have permission!"));
	}
}
