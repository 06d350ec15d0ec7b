// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.event.entity;

import org.bukkit.event.Listener;

public class EntityListener implements Listener {
	public void onEntityDamage(EntityDamageEvent event) {}
	public void onEntityExplode(EntityExplodeEvent event) {}
	public void onCreatureSpawn(CreatureSpawnEvent event) {}
}
