package me.Lordevex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import server.ConsoleServer;

/**
 * Each test starts the console server, and so the plug-in with its own classes, on an empty plugins/
 * folder; it must not touch the plug-in's classes itself, which the host loads anew on each start.
 */
public abstract class Host {
	protected ConsoleServer host;
	protected final ByteArrayOutputStream console = new ByteArrayOutputStream();
	protected final List<String> log = new ArrayList<String>();
	private final Handler logHandler = new Handler() {
		public synchronized void publish(LogRecord r) { log.add(r.getMessage()); }
		public void flush() {}
		public void close() {}
	};

	@BeforeEach
	protected void start() throws Exception {
		System.setProperty("alerter.update.url", "http://127.0.0.1:1/none");
		wipe(new File("plugins"));
		Logger.getLogger("Minecraft").addHandler(logHandler);
		host = new ConsoleServer(new PrintStream(console, true, "UTF-8"));
	}

	@AfterEach
	protected void stop() {
		host.stop();
		Logger.getLogger("Minecraft").removeHandler(logHandler);
	}

	protected static void wipe(File dir) throws IOException {
		if (dir.exists())
			try (Stream<Path> s = Files.walk(dir.toPath())) {
				s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
	}

	protected void run(String... lines) {
		for (String line : lines)
			host.run(line);
	}

	protected Player join(String name, boolean op) {
		return host.join(name, op);
	}

	/** What the console printed so far, colour codes left out. */
	protected String console() {
		return console.toString();
	}

	/** What the console printed while the lines ran. */
	protected String does(String... lines) {
		int from = console().length();
		run(lines);
		return console().substring(from);
	}

	/** Every message the player got, one a line, colour codes left out. */
	protected static String said(Player p) {
		synchronized (p.messages) {
			return String.join("\n", p.messages).replaceAll("\u00a7.", "");
		}
	}

	/** How many times part stands in text. */
	protected static int count(String text, String part) {
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	protected String logged() {
		synchronized (logHandler) {
			return String.join("\n", log).replaceAll("\u00a7.", "");
		}
	}

	/** Starts the console server again on the same plugins/ folder. */
	protected void restart() throws Exception {
		host.stop();
		host = new ConsoleServer(new PrintStream(console, true, "UTF-8"));
	}

	/** The java.util.Timer threads alive now. */
	protected static Set<Thread> timers() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).collect(Collectors.toSet());
	}

	/** Waits up to 5 seconds for what a timer or another thread does. */
	protected static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(done.getAsBoolean());
	}

	/** Writes plugins/Permissions/grants.txt, then starts the server again so the Permissions stand-in loads it. */
	protected void grants(String text) throws Exception {
		Files.createDirectories(Path.of("plugins/Permissions"));
		Files.writeString(Path.of("plugins/Permissions/grants.txt"), text + "\n");
		restart();
	}

	/** Sets keys of plugins/Alerter/Alerter.dat (key, value, key, value...), then reloads the server. */
	protected void settings(String... pairs) throws IOException {
		write(pairs);
		run("console reload");
	}

	/** Sets keys of plugins/Alerter/Alerter.dat without reloading. */
	protected void write(String... pairs) throws IOException {
		File dat = new File("plugins/Alerter/Alerter.dat");
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(dat)) {
			p.load(in);
		}
		for (int i = 0; i < pairs.length; i += 2)
			p.setProperty(pairs[i], pairs[i + 1]);
		try (FileOutputStream out = new FileOutputStream(dat)) {
			p.store(out, null);
		}
	}
}
