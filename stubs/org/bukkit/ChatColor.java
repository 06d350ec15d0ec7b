// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit;

public enum ChatColor {
	DARK_BLUE('1'), GOLD('6'), BLUE('9'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
