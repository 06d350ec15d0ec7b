package me.Lordevex.alerter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.Properties;

import me.Lordevex.Host;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class AlerterTest extends Host {

	@Test
	void enableMakesFoldersSettingsAndDatabaseThenRegistersCommands() throws Exception {
		assertTrue(logged().contains("ALERTER v1.32 is enabled"));
		assertTrue(logged().contains("Permission system not detected, defaulting to OP"));
		for (String dir : new String[] { "database/world", "log", "backup" })
			assertTrue(new File("plugins/Alerter/" + dir).isDirectory(), dir);
		Properties dat = new Properties();
		try (FileInputStream in = new FileInputStream("plugins/Alerter/Alerter.dat")) {
			dat.load(in);
		}
		assertEquals("1.32", dat.getProperty("File_version"));
		assertEquals("true", dat.getProperty("Activate_Alerter"));
		assertEquals("286", dat.getProperty("Selection_tools"));
		try (Connection c = DriverManager.getConnection("jdbc:sqlite:plugins/Alerter/database/world/Alerter.db");
				ResultSet r = c.createStatement().executeQuery("SELECT worldID FROM Zone")) {
			assertFalse(r.next());
		}
		Player bob = join("Bob", true);
		run("chat Bob /al help");
		assertTrue(said(bob).contains("ALERTER v1.32 HELP"));
		assertTrue(said(bob).contains("/al r - reload settings"));
	}
}
