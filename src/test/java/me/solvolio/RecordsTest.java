/*
 * Checks reports, warnings, resets, alerts, notes and bans end to end by sending console lines to
 * a server, then reading the printed output and each player's YAML file from disk. ServerTest
 * gives every test its own temporary folder. Messages are matched by the recipient's name in
 * brackets, so "[Alice] ..." means Alice received that line.
 */
package me.solvolio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

/** Jobs 13 to 16 and 18 to 20: reports, warnings, resets, alerts, notes and bans in the player files. */
class RecordsTest extends ServerTest {

	@Test
	void reportCountsAndAlertsStaffOnly() {
		// "op" makes Alice an operator and so the only staff member here. The alert must reach her
		// but not the reported player Carol.
		run("join Alice op", "join Bob", "join Carol");
		String out = run("Bob /report Carol flying around");
		assertTrue(out.contains("[Alice] [Report] Bob reported Carol for: flying around"));
		assertFalse(out.contains("[Carol]"));
		// Reports.total counts reports filed against Carol, so one report gives 1.
		assertEquals(1, playerFile("Carol").getInt("Reports.total"));
		assertTrue(run("Alice /reports").contains("0: WOOL:9 \"Carol\" [Submitted By: Bob, Reason: flying around]"));
	}

	@Test
	void confirmCountsAndDenyDropsTheReport() {
		run("join Alice op", "join Bob", "Alice give STONE", "Bob /report Alice spam", "Alice /reports");
		// The menu has 54 slots, numbered 0 to 53, so click 54 falls just outside it, and slot 27
		// of the confirm menu holds nothing. Neither click may make the listener throw, which
		// Bukkit reports as "Could not pass event".
		assertFalse(run("Alice click 54").contains("Could not pass event"));
		assertTrue(run("Alice click 0").contains("opened \"Confirm Report\" | 4: DIAMOND \"Alice\" [spam]"));
		assertFalse(run("Alice click 27").contains("Could not pass event"));
		// In the confirm menu, slot 10 accepts and raises Reports.confirmed. Slot 16 denies and
		// leaves the count at 1. Both take the report off the list.
		assertTrue(run("Alice click 10").contains("[Alice] Report Accepted"));
		assertEquals(1, playerFile("Alice").getInt("Reports.confirmed"));
		assertFalse(run("Alice /reports").contains("WOOL"));

		run("Bob /report Alice spam", "Alice /reports", "Alice click 0");
		assertTrue(run("Alice click 16").contains("[Alice] Report Denied"));
		assertEquals(1, playerFile("Alice").getInt("Reports.confirmed"));
		assertFalse(run("Alice /reports").contains("WOOL"));
	}

	@Test
	void reviewingTakesOffTheChosenReportNotTheNewest() {
		run("join Alice op", "join Bob", "join Carol", "Bob /report Carol aimbot", "Bob /report Alice spam");
		// Carol's report is filed first and so sits in slot 0. Accepting it must remove hers, and
		// Alice's report then moves up into slot 0.
		run("Alice /reports", "Alice click 0", "Alice click 10");
		String left = run("Alice /reports");
		assertFalse(left.contains("\"Carol\""));
		assertTrue(left.contains("0: WOOL:9 \"Alice\""));
	}

	@Test
	void staffReviewingAtOnceEachConfirmTheirOwnChoiceAlsoOfAnOfflinePlayer() {
		run("join Alice op", "join Carol op", "join Bob", "join Dave", "Bob /report Dave aimbot", "Bob /report Carol spam");
		// Both staff open the menu before either acts. Alice picks slot 0 (Dave, who has already
		// quit), and Carol picks slot 1 (the report on herself). Only Alice accepts, so Dave's
		// offline file gets 1 and Carol's stays at 0.
		run("quit Dave", "Alice /reports", "Carol /reports", "Alice click 0", "Carol click 1", "Alice click 10");
		assertEquals(1, playerFile("Dave").getInt("Reports.confirmed"));
		assertEquals(0, playerFile("Carol").getInt("Reports.confirmed"));
		assertTrue(run("Alice /reports").contains("0: WOOL:9 \"Carol\""));
	}

