// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	/** Every message this player got, in order, colour codes kept. */
	public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

	public Player(Server server, String name, Location location, boolean op) {
		super(server, location, "Player");
		this.name = name;
		this.op = op;
	}

	public String getName() { return name; }
	public String getDisplayName() { return name; }
	public boolean isOp() { return op; }
	public void setOp(boolean op) { this.op = op; }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }

	public void sendMessage(String message) {
		messages.add(message);
		server.print("[" + name + "] " + message);
	}

	public boolean teleport(Location to) {
		location = to.clone();
		server.print("(" + name + " is now at " + location + ")");
		return true;
	}

	@Override
	public String toString() { return "CraftPlayer{name=" + name + "}"; }
}
