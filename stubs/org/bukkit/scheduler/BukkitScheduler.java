// Stand-in for the Bukkit API of the Minecraft server host, not the real API: only what Alerter calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.Plugin;

/**
 * The host's tasks. A sync task runs holding this scheduler, which the console server holds while it
 * runs a typed line, so it never runs beside the host's own work, as on the main thread.
 */
public class BukkitScheduler {
	private final Timer timer = new Timer("Server tasks", true);
	private final List<Object[]> tasks = new ArrayList<Object[]>();
	private int next;

	/** Runs the task once after delay ticks, 20 a second. */
	public synchronized int scheduleSyncDelayedTask(Plugin plugin, final Runnable task, long delay) {
		TimerTask t = new TimerTask() {
			public void run() {
				synchronized (BukkitScheduler.this) {
					tasks.removeIf(r -> r[1] == this);
					task.run();
				}
			}
		};
		tasks.add(new Object[] { plugin, t });
		timer.schedule(t, delay * 50);
		return ++next;
	}

	/** Drops the plug-in's tasks not run yet; the host calls it on disabling the plug-in. */
	public synchronized void cancelTasks(Plugin plugin) {
		for (Object[] r : tasks)
			if (r[0] == plugin)
				((TimerTask) r[1]).cancel();
		tasks.removeIf(r -> r[0] == plugin);
	}
}
