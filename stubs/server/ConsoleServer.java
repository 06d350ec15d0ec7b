// Stand-in for the Minecraft server host, not a real server: it enables the plug-in named in
// plugin.yml in a world named "world" and plays players, blocks and creatures from typed lines.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import com.nijikokun.bukkit.Permissions.Permissions;

/**
 * Plays a Minecraft host from typed lines. The constructor builds the server and its world, hooks
 * load in as the server's reloader and enables the plug-ins. main reads lines until input ends or
 * a line says "stop", then stop disables every plug-in and cancels its tasks. Each line runs
 * through play while holding the scheduler's lock and fires the matching event. Through done, play
 * reports whether the event was cancelled, and most block, movement or chat changes are applied
 * only when it was not.
 */
public class ConsoleServer {
	public final Server server;
	public final World world;
	/** The plug-in named in plugin.yml, as last enabled. */
	public JavaPlugin plugin;

	public ConsoleServer(PrintStream out) {
		System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%6$s%n");
		new File("plugins").mkdir();
		server = new Server("world", out);
		world = server.getWorlds().get(0);
		server.loader = this::load;
		load();
	}

	/**
	 * Enables the Permissions stand-in when its file exists, then the plug-in of plugin.yml, whose own
	 * classes (those under its main class's first two packages) a new class loader loads each time,
	 * as a real host loads a plug-in's jar on every start and reload.
	 */
	void load() {
		try {
			if (Permissions.GRANTS.exists()) {
				Permissions permissions = new Permissions();
				permissions.initialize(server, new PluginDescriptionFile("Permissions", "2.7", Permissions.class.getName()));
				server.getPluginManager().addPlugin(permissions);
				permissions.onEnable();
			}
			ClassLoader host = ConsoleServer.class.getClassLoader();
			List<String> yml = new ArrayList<String>();
			try (InputStream in = host.getResourceAsStream("plugin.yml")) {
				new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines().forEach(yml::add);
			}
			PluginDescriptionFile description = PluginDescriptionFile.read(yml);
			String[] main = description.getMain().split("\\.");
			ClassLoader loader = new PluginLoader(host, main[0] + "." + main[1] + ".");
			plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
			plugin.initialize(server, description);
			server.getPluginManager().addPlugin(plugin);
			plugin.onEnable();
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("cannot load the plug-in", e);
		}
	}

	/** Defines the classes under root itself, from the host's class path; the rest come from the host. */
	static class PluginLoader extends ClassLoader {
		private final String root;

		PluginLoader(ClassLoader host, String root) {
			super(host);
			this.root = root;
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (!name.startsWith(root))
				return super.loadClass(name, resolve);
			synchronized (getClassLoadingLock(name)) {
				Class<?> c = findLoadedClass(name);
				if (c != null)
					return c;
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					if (in == null)
						throw new ClassNotFoundException(name);
					byte[] bytes = in.readAllBytes();
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		}
	}

	public static void main(String[] args) throws IOException {
		ConsoleServer console = new ConsoleServer(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && console.run(line)) {
		}
		console.stop();
		System.exit(0);
	}

	public void stop() {
		synchronized (server.getScheduler()) {
			for (Plugin p : server.getPluginManager().getPlugins()) {
				p.onDisable();
				server.getScheduler().cancelTasks(p);
			}
			server.stopped = true;
		}
	}

	/** Runs one typed line, never beside a task of the host's scheduler; false for "stop". */
	public boolean run(String line) {
		synchronized (server.getScheduler()) {
			return play(line);
		}
	}

