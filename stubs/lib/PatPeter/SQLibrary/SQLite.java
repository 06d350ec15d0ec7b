// Replacement for SQLibrary's SQLite class, not the real library: a small working version on
// sqlite-jdbc with the calls Alerter makes. The database is folder/name.db.
package lib.PatPeter.SQLibrary;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Logger;

public class SQLite {
	private final Logger log;
	private final String prefix;
	private final File file;
	private Connection connection;

	public SQLite(Logger log, String prefix, String name, String folder) {
		this.log = log;
		this.prefix = prefix;
		this.file = new File(folder, name + ".db");
	}

	public void initialize() {
		try {
			connection = DriverManager.getConnection("jdbc:sqlite:" + file.getPath());
		} catch (SQLException e) {
			log.severe(prefix + "[SQLite] cannot open " + file + ": " + e.getMessage());
		}
	}

	/** A SELECT gives its rows, each on its own statement; other statements run and give null. */
	public ResultSet query(String sql) {
		try {
			if (sql.trim().toUpperCase().startsWith("SELECT"))
				return connection.createStatement().executeQuery(sql);
			try (Statement s = connection.createStatement()) {
				s.executeUpdate(sql);
			}
		} catch (SQLException e) {
			log.warning(prefix + "[SQLite] " + e.getMessage());
		}
		return null;
	}

	public boolean checkTable(String table) {
		try (PreparedStatement s = connection.prepareStatement(
				"SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?")) {
			s.setString(1, table);
			return s.executeQuery().next();
		} catch (SQLException e) {
			log.warning(prefix + "[SQLite] " + e.getMessage());
			return false;
		}
	}

	public boolean createTable(String sql) {
		return query(sql) == null;
	}

	public void close() {
		try {
			connection.close();
		} catch (SQLException e) {
			log.warning(prefix + "[SQLite] " + e.getMessage());
		}
	}
}
