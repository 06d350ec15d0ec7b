/*
 * Tests alerts: watched ids in Log_Placing and Log_Breaking, and commands typed by non-ops, send
 * numbered alerts to the ops online and the log, and /al with a number teleports an op to where
 * the player stood. Further cases cover malformed id lists, the op list through joins, quits, op
 * and deop, the range of alert numbers, password masking and console-only alerts.
 */
package me.Lordevex.warning;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.Lordevex.Host;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class WarningTest extends Host {

	@Test
	void watchedBlockAlertsOpsAndAlNumberTeleportsWhereItHappened() throws Exception {
		settings("Log_Placing", "200,49");
		Player olga = join("Olga", true);
		join("Bob", false);
		// Bob places at x 8 while standing at x 7, so the teleport to x 7 shows the alert keeps
		// the player's spot, not the block's.
		run("place Bob 200 9 64 9", "move Bob 7 64 7", "place Bob 49 8 64 8");
		assertFalse(said(olga).contains("ID not Found"), said(olga));
		Matcher m = Pattern.compile("\\[(\\d+)\\] Detected Obsidian placing by: Bob").matcher(said(olga));
		assertTrue(m.find(), said(olga));
		assertTrue(logged().contains("Detected Obsidian placing by: Bob"));
		run("chat Olga /al " + m.group(1));
		assertEquals(7, olga.getLocation().getX());
		assertTrue(said(olga).endsWith("Teleporting to Bob (log [" + m.group(1) + "])"));
		run("chat Olga /al 1");
		assertTrue(said(olga).endsWith("The warning #1 doesn't exist!!!"));
	}

	@Test
	void idListsMayHoldSpacesAndMoreIdsThanFitAndMayBeMissing() throws Exception {
		// Two ids with a space after the comma, then 120 more entries; reading must not fail nor
		// lose the ids at the head.
		StringBuilder ids = new StringBuilder("49, 46");
		for (int i = 0; i < 120; i++)
			ids.append(",1");
		write("Log_Placing", ids.toString());
		Path dat = Path.of("plugins/Alerter/Alerter.dat");
		// Removes the Log_Breaking key from the data file, so the reload must cope with it absent
		// and then raise no breaking alerts.
		Files.write(dat, Files.readAllLines(dat).stream().filter(l -> !l.startsWith("Log_Breaking")).toList());
		run("console reload");
		Player olga = join("Olga", true);
		join("Bob", false);
		run("place Bob 46 3 64 3", "break Bob 3 64 3");
		assertTrue(said(olga).contains("Detected TNT placing by: Bob"));
		assertFalse(said(olga).contains("destroy"));
		assertFalse(console().contains("(error"));
	}

	@Test
	void opListKeepsToItsSlotsAndLosesWhoQuitsAfterADeop() {
		// 31 rounds of an op joining, being deopped and quitting must not use up slots, so that 32
		// ops can join afterwards and the first still gets alerts.
		for (int i = 0; i < 31; i++)
			run("join Eve op", "console deop Eve", "quit Eve");
		Player first = join("Op0", true);
		for (int i = 1; i < 32; i++)
			join("Op" + i, true);
		join("Bob", false);
		run("chat Bob /x");
		assertTrue(said(first).contains("Bob use a command: /x"));
		assertFalse(console().contains("(error"));
	}

	@Test
	void alertNumbersPastTheRingAreRefused() {
		Player olga = join("Olga", true);
		join("Bob", false);
		for (int i = 0; i < 33; i++)
			run("chat Bob /x");
		run("chat Olga /al 31");
		assertTrue(said(olga).endsWith("The warning #31 doesn't exist!!!"));
	}

	@Test
	void bucketsAndBreakingWatchedBlocksAlert() throws Exception {
		settings("Log_Placing", "8", "Log_Breaking", "49");
		Player olga = join("Olga", true);
		join("Bob", false);
		// Filling a bucket at watched obsidian counts as destroying it, as breaking does, hence
		// two destroy alerts.
		run("empty Bob 326 3 64 3", "place Olga 49 4 64 4", "fill Bob 4 64 4", "place Olga 49 5 64 5", "break Bob 5 64 5");
		assertTrue(said(olga).contains("Detected Water placing by: Bob"));
		assertEquals(2, count(said(olga), "Detected Obsidian destroy caused by: Bob"));
	}

	@Test
	void commandAlertsMaskPasswordsAndCanStayOnTheConsole() throws Exception {
		Player olga = join("Olga", true);
		join("Bob", false);
		run("chat Bob /login secret", "chat Bob /REGISTER abc abc", "chat Olga /al list");
		// Each argument is masked as one star per character, spaces included, so "abc abc" gives
		// seven; the command name is lowercased.
		assertTrue(said(olga).contains("Bob use a command: /login ******"));
		assertTrue(said(olga).contains("Bob use a command: /register *******"));
		assertFalse(said(olga).contains("secret"));
		// Olga is an op, and her own commands raise no alert.
		assertFalse(said(olga).contains("Olga use a command"));
		settings("Alert_only_console", "true");
		run("chat Bob /al help");
		assertFalse(said(olga).contains("Bob use a command: /al help"));
		assertTrue(logged().contains("Bob use a command: /al help"));
	}

	@Test
	void opListFollowsJoinsQuitsOpAndDeop() throws Exception {
		Player olga = join("Olga", true);
		Player carl = join("Carl", false);
		join("Bob", false);
		run("chat Olga /op Carl", "chat Bob /one");
		assertTrue(said(carl).contains("Bob use a command: /one"));
		run("chat Olga /deop Carl", "chat Bob /two", "quit Olga", "chat Bob /three");
		assertFalse(said(carl).contains("/two"));
		assertFalse(said(olga).contains("/three"));
		Player olga2 = join("Olga", true);
		run("chat Bob /four");
		assertTrue(said(olga2).contains("Bob use a command: /four"));
	}
}