	boolean play(String line) {
		String[] w = line.trim().split(" +");
		try {
			switch (w[0]) {
			case "":
				return true;
			case "stop":
				return false;
			case "join":
				join(w[1], w.length > 2 && w[2].equals("op"));
				return true;
			case "console":
				server.dispatchCommand(new ConsoleCommandSender(server), rest(line, 1));
				return true;
			case "explode":
				LivingEntity creeper = new LivingEntity(server, at(w, 1), "Creeper");
				done(server.getPluginManager().callEvent(new EntityExplodeEvent(creeper)), "explosion",
						"(the creeper exploded at " + at(w, 1) + ")");
				return true;
			case "spawn":
				done(server.getPluginManager().callEvent(new CreatureSpawnEvent(new LivingEntity(server, at(w, 2), w[1]))),
						"spawn", "(a " + w[1] + " spawned at " + at(w, 2) + ")");
				return true;
			case "look":
				Block b = block(w, 1);
				server.print("(block " + b.getTypeId() + " data " + b.getData()
						+ (b.getState() instanceof Sign ? " lines " + String.join("|", ((Sign) b.getState()).getLines()) : "") + ")");
				return true;
			}
			Player p = player(w[1]);
			if (p == null) {
				server.print("(no player " + w[1] + " online)");
				return true;
			}
			switch (w[0]) {
			case "quit":
				PlayerQuitEvent quit = server.getPluginManager().callEvent(new PlayerQuitEvent(p, p.getName() + " left the game."));
				if (quit.getQuitMessage() != null)
					server.broadcastMessage(quit.getQuitMessage());
				server.removePlayer(p);
				break;
			case "chat":
				chat(p, rest(line, 2));
				break;
			case "place":
				place(p, block(w, 3), Integer.parseInt(w[2]), w.length > 6 ? Byte.parseByte(w[6]) : 0);
				break;
			case "break":
				Block broken = block(w, 2);
				if (done(server.getPluginManager().callEvent(new BlockBreakEvent(broken, p)), "break", null)) {
					broken.setTypeId(0);
					broken.setData((byte) 0);
					broken.setLines(new String[0]);
				}
				break;
			case "sign":
				sign(p, block(w, 2), rest(line, 5).split("\\|", -1));
				break;
			case "left":
			case "right":
				done(server.getPluginManager().callEvent(new PlayerInteractEvent(p,
						w[0].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, block(w, 2))), "click", null);
				break;
			case "move":
				Location from = p.getLocation(), to = at(w, 2);
				p.setLocation(to);
				PlayerMoveEvent move = server.getPluginManager().callEvent(new PlayerMoveEvent(p, to));
				p.setLocation(done(move, "move", null) ? move.getTo() : from);
				break;
			case "hold":
				p.getItemInHand().setTypeId(Integer.parseInt(w[2]));
				p.getItemInHand().setAmount(w.length > 3 ? Integer.parseInt(w[3]) : 1);
				break;
			case "empty":
				Block clicked = block(w, 3);
				if (done(server.getPluginManager().callEvent(new PlayerBucketEmptyEvent(p, clicked, new Material(Integer.parseInt(w[2])))),
						"bucket", null))
					world.getBlockAt(clicked.getX(), clicked.getY() + 1, clicked.getZ()).setTypeId(w[2].equals("327") ? 11 : 9);
				break;
			case "fill":
				Block filled = block(w, 2);
				if (done(server.getPluginManager().callEvent(new PlayerBucketFillEvent(p, filled, new Material(325))), "bucket", null))
					filled.setTypeId(0);
				break;
			case "damage":
				if (done(server.getPluginManager().callEvent(new EntityDamageEvent(p)), "damage", null))
					p.setHealth(p.getHealth() - Integer.parseInt(w[2]));
				server.print("(" + p.getName() + " health " + p.getHealth() + ")");
				break;
			default:
				server.print("(unknown line: " + line + ")");
			}
		} catch (RuntimeException e) {
			server.print("(error: " + e + ")");
			e.printStackTrace();
		}
		return true;
	}

	public Player join(String name, boolean op) {
		synchronized (server.getScheduler()) {
			return joins(name, op);
		}
	}

	Player joins(String name, boolean op) {
		// Every joining player starts at 0, 64, 0 in the one world, unlike a real server, which
		// places a player at their saved position or at the world's spawn.
		Player p = new Player(server, name, new Location(world, 0, 64, 0), op);
		server.addPlayer(p);
		PlayerJoinEvent join = server.getPluginManager().callEvent(new PlayerJoinEvent(p, name + " joined the game."));
		if (join.getJoinMessage() != null)
			server.broadcastMessage(join.getJoinMessage());
		return p;
	}

	/** A line starting with / is a command: first PlayerCommandPreprocessEvent, then the command. */
	void chat(Player p, String text) {
		if (text.startsWith("/")) {
			if (done(server.getPluginManager().callEvent(new PlayerCommandPreprocessEvent(p, text)), "command", null))
				server.dispatchCommand(p, text.substring(1));
		} else if (done(server.getPluginManager().callEvent(new PlayerChatEvent(p, text)), "chat", null)) {
			server.broadcastMessage("<" + p.getName() + "> " + text);
		}
	}

	/** The block is set, then the event fires; a cancelled place takes it away again. */
	boolean place(Player p, Block b, int id, byte data) {
		int oldId = b.getTypeId();
		byte oldData = b.getData();
		b.setTypeId(id);
		b.setData(data);
		if (done(server.getPluginManager().callEvent(new BlockPlaceEvent(b, p)), "place", null))
			return true;
		b.setTypeId(oldId);
		b.setData(oldData);
		return false;
	}

	/** A sign post is placed, then its text is written; the block ends with the event's lines. */
	void sign(Player p, Block b, String[] lines) {
		if (!place(p, b, 63, (byte) 0))
			return;
		String[] four = new String[4];
		for (int i = 0; i < 4; i++)
			four[i] = i < lines.length ? lines[i] : "";
		SignChangeEvent change = server.getPluginManager().callEvent(new SignChangeEvent(b, p, four));
		b.setLines(done(change, "sign", null) ? change.getLines() : new String[0]);
	}

	/** Prints that the event was cancelled, or what happened; true when it was not cancelled. */
	boolean done(Event e, String what, String happened) {
		if (e.isCancelled())
			server.print("(" + what + " cancelled)");
		else if (happened != null)
			server.print(happened);
		return !e.isCancelled();
	}

	Player player(String name) {
		for (Player p : server.getOnlinePlayers())
			if (p.getName().equals(name))
				return p;
		return null;
	}

	Block block(String[] w, int i) {
		return world.getBlockAt(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
	}

	Location at(String[] w, int i) {
		return new Location(world, Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
	}

	/** The line from its word number i on. */
	static String rest(String line, int i) {
		String[] parts = line.trim().split(" +", i + 1);
		return parts.length > i ? parts[i] : "";
	}
}
