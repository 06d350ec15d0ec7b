// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;

/** Holds the plug-ins and, for each event type, the listeners registered for it, in order. */
public class PluginManager {
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final List<Object[]> registered = new ArrayList<Object[]>();

	public void addPlugin(Plugin plugin) {
		plugins.add(plugin);
	}

	public List<Plugin> getPlugins() {
		return plugins;
	}

	public Plugin getPlugin(String name) {
		for (Plugin p : plugins)
			if (p.getDescription().getName().equals(name))
				return p;
		return null;
	}

	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		registered.add(new Object[] { type, listener, plugin });
	}

	/** Drops every listener the plug-in registered. */
	public void unregisterEvents(Plugin plugin) {
		registered.removeIf(r -> r[2] == plugin);
	}

	/** Calls the matching method of every listener registered for the event's type, in order. */
	public <T extends Event> T callEvent(T event) {
		for (Object[] r : new ArrayList<Object[]>(registered)) {
			if (r[0] != event.getType())
				continue;
			Object l = r[1];
			switch (event.getType()) {
			case BLOCK_PLACE: ((BlockListener) l).onBlockPlace((BlockPlaceEvent) event); break;
			case BLOCK_BREAK: ((BlockListener) l).onBlockBreak((BlockBreakEvent) event); break;
			case SIGN_CHANGE: ((BlockListener) l).onSignChange((SignChangeEvent) event); break;
			case PLAYER_JOIN: ((PlayerListener) l).onPlayerJoin((PlayerJoinEvent) event); break;
			case PLAYER_QUIT: ((PlayerListener) l).onPlayerQuit((PlayerQuitEvent) event); break;
			case PLAYER_CHAT: ((PlayerListener) l).onPlayerChat((PlayerChatEvent) event); break;
			case PLAYER_COMMAND_PREPROCESS:
				((PlayerListener) l).onPlayerCommandPreprocess((PlayerCommandPreprocessEvent) event); break;
			case PLAYER_INTERACT: ((PlayerListener) l).onPlayerInteract((PlayerInteractEvent) event); break;
			case PLAYER_MOVE: ((PlayerListener) l).onPlayerMove((PlayerMoveEvent) event); break;
			case PLAYER_BUCKET_EMPTY: ((PlayerListener) l).onPlayerBucketEmpty((PlayerBucketEmptyEvent) event); break;
			case PLAYER_BUCKET_FILL: ((PlayerListener) l).onPlayerBucketFill((PlayerBucketFillEvent) event); break;
			case ENTITY_DAMAGE: ((EntityListener) l).onEntityDamage((EntityDamageEvent) event); break;
			case ENTITY_EXPLODE: ((EntityListener) l).onEntityExplode((EntityExplodeEvent) event); break;
			case CREATURE_SPAWN: ((EntityListener) l).onCreatureSpawn((CreatureSpawnEvent) event); break;
			}
		}
		return event;
	}
}
