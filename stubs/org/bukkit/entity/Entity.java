// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;

public class Entity {
	protected final Server server;
	protected Location location;
	private final String kind;

	public Entity(Server server, Location location, String kind) {
		this.server = server;
		this.location = location.clone();
		this.kind = kind;
	}

	public Server getServer() { return server; }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	/** The host moves the entity. */
	public void setLocation(Location location) { this.location = location.clone(); }
	public void remove() { server.print("(" + this + " is removed)"); }

	@Override
	public String toString() { return "Craft" + kind; }
}
