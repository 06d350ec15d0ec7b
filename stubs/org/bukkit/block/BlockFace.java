// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.block;

public enum BlockFace {
	NORTH(-1, 0, 0), SOUTH(1, 0, 0), EAST(0, 0, -1), WEST(0, 0, 1), UP(0, 1, 0), DOWN(0, -1, 0);

	final int modX, modY, modZ;

	BlockFace(int modX, int modY, int modZ) {
		this.modX = modX;
		this.modY = modY;
		this.modZ = modZ;
	}
}
