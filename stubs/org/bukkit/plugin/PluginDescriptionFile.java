// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

/** What plugin.yml says: name, version, main class, and each command with its aliases. */
public class PluginDescriptionFile {
	private final String name, version, main;
	/** Each entry: the command's name, then its aliases. */
	public final List<String[]> commands = new ArrayList<String[]>();

	public PluginDescriptionFile(String name, String version, String main) {
		this.name = name;
		this.version = version;
		this.main = main;
	}

	/** Reads the plain plugin.yml form: top-level keys, commands two spaces in, aliases: [a, b]. */
	public static PluginDescriptionFile read(List<String> yml) {
		String name = "", version = "", main = "";
		List<String[]> commands = new ArrayList<String[]>();
		boolean inCommands = false;
		for (String line : yml) {
			String t = line.trim();
			if (t.isEmpty() || t.startsWith("#"))
				continue;
			String value = t.contains(":") ? t.substring(t.indexOf(':') + 1).trim() : "";
			if (!line.startsWith(" ")) {
				inCommands = t.startsWith("commands:");
				if (t.startsWith("name:")) name = value;
				else if (t.startsWith("version:")) version = value;
				else if (t.startsWith("main:")) main = value;
			} else if (inCommands && !line.startsWith("   ")) {
				commands.add(new String[] { t.substring(0, t.length() - 1) });
			} else if (inCommands && t.startsWith("aliases:")) {
				String[] last = commands.get(commands.size() - 1);
				String[] aliases = value.replace("[", "").replace("]", "").split(",");
				String[] all = new String[1 + aliases.length];
				all[0] = last[0];
				for (int i = 0; i < aliases.length; i++)
					all[i + 1] = aliases[i].trim();
				commands.set(commands.size() - 1, all);
			}
		}
		PluginDescriptionFile d = new PluginDescriptionFile(name, version, main);
		d.commands.addAll(commands);
		return d;
	}

	public String getName() { return name; }
	public String getVersion() { return version; }
	public String getMain() { return main; }
	public String getFullName() { return name + " v" + version; }
}
