/*
 * Checks the Block_forbidden rule from a player's side: a plain player who places a listed block
 * or empties a bucket is refused and told so in chat, while ops and holders of the bypass node go
 * through.
 */
package me.Lordevex.blockforbidden;

import static org.junit.jupiter.api.Assertions.*;

import me.Lordevex.Host;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class BlockForbiddenTest extends Host {

	@Test
	void listedBlockAndBucketOfListedLiquidAreCancelledOthersPass() throws Exception {
		settings("Block_forbidden", "200,46,10");
		Player eve = join("Eve", false);
		assertTrue(does("place Eve 46 5 64 5").contains("(place cancelled)"));
		assertTrue(said(eve).contains("The block TNT in this server is forbidden"));
		// A refused place leaves the spot as air, block 0.
		assertTrue(does("look 5 64 5").contains("(block 0 "));
		assertTrue(does("empty Eve 327 6 63 6").contains("(bucket cancelled)"));
		assertTrue(said(eve).contains("The block Lava Bucket in this server is forbidden"));
		assertTrue(does("look 6 64 6").contains("(block 0 "));
		assertFalse(does("place Eve 1 7 64 7").contains("cancelled"));
		// 200 is in the list too, yet placing it passes, so a listed id is not refused in every
		// case.
		assertFalse(does("place Eve 200 9 64 9").contains("cancelled"));
		assertFalse(does("empty Eve 326 8 63 8").contains("cancelled"));
		assertTrue(does("look 8 64 8").contains("(block 9 "));
	}

	@Test
	void anOpOrAHolderOfTheBypassNodePlacesThem() throws Exception {
		write("Block_forbidden", "46,10");
		grants("Dan alerter.blockforbidden.bypass");
		join("Dan", false);
		join("Olga", true);
		assertFalse(does("place Dan 46 5 64 5", "empty Dan 327 6 63 6", "place Olga 46 7 64 7").contains("cancelled"));
		assertTrue(does("look 6 64 6").contains("(block 11 "));
	}
}
