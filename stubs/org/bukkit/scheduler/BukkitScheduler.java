// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private int next;

	/** Runs the task on a new thread. */
	public synchronized int scheduleAsyncDelayedTask(Plugin plugin, Runnable task) {
		new Thread(task, plugin.getDescription().getName() + " task").start();
		return ++next;
	}
}
