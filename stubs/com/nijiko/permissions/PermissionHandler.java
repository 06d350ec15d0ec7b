// Stand-in for the Permissions plug-in's handler, not the real plug-in: it answers from
// plugins/Permissions/grants.txt (see Permissions).
package com.nijiko.permissions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;

public class PermissionHandler {
	private final Map<String, Set<String>> grants = new HashMap<String, Set<String>>();
	private final Map<String, Set<String>> groups = new HashMap<String, Set<String>>();

	/** A line "[group] name name" lists a group's members; "name node node" grants nodes. */
	public PermissionHandler(List<String> lines) {
		for (String line : lines) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty() || words[0].startsWith("#"))
				continue;
			Map<String, Set<String>> into = words[0].startsWith("[") ? groups : grants;
			String key = words[0].replace("[", "").replace("]", "");
			for (int i = 1; i < words.length; i++)
				into.computeIfAbsent(key, k -> new HashSet<String>()).add(words[i]);
		}
	}

	public boolean has(Player player, String node) {
		return player != null && grants.getOrDefault(player.getName(), new HashSet<String>()).contains(node);
	}

	public boolean inGroup(String world, String playerName, String group) {
		return groups.getOrDefault(group, new HashSet<String>()).contains(playerName);
	}
}
