// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
	private Location to;

	public PlayerMoveEvent(Player player, Location to) {
		super(Type.PLAYER_MOVE, player);
		this.to = to;
	}

	public Location getTo() { return to; }
	public void setTo(Location to) { this.to = to; }
}
