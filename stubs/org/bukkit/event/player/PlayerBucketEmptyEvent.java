// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class PlayerBucketEmptyEvent extends PlayerBucketEvent {
	public PlayerBucketEmptyEvent(Player player, Block clicked, Material bucket) {
		super(Type.PLAYER_BUCKET_EMPTY, player, clicked, bucket);
	}
}
