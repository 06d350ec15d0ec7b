// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.event;

public abstract class Event {
	public enum Type {
		BLOCK_PLACE, BLOCK_BREAK, SIGN_CHANGE,
		PLAYER_JOIN, PLAYER_QUIT, PLAYER_CHAT, PLAYER_COMMAND_PREPROCESS, PLAYER_INTERACT, PLAYER_MOVE,
		PLAYER_BUCKET_EMPTY, PLAYER_BUCKET_FILL,
		ENTITY_DAMAGE, ENTITY_EXPLODE, CREATURE_SPAWN
	}

	public enum Priority {
		Normal
	}

	private final Type type;
	private boolean cancelled;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() { return type; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
