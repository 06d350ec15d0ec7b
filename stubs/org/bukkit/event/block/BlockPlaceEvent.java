// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent extends BlockEvent {
	public BlockPlaceEvent(Block placed, Player player) {
		super(Type.BLOCK_PLACE, placed, player);
	}

	public Block getBlockPlaced() { return getBlock(); }
}
