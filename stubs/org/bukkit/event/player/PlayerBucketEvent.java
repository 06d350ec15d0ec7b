// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public abstract class PlayerBucketEvent extends PlayerEvent {
	private final Block clicked;
	private final Material bucket;

	protected PlayerBucketEvent(Type type, Player player, Block clicked, Material bucket) {
		super(type, player);
		this.clicked = clicked;
		this.bucket = bucket;
	}

	public Block getBlockClicked() { return clicked; }
	public Material getBucket() { return bucket; }
}
