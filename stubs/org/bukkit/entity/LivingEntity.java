// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;

/** A creature (or player) with health from 0 to 20. */
public class LivingEntity extends Entity {
	private volatile int health = 20;

	public LivingEntity(Server server, Location location, String kind) {
		super(server, location, kind);
	}

	public int getHealth() { return health; }

	public void setHealth(int health) {
		this.health = Math.max(0, Math.min(20, health));
	}
}
