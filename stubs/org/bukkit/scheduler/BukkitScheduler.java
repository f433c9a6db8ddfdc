// Stand-in: no registry here serves the Bukkit API.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class BukkitScheduler {

	// A thread for the task, 20 ticks to the second
	public void runTaskTimer(final Object plugin, final Runnable task, final long delay, final long period) {
		Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
	}
}
