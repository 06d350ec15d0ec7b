/*
 * Exercises the area feature end to end: selecting two corners with the selection tool, creating,
 * changing and deleting areas, and checking what protection, messages and flags do when players
 * act inside or outside them. The area helper runs the whole selection sequence, builds probes
 * protection by placing stone and reading the world back, and heard returns only the messages
 * since its last call. Some tests restart the server to prove that areas, owners and exceptions
 * persist rather than living only in memory. Others use grants or settings first to change who may
 * do what.
 */
package me.Lordevex.area;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import me.Lordevex.Host;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class AreaTest extends Host {

	/** The player starts a selection, clicks corner a (left) and b (right) and creates the area. */
	private void area(String who, String name, String a, String b) {
		// Order matters: /al set must start the selection before the clicks count, and create
		// needs both corners.
		run("chat " + who + " /al set", "left " + who + " " + a, "right " + who + " " + b, "chat " + who + " /al create " + name);
	}

	/** The player places stone there; true when it stayed. The block is cleared again. */
	private boolean builds(String who, int x, int y, int z) {
		// Id 1 is Stone in Globali's name table.
		run("place " + who + " 1 " + x + " " + y + " " + z);
		// True only if the placement went through; a refused one leaves the air that the previous
		// call cleared.
		boolean stayed = host.world.getBlockAt(x, y, z).getTypeId() == 1;
		// Clearing back to air keeps later probes at the same spot independent of this one.
		host.world.getBlockAt(x, y, z).setTypeId(0);
		return stayed;
	}

	/** What the player was told since the last call. */
	private static String heard(Player p) {
		String s = said(p);
		// Unlike said, this empties the player's message list, so a later heard or said sees only
		// newer messages.
		p.messages.clear();
		return s;
	}

	@Test
	void setHandsOutTheToolClicksAndCreateMakeTheAreaAndCancelEndsTheSelection() {
		Player bob = join("Bob", true);
		join("Eve", false);
		// Bob holds 64 of id 3 (Dirt) before /al set; the stack must move into the inventory and
		// the hand must hold a single selection tool, id 286.
		run("hold Bob 3 64", "chat Bob /al set");
		assertEquals(286, bob.getItemInHand().getTypeId());
		assertEquals(1, bob.getItemInHand().getAmount());
		assertTrue(bob.getInventory().contains(3));
		run("left Bob 0 60 0", "right Bob 10 70 10", "chat Bob /al create Home");
		String s = heard(bob);
		assertTrue(s.contains("Area set is enabled. Left-right click to select points"));
		assertTrue(s.contains("First point set"));
		assertTrue(s.contains("Second point set"));
		// The typed name Home comes back lower-cased as home, and later commands find it under
		// that name.
		assertTrue(s.contains("New Area home created successfully!"));
		run("chat Bob /al protect home");
		// Both clicked corners count as inside, while a block one past x=10 or one below y=60 is
		// outside.
		assertFalse(builds("Eve", 10, 70, 10));
		assertFalse(builds("Eve", 0, 60, 0));
		assertTrue(builds("Eve", 11, 65, 5));
		assertTrue(builds("Eve", 5, 59, 5));

		// Cancelling after the first click ends the selection: the right click sets nothing,
		// create has no corners, a second cancel finds no selection, and no area named other
		// exists.
		run("chat Bob /al set", "left Bob 20 60 20", "chat Bob /al cancel", "right Bob 30 70 30", "chat Bob /al create other",
				"chat Bob /al cancel", "chat Bob /al list");
		s = heard(bob);
		assertTrue(s.contains("Area setting cancelled"));
		assertTrue(s.contains("You must set two points before creating an Area"));
		assertTrue(s.contains("You are not setting an area"));
		assertFalse(s.contains("Second point"));
		assertFalse(s.contains("other"));
	}

	@Test
	void modifyConfirmMovesTheAreaToTheNewCorners() throws Exception {
		Player bob = join("Bob", true);
		join("Eve", false);
		area("Bob", "home", "0 60 0", "10 70 10");
		// modify takes the area name in any case and starts a new two-corner selection; modify
		// confirm replaces the old corners with the clicked ones.
		run("chat Bob /al protect home", "chat Bob /al modify Home", "left Bob 20 60 20", "right Bob 30 70 30",
				"chat Bob /al modify confirm");
		String s = said(bob);
		assertTrue(s.contains("Modify Area enabled. Left-right click select points"));
		assertTrue(s.contains("The Area home is modify successfully!"));
		assertTrue(builds("Eve", 5, 65, 5));
		assertFalse(builds("Eve", 25, 65, 25));
		// After a restart the new box still holds, so the modified corners were saved; each of the
		// six probes below is one block past a face of the box 20..30, 60..70, 20..30.
		restart();
		join("Eve", false);
		assertFalse(builds("Eve", 30, 70, 30));
		assertFalse(builds("Eve", 20, 60, 20));
		for (int[] out : new int[][] { { 19, 65, 25 }, { 31, 65, 25 }, { 25, 59, 25 }, { 25, 71, 25 }, { 25, 65, 19 }, { 25, 65, 31 } })
			assertTrue(builds("Eve", out[0], out[1], out[2]));
	}

	@Test
	void listInfoDeleteAndTheAreaHelpPages() {
		Player bob = join("Bob", true);
		// A bare /al info uses the area the player stands in: Bob, not yet moved, gets first, and
		// once first is deleted he gets the error until he walks into second.
		area("Bob", "first", "-5 60 -5", "5 70 5");
		area("Bob", "second", "20 60 20", "30 70 30");
		heard(bob);
		run("chat Bob /al list");
		// Each name in the list is followed by " | ".
		assertTrue(heard(bob).contains("List: first | second |"));
		run("chat Bob /al info");
		String s = heard(bob);
		assertTrue(s.contains("FIRST"));
		assertTrue(s.contains("Owner: Bob"));
		assertTrue(s.contains("Protected: no"));
		assertTrue(s.contains("World: world"));
		run("chat Bob /al info second");
		assertTrue(heard(bob).contains("SECOND"));

		run("chat Bob /al delete first");
		assertTrue(heard(bob).contains("The Area first is deleted"));
		run("chat Bob /al list", "chat Bob /al info first", "chat Bob /al info");
		s = heard(bob);
		assertTrue(s.contains("List: second |"));
		assertFalse(s.contains("first |"));
		assertTrue(s.contains("The Area first does NOT exist"));
		assertTrue(s.contains("You must write an area-name or you must be in an   area!!"));
		run("move Bob 25 64 25", "chat Bob /al info");
		assertTrue(heard(bob).contains("SECOND"));

		// The area help has two pages: /al area shows page 1 and /al area2 shows page 2.
		run("chat Bob /al area");
		s = heard(bob);
		assertTrue(s.contains("ALERTER AREA v1.32 HELP page 1/2"));
		assertTrue(s.contains("/al create <Area_Name> - create a new Area."));
		run("chat Bob /al area2");
		s = heard(bob);
		assertTrue(s.contains("HELP page 2/2"));
		assertTrue(s.contains("/al mobspawn <Area_Name> <true/false>"));
	}

	@Test
	void protectStopsStrangersPlacingBreakingBucketsAndCreepersNearbyUntilUnprotect() {
		Player bob = join("Bob", true);
		Player eve = join("Eve", false);
		area("Bob", "home", "0 60 0", "10 70 10");
		run("chat Bob /al protect home");
		assertTrue(said(bob).contains("The Area home is protected"));
		// Placing, breaking and emptying a bucket (id 326, Water Bucket in Globali's table) are
		// all refused to a stranger inside the protected box.
		assertFalse(builds("Eve", 5, 65, 5));
		assertTrue(said(eve).contains("You do not have permissions to build here!"));
		host.world.getBlockAt(5, 65, 5).setTypeId(1);
		run("break Eve 5 65 5", "empty Eve 326 6 64 6");
		assertEquals(1, host.world.getBlockAt(5, 65, 5).getTypeId());
		assertEquals(0, host.world.getBlockAt(6, 65, 6).getTypeId());
		// Explosions are stopped some way beyond the box: one at x=16, six blocks past the x=10
		// face, is cancelled, while one at x=17 goes ahead.
		assertTrue(does("explode 16 65 5").contains("(explosion cancelled)"));
		assertTrue(does("explode 17 65 5").contains("(the creeper exploded"));

		run("chat Bob /al unprotect home");
		assertTrue(said(bob).contains("The Area home is unprotected!!!"));
		assertTrue(builds("Eve", 5, 66, 5));
		run("break Eve 5 65 5", "empty Eve 326 6 64 6");
		assertEquals(0, host.world.getBlockAt(5, 65, 5).getTypeId());
		// Once the area is unprotected, the bucket leaves id 9 one block above the clicked block.
		assertEquals(9, host.world.getBlockAt(6, 65, 6).getTypeId());
		assertTrue(does("explode 16 65 5").contains("(the creeper exploded"));
	}

	@Test
	void addRemoveAndOwnerDecideWhoBuildsInAProtectedArea() {
		Player bob = join("Bob", true);
		Player eve = join("Eve", false);
		area("Bob", "home", "0 60 0", "10 70 10");
		run("chat Bob /al protect home", "chat Bob /al add home Eve");
		assertTrue(said(bob).contains("The player Eve is an exception for region home"));
		assertTrue(builds("Eve", 5, 65, 5));
		run("chat Bob /al info home");
		assertTrue(heard(bob).contains("Exceptions:  ADMINS, Bob, Eve, "));
		// Exceptions match whole names: removing Evelyn, never added, fails, and adding then
		// removing Evel leaves Eve's own entry, so she still builds.
		run("chat Bob /al remove home Evelyn", "chat Bob /al add home Evel");
		assertTrue(heard(bob).contains("The player Evelyn is NOT an exception for region home"));
		assertTrue(builds("Eve", 5, 65, 5));
		run("chat Bob /al remove home Evel");
		assertTrue(heard(bob).contains("The player Evel is removed to exception for region home"));
		run("chat Bob /al remove home Eve");
		assertTrue(heard(bob).contains("The player Eve is removed to exception for region home"));
		assertFalse(builds("Eve", 5, 65, 5));
		run("chat Bob /al owner home Eve");
		// The new owner may build and use owner commands such as unprotect without being an
		// exception.
		assertTrue(heard(bob).contains("The player Eve is the new owner for area: home"));
		assertTrue(builds("Eve", 5, 65, 5));
		run("chat Eve /al unprotect home");
		assertTrue(said(eve).contains("The Area home is unprotected!!!"));
		// Removing the owner's name also clears the owner, after which Eve is a stranger again.
		run("chat Bob /al protect home", "chat Bob /al remove home Eve", "chat Bob /al info home");
		assertTrue(heard(bob).contains("Owner: none"));
		assertFalse(builds("Eve", 5, 65, 5));
	}

	@Test
	void expandUpDownAndMaxGrowTheBoxAndAutoSettingsApplyOnCreate() throws Exception {
		Player bob = join("Bob", true);
		join("Eve", false);
		area("Bob", "home", "0 60 0", "10 70 10");
		// barn is selected with its corners reversed and must behave like home, so corner order
		// does not matter.
		area("Bob", "barn", "30 70 30", "20 60 20");
		run("chat Bob /al protect home", "chat Bob /al protect barn");
		for (String name : new String[] { "home", "barn" }) {
			run("chat Bob /al expandup " + name + " 5", "chat Bob /al expanddown " + name + " 10");
			// c is a corner column of each box: 10 for home, 30 for barn.
			int c = name.equals("home") ? 10 : 30;
			assertFalse(builds("Eve", c, 75, c), name);
			// expandup 5 raises the top from 70 to 75 and expanddown 10 lowers the bottom from 60
			// to 50, both inclusive, so 76 and 49 are free.
			assertTrue(builds("Eve", c, 76, c), name);
			assertFalse(builds("Eve", c, 50, c), name);
			assertTrue(builds("Eve", c, 49, c), name);
		}
		assertEquals(2, count(said(bob), "extendup from 70.0 to 75.0"));
		assertEquals(2, count(said(bob), "extenddown from 60.0 to 50.0"));
		run("chat Bob /al expandmax home");
		// expandmax stretches the box over heights 0 to 130, inclusive at both ends.
		assertTrue(said(bob).contains("is expand from 0 to 130"));
		assertFalse(builds("Eve", 5, 0, 5));
		assertFalse(builds("Eve", 5, 130, 5));
		assertTrue(builds("Eve", 5, 131, 5));

		// With both auto settings on, a newly created area is expanded to full height and
		// protected at once; home keeps its full height across the reload.
		settings("Area_autoexpandmax", "true", "Area_autoprotect", "true");
		assertFalse(builds("Eve", 5, 120, 5));
		heard(bob);
		area("Bob", "tower", "20 60 20", "30 70 30");
		String s = heard(bob);
		assertTrue(s.contains("is expand from 0 to 130"));
		assertTrue(s.contains("The Area tower is protected"));
		assertFalse(builds("Eve", 25, 120, 25));
	}

	@Test
	void welcomeAndLeaveMessagesShowOnWalkingInAndOutUnlessTurnedOff() {
		Player bob = join("Bob", true);
		area("Bob", "home", "20 60 20", "30 70 30");
		run("move Bob 40 64 40");
		heard(bob);
		run("move Bob 25 64 25");
		assertTrue(heard(bob).contains("Welcome to: home"));
		run("move Bob 40 64 40");
		assertTrue(heard(bob).contains("You have left: home"));

		run("chat Bob /al welcomemsg home Hello there", "chat Bob /al leavemsg home Bye now");
		String s = heard(bob);
		assertTrue(s.contains("New welcome messagge set: Hello there"));
		assertTrue(s.contains("New leave messagge set: Bye now"));
		run("move Bob 25 64 25");
		assertTrue(heard(bob).contains("Hello there"));
		run("move Bob 26 64 26");
		// Moving within the area sends no second welcome.
		assertFalse(heard(bob).contains("Hello there"));
		run("move Bob 40 64 40");
		assertTrue(heard(bob).contains("Bye now"));

		run("chat Bob /al showwelcome home false", "chat Bob /al showleave home false");
		s = heard(bob);
		assertTrue(s.contains("Show welcomemsg for area home set to: false"));
		assertTrue(s.contains("Show leavemsg for area home set to: false"));
		// Turned off, neither message shows on entering or leaving; turning showwelcome back on
		// restores only the welcome.
		run("move Bob 25 64 25", "move Bob 40 64 40");
		s = heard(bob);
		assertFalse(s.contains("Hello there"));
		assertFalse(s.contains("Bye now"));
		run("chat Bob /al showwelcome home true", "move Bob 25 64 25");
		assertTrue(heard(bob).contains("Hello there"));
	}

	@Test
	void pvpFalseStopsDamageInsideAndHealthTrueRegainsHealthOnWalkingInOrAfterDamage() throws Exception {
		Player bob = join("Bob", true);
		area("Bob", "home", "20 60 20", "30 70 30");
		run("chat Bob /al pvp home false", "move Bob 25 64 25");
		assertTrue(said(bob).contains("PVP for area home set to: false"));
		// With pvp false, damage inside is cancelled and health stays at 20; outside, 5 damage
		// leaves 15.
		assertTrue(does("damage Bob 5").contains("(damage cancelled)"));
		assertEquals(20, bob.getHealth());
		run("move Bob 40 64 40", "damage Bob 5");
		assertEquals(15, bob.getHealth());

		run("chat Bob /al health home true", "move Bob 25 64 25");
		assertTrue(said(bob).contains("Health-regen for area home set to: true"));
		// Walking in with health regen on raises health from 15 over time, so it is awaited rather
		// than checked at once.
		waitFor(() -> bob.getHealth() >= 17);
		Set<Thread> timers = timers();
		run("chat Bob /al pvp home true", "damage Bob 2", "damage Bob 2");
		// Repeated damage inside must not add Timer threads beyond those alive before it.
		assertTrue(timers.containsAll(timers()));
		// Regeneration ends with a message once health is full.
		waitFor(() -> said(bob).contains("Maximum health"));
	}

	@Test
	void mobspawnDecidesWhetherCreaturesSpawnInside() {
		Player bob = join("Bob", true);
		area("Bob", "home", "0 60 0", "10 70 10");
		// Creature spawns inside an area are blocked until mobspawn is set true; a spawn outside
		// any area is unaffected.
		assertTrue(does("spawn Zombie 5 65 5").contains("(spawn cancelled)"));
		assertTrue(does("spawn Zombie 40 65 40").contains("(a Zombie spawned"));
		run("chat Bob /al mobspawn home true");
		assertTrue(said(bob).contains("Mob Spawn for area home set to: true"));
		assertTrue(does("spawn Zombie 5 65 5").contains("(a Zombie spawned"));
		run("chat Bob /al mobspawn home false");
		assertTrue(does("spawn Zombie 5 65 5").contains("(spawn cancelled)"));
	}

	@Test
	void areaSignNamesTheAreaAndOwnerSignProtectsItUntilBrokenThenPassesIt() {
		Player bob = join("Bob", true);
		Player eve = join("Eve", false);
		join("Carl", false);
		join("Gus", false);
		area("Bob", "home", "0 60 0", "10 70 10");
		// A [area] sign inside an area is rewritten to name it; look prints the four lines joined
		// by |.
		assertTrue(does("sign Bob 2 64 2 [area]", "look 2 64 2").contains("lines [AREA]|home||click for info"));
		run("right Eve 2 64 2");
		String s = heard(eve);
		assertTrue(s.contains("HOME"));
		assertTrue(s.contains("Owner: Bob"));
		run("chat Eve /al info");
		assertTrue(heard(eve).contains("HOME"));
		// The header matches in any case; outside every area the sign gets an error instead.
		assertTrue(does("sign Bob 40 64 40 [AREA]", "look 40 64 40").contains("lines [?]| |Error #3|NO Area Found"));

		// Sign lines are separated by |, so Gus is on the third line; Carl, who placed the sign,
		// and Gus may build, while Eve may not.
		run("sign Carl 3 64 3 [OWNER]||Gus");
		assertFalse(builds("Eve", 5, 65, 5));
		assertTrue(builds("Carl", 5, 65, 5));
		assertTrue(builds("Gus", 5, 65, 5));
		// After the sign is broken the area is unprotected, Gus is left as owner and sole named
		// exception, and Eve can build.
		run("break Eve 3 64 3", "break Gus 3 64 3", "chat Bob /al info home");
		assertEquals(0, host.world.getBlockAt(3, 64, 3).getTypeId());
		s = heard(bob);
		assertTrue(s.contains("Owner: Gus"));
		assertTrue(s.contains("Protected: no"));
		assertTrue(s.contains("Exceptions:  ADMINS, Gus, \n"));
		assertTrue(builds("Eve", 5, 65, 5));
	}

	@Test
	void areaCommandsAnswerMissingInformationMissingAreasAndWordsOtherThanTrueOrFalse() throws Exception {
		Player bob = join("Bob", true);
		area("Bob", "home", "0 60 0", "10 70 10");
		for (String cmd : new String[] { "create", "protect", "unprotect", "expandup", "expanddown", "expandmax", "modify", "add",
				"remove", "delete", "mobspawn", "showwelcome", "showleave", "welcomemsg", "leavemsg", "health", "pvp", "owner" }) {
			heard(bob);
			run("chat Bob /al " + cmd);
			String s = heard(bob);
			// Each command with no arguments answers with its own usage line.
			assertTrue(s.contains("More information required!!: ") && s.contains("/al " + cmd + " <Area_name"), cmd);
		}
		// An area name alone is not enough for commands that also need a value or a player.
		run("chat Bob /al expandup home", "chat Bob /al add home");
		assertEquals(2, count(heard(bob), "More information required"));
		for (String cmd : new String[] { "protect x", "unprotect x", "expandup x 5", "expanddown x 5", "expandmax x", "modify x",
				"add x Eve", "remove x Eve", "delete x", "info x", "mobspawn x true", "showwelcome x true", "showleave x true",
				"welcomemsg x hi", "leavemsg x hi", "health x true", "pvp x true", "owner x Eve" }) {
			run("chat Bob /al " + cmd);
			assertTrue(heard(bob).contains("The Area x does NOT exist"), cmd);
		}
		for (String cmd : new String[] { "mobspawn", "showwelcome", "showleave", "health", "pvp" }) {
			run("chat Bob /al " + cmd + " home maybe");
			// Flag commands accept only true or false; any other word is refused.
			assertTrue(heard(bob).contains("You must write true or false"), cmd);
		}
		run("chat Bob /al info home");
		String s = heard(bob);
		assertTrue(s.contains("PVP Enabled: yes"));
		assertTrue(s.contains("Health regen: no"));
		// Defaults for a fresh area: pvp on, health regen off, mob spawn off.
		assertTrue(s.contains("Mob Spawn: no"));

		// Names are compared without regard to case, so Home clashes with home.
		area("Bob", "Home", "20 60 20", "30 70 30");
		assertTrue(heard(bob).contains("There is alredy an Area called: Home"));
		run("chat Bob /al cancel", "chat Bob /al modify confirm", "chat Bob /al protect home", "chat Bob /al protect home",
				"chat Bob /al unprotect home", "chat Bob /al unprotect home", "chat Bob /al remove home Eve");
		s = heard(bob);
		assertTrue(s.contains("You must set two points before creating an Area"));
		assertTrue(s.contains("The Area home is alredy protected"));
		assertTrue(s.contains("The Area home is alredy unprotected!!!"));
		assertTrue(s.contains("The player Eve is NOT an exception for region home"));
		run("chat Bob /al set", "hold Bob 3", "left Bob 0 60 0");
		// While a selection is active, clicks with any other item in hand, here id 3, set no
		// points.
		assertTrue(heard(bob).contains("You must be holding the selection tool to set points:  Gold Axe"));

		run("chat Bob /al cancel", "chat Bob /al protect home");
		settings("Activate_Areas", "false");
		join("Eve", false);
		run("chat Bob /al set");
		assertTrue(heard(bob).contains("Area is disabled from settings file!!"));
		// With Activate_Areas false, /al set is refused and the protection of home no longer stops
		// Eve.
		assertTrue(builds("Eve", 5, 65, 5));
	}

	@Test
	void protectionLetsOwnerExceptionGroupMemberOpAndBypassNodeBuildButNotAStranger() throws Exception {
		// A bracketed name is a group, here builders with Gus; Pat gets the bypass node
		// alerter.area.exceptions.
		grants("[builders] Gus\nPat alerter.area.exceptions");
		join("Bob", true);
		join("Pat", false);
		Player olly = join("Olly", false);
		Player ed = join("Ed", false);
		Player eve = join("Eve", false);
		join("Gus", false);
		area("Bob", "home", "0 60 0", "10 70 10");
		run("chat Bob /al protect home", "chat Bob /al owner home Olly", "chat Bob /al add home [builders]",
				"chat Bob /al add home Ed");
		for (String who : new String[] { "Bob", "Olly", "Ed", "Gus", "Pat" })
			assertTrue(builds(who, 5, 65, 5), who);
		assertFalse(builds("Eve", 5, 65, 5));

		// An exception may change flags such as pvp but not the owner, while the owner may hand
		// the area over.
		run("chat Eve /al unprotect home", "chat Ed /al owner home Ed", "chat Ed /al pvp home false", "chat Olly /al owner home Olly");
		assertTrue(said(eve).contains("You do not have permissions to use this command or you are NOT the area's Owner/exception!"));
		assertTrue(said(ed).contains("You do not have permissions to use this command or you are NOT the area's Owner/exception!"));
		assertTrue(said(ed).contains("PVP for area home set to: false"));
		assertTrue(said(olly).contains("The player Olly is the new owner for area: home"));

		// After a restart the owner, exception and group entries still apply, so they were saved.
		restart();
		for (String who : new String[] { "Olly", "Ed", "Gus", "Eve" })
			join(who, false);
		for (String who : new String[] { "Olly", "Ed", "Gus" })
			assertTrue(builds(who, 5, 65, 5), who);
		assertFalse(builds("Eve", 5, 65, 5));
	}

	@Test
	void permissionNodeLetsANonOpCreateAnAreaWhileOtherNonOpsAreRefused() throws Exception {
		grants("Dan alerter.area.create");
		Player dan = join("Dan", false);
		Player eve = join("Eve", false);
		area("Dan", "den", "0 60 0", "10 70 10");
		assertTrue(said(dan).contains("New Area den created successfully!"));
		area("Eve", "eden", "20 60 20", "30 70 30");
		// Without the node or Area_allplayer_create a non-op is refused, and no area is made.
		assertTrue(said(eve).contains("You do not have permissions to use this command!!!"));
		assertFalse(said(eve).contains("created successfully"));
		run("chat Dan /al protect den");
		assertFalse(builds("Eve", 5, 65, 5));
		assertTrue(builds("Dan", 5, 65, 5));

		// Area_allplayer_create lets every player create areas.
		settings("Area_allplayer_create", "true");
		area("Eve", "eden", "20 60 20", "30 70 30");
		assertTrue(said(eve).contains("New Area eden created successfully!"));
	}
}
