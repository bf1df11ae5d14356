/* Stand-in for the Bukkit API, not the real one: only what the plug-in calls. See the README. */
package org.bukkit.inventory;

public interface InventoryHolder {
	Inventory getInventory();
}
