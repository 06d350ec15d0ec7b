// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.command;

import org.bukkit.Server;

/** The server console: an op whose messages go to the console. */
public class ConsoleCommandSender implements CommandSender {
	private final Server server;

	public ConsoleCommandSender(Server server) {
		this.server = server;
	}

	public void sendMessage(String message) {
		server.print("[console] " + message);
	}

	public boolean isOp() { return true; }

	@Override
	public String toString() { return "ConsoleCommandSender"; }
}
