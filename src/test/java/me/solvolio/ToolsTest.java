/*
 * Exercises each staff tool two ways, through its slash command and through the matching hotbar
 * item, which is used by holding a slot and right-clicking. "hold N" selects slot N-1, so hold 1
 * is the freeze tool in slot 0 and hold 9 is the Xray Finder in slot 8. Checks read the events and
 * messages the server prints.
 */
package me.solvolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Jobs 6 to 12, 17 and 21: the staff tools, each through its command and its staff-mode tool. */
class ToolsTest extends ServerTest {

	/** Alice is staff in staff mode; Bob is a player. */
	private void staffAndPlayer() {
		run("join Alice op", "join Bob", "Alice /staffmode");
	}

	@Test
	void freezeCommandAndToolToggleAFreeze() {
		staffAndPlayer();
		// The freeze is a toggle: /freeze freezes Bob and blocks his moves, then the tool in slot
		// 1 unfreezes him, and after that he can move again.
		assertTrue(run("Alice /freeze Bob").contains("[Bob] You have been frozen by: Alice"));
		assertTrue(run("Bob move 5 5 5").contains("Bob cannot move"));
		run("Alice hold 1");
		assertTrue(run("Alice rightclick Bob").contains("[Bob] You have been unfrozen!"));
		assertTrue(run("Bob move 5 5 5").contains("Bob moved to 5.00 5.00 5.00"));
		assertTrue(run("Bob /freeze Alice").contains("[Bob] You don't have permission!"));
	}

	@Test
	void inspectShowsInventoryAndEffectsAndLetsNothingOut() {
		staffAndPlayer();
		run("Bob give DIAMOND_SWORD", "Bob effect SPEED");
		String menu = run("Alice /inspect Bob");
		assertTrue(menu.contains("Alice opened \"Inspect Bob\" | 0: DIAMOND_SWORD"));
		// The potion effects are listed on an item in slot 53, the last slot of the 54-slot view.
		assertTrue(menu.contains("53: POTION \"Potion Effects\" [SPEED]"));
		assertFalse(run("Alice click 0").contains("took"));
		run("Alice hold 3");
		// Hold 3 is the inspect tool, which opens the same view as /inspect.
		assertTrue(run("Alice rightclick Bob").contains("Alice opened \"Inspect Bob\""));
	}

	@Test
	void lookupShowsIpLocationNotesAndNames() {
		staffAndPlayer();
		// Bob moves, quits and rejoins as Bobby. The location printed is his rejoin position, not
		// the earlier move, and the name list holds both names.
		run("Bob move 1 2 3", "quit Bob", "join Bobby was Bob", "Alice hold 4");
		String info = run("Alice rightclick Bobby");
		assertTrue(info.contains("[Alice] IP Address: 127.0.0.1"));
		assertTrue(info.contains("[Alice] Location: X: 0.00, Y: 64.00, Z: 0.00"));
		// The note count line carries a click action that runs /notes for the player.
		assertTrue(info.contains("Bobby has 0 notes! Click to view! (click: /notes Bobby)"));
		assertTrue(info.contains("[Alice] Previous Names: Bob, Bobby"));
		assertTrue(run("Alice /lookup Bobby").contains("[Alice] Info on Bobby"));
	}

	@Test
	void vanishHidesFromAllAndLaterJoinsUntilToggledOrQuit() {
		staffAndPlayer();
		assertTrue(run("Alice /vanish").contains("Alice is hidden from Bob"));
		// Vanish also hides Alice from players who join afterwards, and toggling it off shows her
		// to every online player.
		assertTrue(run("join Carol").contains("Alice is hidden from Carol"));
		String out = run("Alice /vanish");
		assertTrue(out.contains("Alice is shown to Bob") && out.contains("Alice is shown to Carol"));

		run("Alice /vanish");
		// Quitting while vanished shows Alice again and drops her from the list, so a later join
		// hides nobody.
		assertTrue(run("quit Alice").contains("Alice is shown to Bob"));
		assertFalse(run("join Dave").contains("hidden"));
	}