	@Test
	void warnRecordsAndTellsStaffAndThePlayerAlsoOffline() {
		run("join Alice op", "join Bob");
		String out = run("Alice /warn Bob bad language");
		assertTrue(out.contains("[Alice] [Warn] Alice warned Bob for: bad language"));
		assertTrue(out.contains("[Bob] You have been warned by Alice for: bad language"));
		// Each warning is stored as "reason :: Warned By: sender".
		assertEquals(Arrays.asList("bad language :: Warned By: Alice"), playerFile("Bob").getStringList("Warns"));

		// Zed has never joined and the sender is the console, yet a file is still written under
		// his name, with CONSOLE as the warner.
		assertTrue(run("console /warn Zed griefing").contains("[Alice] [Warn] CONSOLE warned Zed for: griefing"));
		assertEquals(Arrays.asList("griefing :: Warned By: CONSOLE"), playerFile("Zed").getStringList("Warns"));
	}

	@Test
	void resetMakesTheFileAnew() {
		run("join Alice op", "join Bob", "Alice /addnote Bob a note", "Alice /warn Bob spam");
		// The reset wipes the note and the warning, and the new file keeps only the default name
		// list.
		run("Alice /reset Bob");
		FileConfiguration file = playerFile("Bob");
		assertEquals(Collections.emptyList(), file.getStringList("Notes"));
		assertEquals(Collections.emptyList(), file.getStringList("Warns"));
		assertEquals(Arrays.asList("Bob"), file.getStringList("Names"));
	}

	@Test
	void alertsToggleWhoHearsOfDiamondOre() {
		// Two ores are placed so that each break is a separate event: one with alerts off, one
		// with them on.
		run("join Alice op", "join Bob", "setblock 0 10 0 DIAMOND_ORE", "setblock 0 11 0 DIAMOND_ORE");
		assertFalse(run("Bob break 0 10 0").contains("[Alice]"));
		run("Alice /alerts");
		assertTrue(playerFile("Alice").getBoolean("SeeAlerts"));
		assertTrue(run("Bob break 0 11 0").contains("[Alice] Bob just mined a diamond!"));
		run("Alice /alerts");
		assertFalse(playerFile("Alice").getBoolean("SeeAlerts"));
	}

	@Test
	void notesShowTenAndCountTheRest() {
		run("join Alice op", "join Bob");
		for (int i = 1; i <= 12; i++) {
			run("Alice /addnote Bob note " + i);
		}
		assertEquals(12, playerFile("Bob").getStringList("Notes").size());
		String notes = run("Alice /notes Bob");
		// Of the 12 notes, /notes prints the first ten and then counts the rest, 12 - 10 = 2. The
		// output is the same once Bob is offline.
		assertTrue(notes.contains("[Alice] note 10\n[Alice] And 2 more..."));
		assertFalse(notes.contains("note 11"));
		assertTrue(run("quit Bob", "Alice /notes Bob").contains("[Alice] note 10\n[Alice] And 2 more..."));
		assertTrue(run("Alice /notes").contains("[Alice] Usage: /notes <Player>"));
	}

	@Test
	void banKicksBroadcastsAndRefusesLoginWithReasonAndLength() {
		run("join Alice op", "join Bob");
		// "#2m" is read as a length of 2 minutes. The words after it are the reason, which appears
		// in the kick, the broadcast and the refused login.
		String out = run("Alice /ban Bob #2m cheating");
		assertTrue(out.contains("Bob was kicked: Banned for: cheating"));
		assertTrue(out.contains("[console] Bob has been banned by Alice for cheating"));
		assertTrue(run("join Bob").contains("Bob could not log in: Banned for: cheating\nBan Length: 2 Minutes"));
	}

	@Test
	void banWithoutLengthHoldsForGoodAlsoOffline() {
		// With no reason and no length, the default reason is used and BanLength is "Forever". A
		// second join is refused again.
		run("console /ban Zed");
		assertEquals("Forever", playerFile("Zed").getString("BanLength"));
		assertTrue(run("join Zed").contains("Zed could not log in: Banned for: The Ban hammer has spoken!"));
		assertTrue(run("join Zed").contains("could not log in"));
	}

	@Test
	void banWithLengthLiftsOnceRunOut() throws InterruptedException {
		// "#1s" lasts one second. After a 1.1 s wait the join succeeds, and BanReason is gone from
		// the file.
		run("console /ban Zed #1s");
		assertTrue(run("join Zed").contains("could not log in"));
		Thread.sleep(1100);
		assertTrue(run("join Zed").contains("* Zed joined"));
		assertEquals(null, playerFile("Zed").get("BanReason"));
	}
}
