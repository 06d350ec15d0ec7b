// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.block;

import org.bukkit.material.Door;
import org.bukkit.material.MaterialData;

public class BlockState {
	final Block block;

	BlockState(Block block) {
		this.block = block;
	}

	/** Doors (64, 71) give a Door; a wall sign's data names its facing. */
	public MaterialData getData() {
		int id = block.getTypeId();
		if (id == 64 || id == 71)
			return new Door(id, block.getData());
		return new MaterialData(id, block.getData());
	}
}
