// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit;

/** A block or item type; the code only reads its numeric id. */
public final class Material {
	private final int id;

	public Material(int id) {
		this.id = id;
	}

	public int getId() { return id; }
}
