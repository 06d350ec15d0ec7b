/*
 * Drives object locking through scripted player actions: a [Private] sign, in any case, put beside
 * a chest, door, furnace, dispenser, lever or trapdoor is rewritten with its owner and locks that
 * object. Others are refused with a message naming the object, while the owner, names or groups on
 * the sign and ops pass, and Protect_object false turns it off.
 */
package me.Lordevex.object;

import static org.junit.jupiter.api.Assertions.*;

import me.Lordevex.Host;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ProtectObjectTest extends Host {

	/**
	 * Asserts whether the reply to one scripted line reports a cancel; the line itself serves as
	 * the failure message.
	 */
	private void cancelled(String line, boolean yes) {
		assertEquals(yes, does(line).contains("cancelled)"), line);
	}

	@Test
	void privateSignLocksDoubleChestToOwnerAndListedNamesAndOpsBypass() {
		Player bob = join("Bob", false), cal = join("Cal", false), eve = join("Eve", false), op = join("Op", true);
		// Two chests side by side form a double chest; the sign touches only the one at z 10, yet
		// both halves are locked below.
		run("place Bob 54 10 64 10", "place Bob 54 10 64 11", "sign Bob 9 64 10 [private]||Cal|");
		// The sign becomes a wall sign (68) with [Private] capitalised; the owner's name fills the
		// empty second line and Cal stays on the third.
		assertTrue(does("look 9 64 10").contains("(block 68 data 4 lines [Private]|Bob|Cal|)"));
		assertTrue(said(bob).contains("You have lock this Chest"));
		cancelled("right Eve 10 64 10", true);
		cancelled("right Eve 10 64 11", true);
		assertTrue(said(eve).contains("You don't have permissions to open this chest"));
		cancelled("right Bob 10 64 11", false);
		cancelled("right Cal 10 64 10", false);
		cancelled("right Op 10 64 10", false);
		assertTrue(said(op).contains("You have bypass the protection of this Chest"));
		// The owner and listed players pass silently; only the op is told of a bypass.
		assertFalse(said(bob).contains("bypass") || said(cal).contains("bypass"));
		cancelled("break Eve 10 64 10", true);
		cancelled("break Eve 9 64 10", true);
		assertTrue(said(eve).contains("You don't have permissions to destroy this chest"));
		assertTrue(said(eve).contains("You don't have permissions to destroy this sign"));
		cancelled("break Bob 10 64 10", false);
		cancelled("break Bob 9 64 10", false);
		run("chat Eve /al private");
		assertTrue(said(eve).contains("Private help"));
	}

	@Test
	void secondSignOnALockedChestAndSignBesideNothingShowErrors() {
		join("Bob", false);
		run("place Bob 54 10 64 10", "sign Bob 9 64 10 [Private]", "sign Bob 11 64 10 [Private]", "sign Bob 30 64 30 [PRIVATE]");
		// A second sign on a locked chest, and a sign with nothing beside it, stay sign posts (63)
		// with their text replaced by an error instead of locking.
		assertTrue(does("look 11 64 10").contains("(block 63 data 0 lines [?]| |Other sign|FOUND)"));
		assertTrue(does("look 30 64 30").contains("(block 63 data 0 lines [?]| |No object to|protect found)"));
		cancelled("right Bob 10 64 10", false);
	}

	@Test
	void lockedDoorsGuardBothHalvesAndTheBlockUnderAndIronDoorOpensForOwner() {
		Player eve = join("Eve", false);
		join("Bob", false);
		// The door's two blocks at y 64 and 65 stand on the block at y 63, which the lock also
		// guards.
		run("place Bob 1 20 63 20", "place Bob 64 20 64 20", "place Bob 64 20 65 20", "sign Bob 19 64 20 [Private]");
		assertTrue(does("look 19 64 20").contains("(block 68 data 4 lines [Private]|Bob||)"));
		cancelled("break Eve 20 63 20", true);
		assertTrue(said(eve).contains("You don't have permissions to destroy block under a protected door"));
		cancelled("right Eve 20 64 20", true);
		cancelled("left Eve 20 65 20", true);
		assertTrue(said(eve).contains("You don't have permissions to open this door"));
		cancelled("right Bob 20 65 20", false);
		cancelled("break Bob 20 63 20", false);
		run("place Bob 71 25 64 20", "place Bob 71 25 65 20", "sign Bob 24 64 20 [Private]");
		cancelled("right Eve 25 64 20", true);
		// Eve's refused click leaves the iron door's data at 0; the owner's click sets data 4 on
		// both halves.
		assertTrue(does("look 25 65 20").contains("(block 71 data 0"));
		cancelled("right Bob 25 64 20", false);
		assertTrue(does("look 25 64 20").contains("(block 71 data 4"));
		assertTrue(does("look 25 65 20").contains("(block 71 data 4"));
	}

	@Test
	void furnaceDispenserLeverAndTrapdoorAreLockedWithTheirOwnMessages() {
		Player eve = join("Eve", false);
		join("Bob", false);
		int x = 40;
		// Each object gets its own spot 5 apart, with the sign at x minus one; 69 is tried with a
		// left click, the rest with a right click.
		for (int id : new int[] { 61, 23, 69, 96 }) {
			run("place Bob " + id + " " + x + " 64 40", "sign Bob " + (x - 1) + " 64 40 [Private]");
			cancelled((id == 69 ? "left" : "right") + " Eve " + x + " 64 40", true);
			cancelled("right Bob " + x + " 64 40", false);
			x += 5;
		}
		String s = said(eve);
		for (String what : new String[] { "open this furnace", "open this dispenser", "use this lever", "open this door" })
			assertTrue(s.contains("You don't have permissions to " + what), what);
		// x ended at 55 for id 96, so this block sits beside the locked block at 55 64 40.
		run("place Bob 1 55 64 41");
		cancelled("break Eve 55 64 41", true);
		assertTrue(said(eve).contains("You don't have permissions to destroy block near a protected trapdoor"));
	}

	@Test
	void groupOnSignLetsGroupMembersIn() throws Exception {
		// Gus is put in group friends; the sign names that group in brackets.
		grants("[friends] Gus");
		join("Bob", false);
		join("Gus", false);
		join("Eve", false);
		run("place Bob 54 10 64 10", "sign Bob 9 64 10 [Private]||[friends]|");
		cancelled("right Gus 10 64 10", false);
		cancelled("right Eve 10 64 10", true);
	}

	@Test
	void protectObjectFalseLeavesPrivateSignsPlainAndObjectsOpen() throws Exception {
		settings("Protect_object", "false");
		join("Bob", false);
		join("Eve", false);
		run("place Bob 54 10 64 10", "sign Bob 9 64 10 [Private]");
		// With locking off, the sign stays a plain sign post: no owner added, text untouched.
		assertTrue(does("look 9 64 10").contains("(block 63 data 0 lines [Private]|||)"));
		cancelled("right Eve 10 64 10", false);
	}
}
