/* Stand-in for the Bukkit API, not the real one: only what the plug-in calls. See the README. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {

	/** Runs once the console's tick has let that many ticks pass. */
	public void runTaskLater(JavaPlugin plugin, long delay) {
		Bukkit.getServer().schedule(this, delay);
	}
}
