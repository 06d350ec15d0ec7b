// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** The host: its worlds, the players online, the plug-ins and their commands. */
public class Server {
	private final List<World> worlds = new ArrayList<World>();
	private final List<Player> players = new ArrayList<Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PrintStream out;
	/** Loads and enables the plug-ins anew; set by the host program. */
	public Runnable loader;
	/** After the host stops, commands from timers left behind do nothing. */
	public boolean stopped;

	public Server(String worldName, PrintStream out) {
		worlds.add(new World(worldName));
		this.out = out;
	}

	public List<World> getWorlds() { return worlds; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }

	public synchronized Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	public synchronized void addPlayer(Player player) { players.add(player); }
	public synchronized void removePlayer(Player player) { players.remove(player); }

	/** The player with exactly that name, else the first whose name starts with it (any case). */
	public synchronized Player getPlayer(String name) {
		for (Player p : players)
			if (p.getName().equals(name))
				return p;
		for (Player p : players)
			if (p.getName().toLowerCase().startsWith(name.toLowerCase()))
				return p;
		return null;
	}

	/** Prints a line on the console, colour codes left out. */
	public void print(String line) {
		synchronized (out) {
			out.println(line.replaceAll("\u00a7.", ""));
		}
	}

	public int broadcastMessage(String message) {
		print("[broadcast] " + message);
		return players.size();
	}

	/**
	 * "reload" disables and enables every plug-in; "op" and "deop" take the name exactly, in any case; any
	 * other line runs a plug-in command.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		if (stopped)
			return false;
		if (words[0].equalsIgnoreCase("reload")) {
			reload();
			return true;
		}
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if ((words[0].equalsIgnoreCase("op") || words[0].equalsIgnoreCase("deop")) && sender.isOp() && args.length > 0) {
			for (Player p : getOnlinePlayers())
				if (p.getName().equalsIgnoreCase(args[0])) {
					p.setOp(words[0].equalsIgnoreCase("op"));
					print("(" + p.getName() + (p.isOp() ? " is op)" : " is no longer op)"));
				}
			return true;
		}
		for (Plugin plugin : pluginManager.getPlugins())
			for (String[] names : plugin.getDescription().commands)
				for (String name : names)
					if (name.equalsIgnoreCase(words[0]))
						return plugin.onCommand(sender, new Command(names[0]), words[0], args);
		sender.sendMessage("Unknown command. Type \"help\" for help.");
		return false;
	}

	/** Disables every plug-in and drops its listeners, then loads and enables them anew. */
	public void reload() {
		for (Plugin p : pluginManager.getPlugins()) {
			p.onDisable();
			scheduler.cancelTasks(p);
			pluginManager.unregisterEvents(p);
		}
		pluginManager.getPlugins().clear();
		loader.run();
		print("Reload complete.");
	}
}
