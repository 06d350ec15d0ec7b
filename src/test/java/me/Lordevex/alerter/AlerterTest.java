/*
 * Drives the running plug-in through the console server that Host starts for each test, sending
 * chat commands, block actions and reloads as text lines. It then checks what players were told,
 * what the console printed or logged, and what landed on disk under plugins/Alerter. Settings
 * change by rewriting Alerter.dat and reloading, so a test relies on the order write, then reload,
 * then act. Work done on other threads, such as update notices, the timed chat release and
 * downloads, is awaited with waitFor rather than checked at once.
 */
package me.Lordevex.alerter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Executors;

import me.Lordevex.Host;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class AlerterTest extends Host {

	/**
	 * Read fresh on each call, so it shows what the plug-in wrote to disk at the latest start or
	 * reload.
	 */
	static Properties dat() throws Exception {
		Properties dat = new Properties();
		try (FileInputStream in = new FileInputStream("plugins/Alerter/Alerter.dat")) {
			dat.load(in);
		}
		return dat;
	}

	/**
	 * A first start on an empty plugins folder must create the three folders, write default
	 * settings and a Zone table with no rows in the world's SQLite file.
	 */
	@Test
	void enableMakesFoldersSettingsAndDatabaseThenRegistersCommands() throws Exception {
		assertTrue(logged().contains("ALERTER v1.32 is enabled"));
		assertTrue(logged().contains("Permission system not detected, defaulting to OP"));
		for (String dir : new String[] { "database/world", "log", "backup" })
			assertTrue(new File("plugins/Alerter/" + dir).isDirectory(), dir);
		assertEquals("1.32", dat().getProperty("File_version"));
		assertEquals("true", dat().getProperty("Activate_Alerter"));
		assertEquals("286", dat().getProperty("Selection_tools"));
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:plugins/Alerter/database/world/Alerter.db");
				ResultSet r = c.createStatement().executeQuery("SELECT worldID FROM Zone")) {
			assertFalse(r.next());
		}
		Player bob = join("Bob", true);
		run("chat Bob /al help");
		assertTrue(said(bob).contains("ALERTER v1.32 HELP"));
		assertTrue(said(bob).contains("/al r - reload settings"));
	}

	@Test
	void settingsWithoutFileVersionAreUpgradedKeepingTheirValues() throws Exception {
		// The file is overwritten while the server is down, and restart makes the plug-in read it
		// at startup.
		host.stop();
		try (FileOutputStream out = new FileOutputStream("plugins/Alerter/Alerter.dat")) {
			out.write("Activate_Alerter=true\nActivate_Areas=false\nAuto_update=false\nOld_key=1\n".getBytes());
		}
		restart();
		// The upgrade adds File_version and the missing Log_Placing key as empty, keeps
		// Activate_Areas false, and drops Old_key, which is not a known setting.
		Properties dat = dat();
		assertEquals("1.32", dat.getProperty("File_version"));
		assertEquals("false", dat.getProperty("Activate_Areas"));
		assertEquals("true", dat.getProperty("Auto_update"));
		assertEquals("", dat.getProperty("Log_Placing"));
		assertNull(dat.getProperty("Old_key"));
		Player bob = join("Bob", true);
		run("chat Bob /al dat");
		assertTrue(said(bob).contains("Activate_Areas: false"));
	}

	@Test
	void reloadReadsSettingsAgainAndRebuildsTheOpList() throws Exception {
		settings("Log_Placing", "49");
		Player olga = join("Olga", true);
		join("Bob", false);
		run("place Bob 49 5 64 5");
		assertTrue(said(olga).contains("Detected Obsidian placing by: Bob"));
		Player carl = join("Carl", false);
		// Carl is made op after joining, so he only gets alerts once /al r has rebuilt the op
		// list.
		run("console op Carl");
		write("Activate_Alerter", "false");
		run("chat Olga /al r", "place Bob 49 6 64 6");
		assertTrue(said(olga).endsWith("Settings reloaded"));
		write("Activate_Alerter", "true");
		run("chat Olga /al r", "place Bob 49 7 64 7");
		assertTrue(said(carl).contains("Detected Obsidian placing by: Bob"));
		// Olga sees the first and third placements only; the second happened while
		// Activate_Alerter was false.
		assertEquals(2, count(said(olga), "Detected"));
	}

	@Test
	void datAndErrorShowSettingsAndDiagnostics() throws Exception {
		// An empty file whose name starts with Lockette is enough for the reload to report a
		// conflict.
		new File("plugins/Lockette-1.4.jar").createNewFile();
		settings("Area_allplayer_create", "true");
		assertTrue(logged().contains("WARNING Plugin conflicts detected: Lockette, "));
		Player bob = join("Bob", true);
		run("chat Bob /al dat", "chat Bob /al error");
		assertTrue(said(bob).contains("Selection tools: Gold Axe"));
		// Both /al dat and /al error list Area_autoprotect, hence two occurrences.
		assertEquals(2, count(said(bob), "Area_autoprotect: false"));
		assertTrue(said(bob).contains("Alert_only_console: false"));
		assertTrue(said(bob).contains("ERROR help"));
		assertTrue(said(bob).contains("Conflicts: Lockette, "));
		assertTrue(said(bob).contains("Permissions: false"));

		join("Eve", false);
		// The same reports must work from the console, where the sender is not a Player; none of
		// the four lines, including an unknown player command and an unknown al argument, may
		// print an error marker.
		String console = does("console al dat", "console al error", "chat Eve /x", "console al 0");
		assertTrue(console.contains("[console] Selection tools: Gold Axe"), console);
		assertTrue(console.contains("[console] Conflicts: Lockette, "));
		assertFalse(console.contains("(error"));
	}

	@Test
	void helpShowsOnlyWhatTheRightsAllow() {
		Player olga = join("Olga", true);
		Player eve = join("Eve", false);
		run("chat Olga /al", "chat Eve /al help", "chat Eve /al nonsense");
		assertTrue(said(olga).contains("/al r - reload"));
		assertTrue(said(olga).contains("/altp <player> [player]"));
		assertFalse(said(eve).contains("/al r - reload"));
		assertFalse(said(eve).contains("/al update"));
		// Eve's /al help and /al nonsense both print the help, so its first line appears twice.
		assertEquals(2, count(said(eve), "/al help - Show help"));
		run("chat Eve /al r", "chat Eve /altp Olga");
		assertTrue(said(eve).contains("You do NOT have permission to use: /al r"));
		assertTrue(said(eve).contains("You do NOT have permission to use: /altp Olga"));
	}

	@Test
	void permissionNodesLetANonOpAct() throws Exception {
		// Each grants line is a player name followed by permission nodes; grants restarts the
		// server so the permissions plug-in reads the file.
		grants("Dan alerter.al.reload alerter.al.tp");
		assertTrue(logged().contains("Permissions v2.7 found"));
		Player dan = join("Dan", false);
		Player eve = join("Eve", false);
		run("move Eve 9 64 9", "chat Dan /al r", "chat Dan /al tp Eve", "chat Dan /al help", "chat Eve /al r");
		assertTrue(said(dan).contains("Settings reloaded"));
		// /al tp Eve moves Dan to Eve, who was put at x=9.
		assertEquals(9, dan.getLocation().getX());
		assertTrue(said(dan).contains("/al r - reload"));
		assertFalse(said(dan).contains("/al update"));
		assertTrue(said(eve).contains("You do NOT have permission to use: /al r"));
	}

	@Test
	void teleportsToAPlayerOrAPlayerToAPlayer() {
		Player bob = join("Bob", true);
		Player eve = join("Eve", false);
		Player carl = join("Carl", false);
		// Trace: /al tp Eve puts Bob at x=5; /al tp Carl Eve moves Carl to Eve, so z=5; /altp
		// Carl, after Carl is moved back, puts Bob at x=-5; /altp Eve Bob moves Eve to Bob at x=1.
		run("move Eve 5 64 5", "move Carl -5 70 -5", "chat Bob /al tp Eve");
		assertEquals(5, bob.getLocation().getX());
		run("chat Bob /al tp Carl Eve");
		assertEquals(5, carl.getLocation().getZ());
		run("move Carl -5 70 -5", "chat Bob /altp Carl");
		assertEquals(-5, bob.getLocation().getX());
		run("move Bob 1 64 1", "chat Bob /altp Eve Bob");
		assertEquals(1, eve.getLocation().getX());
		run("chat Bob /al tp Nobody", "chat Bob /altp Eve Nobody", "chat Bob /al tp");
		assertTrue(said(bob).contains("The player Nobody is not online!!!"));
		// /al tp Nobody and /altp Eve Nobody both name Nobody, the missing target; a bare /al tp
		// asks for more information instead.
		assertEquals(2, count(said(bob), "is not online"));
		assertTrue(said(bob).contains("More information required"));
	}

	@Test
	void logFilesAreWrittenDailyAndOldOnesPruned() throws Exception {
		LocalDate d = LocalDate.now();
		// The day's log is expected under the day of month, the short English month name and the
		// year, joined by hyphens.
		File today = new File("plugins/Alerter/log/" + d.getDayOfMonth() + "-"
				+ d.getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + "-" + d.getYear() + ".txt");
		settings("Log_Placing", "49");
		join("Bob", false);
		run("move Bob 7 64 7", "place Bob 49 8 64 8");
		String text = new String(Files.readAllBytes(today.toPath()));
		// The entry gives Bob's position (7,64,7), not the placed block's (8,64,8), and carries no
		// colour codes.
		assertTrue(text.contains("Detected Obsidian placing by: Bob (x=7, y=64, z=7)"), text);
		assertFalse(text.contains("\u00a7"));
		File old = new File("plugins/Alerter/log/1-Jan-2000.txt");
		File recent = new File("plugins/Alerter/log/" + d.minusDays(3).getDayOfMonth() + "-"
				+ d.minusDays(3).getMonth().getDisplayName(TextStyle.SHORT, Locale.ENGLISH) + "-" + d.minusDays(3).getYear() + ".txt");
		File other = new File("plugins/Alerter/log/notes.txt");
		// On reload a dated file far in the past is pruned, while one three days old, a name that
		// is not a date and today's file all stay.
		for (File f : new File[] { old, recent, other })
			f.createNewFile();
		run("console reload");
		assertFalse(old.exists());
		assertTrue(recent.exists() && other.exists() && today.exists());
	}

	@Test
	void updatesAreAnnouncedAndDownloadedFromTheUpdateAddress() throws Exception {
		Map<String, byte[]> answers = new HashMap<String, byte[]>();
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Serves each path from answers and gives 404 when the path is absent; jar requests wait
		// 300 ms before answering.
		http.createContext("/", ex -> {
			byte[] body = answers.get(ex.getRequestURI().getPath());
			if (ex.getRequestURI().getPath().endsWith(".jar"))
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
				}
			ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				ex.getResponseBody().write(body);
			ex.close();
		});
		http.setExecutor(Executors.newCachedThreadPool());
		http.start();
		String base = "http://127.0.0.1:" + http.getAddress().getPort();
		byte[] jar = "new jar".getBytes();
		File plugin = new File("plugins/Alerter.jar");
		try {
			// The update answer has the form version#jar-link#; /plain gives a bare version with
			// no link, and /missing gives 404.
			answers.put("/version", ("9.99#" + base + "/Alerter.jar#").getBytes());
			answers.put("/plain", "1.5".getBytes());
			answers.put("/Alerter.jar", jar);
			System.setProperty("alerter.update.url", base + "/version");
			settings("Auto_update", "false");
			assertTrue(logged().contains("New version available: Alerter v9.99"));
			Player eve = join("Eve", false);
			Player bob = join("Bob", true);
			run("chat Eve /al update");
			assertTrue(said(eve).contains("You do not have permissions to use this command!!!"));
			// The notice to ops arrives from another thread, so it is awaited.
			waitFor(() -> said(bob).contains("Write /al update to upgrade to version:9.99"));
			run("chat Bob /al update");
			assertTrue(said(bob).contains("Update downloaded into plugins/Alerter.jar"));
			assertArrayEquals(jar, Files.readAllBytes(plugin.toPath()));

			plugin.delete();
			settings("Auto_update", "true");
			// Called by reflection because the host loads the plug-in's classes anew on each
			// start, so the test cannot refer to them directly.
			host.plugin.getClass().getMethod("aggiotnamento_automatico").invoke(host.plugin);
			assertTrue(plugin.exists() && logged().contains("Update downloaded into plugins/Alerter.jar"));
			plugin.delete();
			run("console al update");
			assertTrue(console().contains("[console] [Alerter]: Your version of Alerter is the lastest!"));

			// Neither a bare version nor a 404 counts as a new version; the 404 is also logged as
			// an error.
			for (String address : new String[] { "/plain", "/missing" }) {
				log.clear();
				System.setProperty("alerter.update.url", base + address);
				settings("Auto_update", "false");
				assertFalse(logged().contains("New version available"));
				run("chat Bob /al update");
				assertTrue(said(bob).endsWith("Your version of Alerter is the lastest!"));
			}
			assertTrue(logged().contains("Error while searcing upgrade: 404 Not Found"));
		} finally {
			http.stop(0);
		}
	}

	@Test
	void alerterSignShowsTheVersion() {
		join("Bob", false);
		run("sign Bob 3 64 3 [alerter]", "look 3 64 3");
		assertTrue(console().contains("lines [ALERTER]|version: 1.32|created by: |ExampleDev"));
	}

	@Test
	void chatIsLimitedToOneLineEachThreeSecondsSaveForOps() throws Exception {
		Player eve = join("Eve", false);
		join("Olga", true);
		// Timer threads alive before the chats; after the release the set must not have grown, so
		// throttling leaves no timer thread behind.
		Set<Thread> timers = timers();
		run("chat Eve hello", "chat Eve again", "chat Olga one", "chat Olga two");
		assertTrue(console().contains("<Eve> hello"));
		assertFalse(console().contains("<Eve> again"));
		assertTrue(said(eve).contains("You must not spam!!!"));
		assertTrue(console().contains("<Olga> two"));
		// The release message comes after the three-second wait; the extra 200 ms lets the timer
		// thread end before threads are counted.
		waitFor(() -> said(eve).endsWith("fine"));
		Thread.sleep(200);
		assertTrue(timers.containsAll(timers()));
		run("chat Eve later");
		assertTrue(console().contains("<Eve> later"));
	}

	@Test
	void joinAndQuitMessagesAreBroadcast() {
		join("Eve", false);
		run("quit Eve");
		// Name and text are joined with no space between them.
		assertTrue(console().contains("[broadcast] [ALERTE]: Evejoin on server!!!"));
		assertTrue(console().contains("[broadcast] [ALERTE]: Eveleft the server!!!"));
	}
}