	@Test
	void cpsTestCountsClicksAndReportsAfter200Ticks() {
		staffAndPlayer();
		assertTrue(run("Alice /cps Bob").contains("A CPS Test has been started on Bob..."));
		// Three left clicks plus a right click on Alice make 4 clicks. The result comes only at
		// tick 200: 4 clicks / 10 s = 0.4.
		run("Bob leftclick", "Bob leftclick", "Bob leftclick", "Bob rightclick Alice");
		assertTrue(run("tick 199").isEmpty());
		assertTrue(run("tick 1").contains("[Alice] Bob clicked 0.4 times per second (4.0 clicks in all)"));
	}

	@Test
	void cpsTestIsRefusedWhileTheTargetIsUnderTest() {
		staffAndPlayer();
		run("Alice hold 5", "Alice rightclick Bob");
		// Hold 5 is the CPS tool. While its test runs, the command is refused, and after 200 ticks
		// the target is free again.
		assertTrue(run("Alice /cpstest Bob").contains("[Alice] Bob is already being tested. Try again later!"));
		run("tick 200");
		assertTrue(run("Alice /cpstest Bob").contains("A CPS Test has been started"));
	}

	@Test
	void randomTeleportGoesToAnotherPlayerOrSaysNoneWasFound() {
		run("join Alice op", "Alice /staffmode", "Alice hold 2");
		// With nobody else online, the random teleport tool reports that no player was found.
		assertTrue(run("Alice rightclick").contains("[Alice] No player found! Try again once another player joins!"));
		run("join Bob", "Bob move 7 70 7");
		assertTrue(run("Alice /rtp").contains("Alice teleported to Bob at 7.00 70.00 7.00"));
	}

	@Test
	void xrayFinderGoesToAnotherPlayerBelowY20() {
		staffAndPlayer();
		run("Alice hold 9");
		// Bob at his spawn height is not below Y 20; once he moves to Y 12, /xfinder finds him.
		assertTrue(run("Alice rightclick").contains("[Alice] No player found under Y =20! Try again later!"));
		run("Bob move 3 12 3");
		assertTrue(run("Alice /xfinder").contains("Alice teleported to Bob at 3.00 12.00 3.00"));
	}

	@Test
	void xrayFinderBelowY20ItselfDoesNotCountTheCaller() {
		staffAndPlayer();
		run("Alice move 0 5 0");
		// The caller is never a candidate, even when she is below Y 20 herself.
		assertTrue(run("Alice /xrayfinder").contains("[Alice] No player found under Y =20! Try again later!"));
	}

	@Test
	void xrayFinderNeverChoosesAPlayerAtY20() {
		staffAndPlayer();
		// Bob at exactly Y 20 must be excluded, so the limit is strictly below 20. Twenty tries
		// make it unlikely that a random pick could land on Carol every time by chance.
		run("join Carol", "Bob move 0 20 0", "Carol move 5 10 5");
		for (int i = 0; i < 20; i++) {
			assertTrue(run("Alice /xfinder").contains("Alice teleported to Carol"));
		}
	}

	@Test
	void toolsPassOverAnEmptyHandAndAnItemWithoutName() {
		staffAndPlayer();
		// Hold 8 is an empty hotbar slot, and plain stone has no display name. Right-clicks with
		// either must not make a listener throw.
		assertFalse(run("Alice hold 8", "Alice rightclick", "Alice rightclick Bob").contains("Could not pass event"));
		assertFalse(run("Alice give STONE", "Alice hold 6", "Alice rightclick", "Alice rightclick Bob").contains("Could not pass event"));
	}

	@Test
	void mountMakesTheSenderRideThePlayer() {
		staffAndPlayer();
		assertTrue(run("Alice /mount Bob").contains("Alice now rides Bob"));
		assertTrue(run("show Bob").contains("passenger Alice"));
	}

	@Test
	void checkChestShowsContentsToStaffOnlyAndLetsNothingOut() {
		staffAndPlayer();
		run("chest 1 1 1 DIAMOND STONE");
		// Staff in staff mode get a copy titled "Check Chest" and can take nothing from it. Bob,
		// who is not in staff mode, opens the real chest, and taking the diamond is the only event
		// printed.
		assertTrue(run("Alice rightclick 1 1 1").contains("Alice opened \"Check Chest\" | 0: DIAMOND | 1: STONE"));
		assertFalse(run("Alice click 0").contains("took"));
		assertTrue(run("Bob rightclick 1 1 1").contains("Bob opened \"Chest\""));
		assertEquals("* Bob took DIAMOND from Chest", run("Bob click 0").trim());
	}
}
