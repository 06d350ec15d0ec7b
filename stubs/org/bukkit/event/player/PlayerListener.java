// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
	public void onPlayerJoin(PlayerJoinEvent event) {}
	public void onPlayerQuit(PlayerQuitEvent event) {}
	public void onPlayerChat(PlayerChatEvent event) {}
	public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent event) {}
	public void onPlayerInteract(PlayerInteractEvent event) {}
	public void onPlayerMove(PlayerMoveEvent event) {}
	public void onPlayerBucketEmpty(PlayerBucketEmptyEvent event) {}
	public void onPlayerBucketFill(PlayerBucketFillEvent event) {}
}
