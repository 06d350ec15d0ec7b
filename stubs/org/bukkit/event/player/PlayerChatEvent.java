// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerChatEvent extends PlayerEvent {
	private final String message;

	public PlayerChatEvent(Player player, String message) {
		this(Type.PLAYER_CHAT, player, message);
	}

	protected PlayerChatEvent(Type type, Player player, String message) {
		super(type, player);
		this.message = message;
	}

	public String getMessage() { return message; }
}
