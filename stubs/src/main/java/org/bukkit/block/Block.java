/* Stand-in for the Bukkit API, not the real one: only what the plug-in calls. See the README. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;

public class Block {
	private final Location location;
	private Material type = Material.AIR;
	private Inventory inventory;

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	/** A chest or trapped chest gets a new empty 27-slot inventory. */
	public void setType(Material type) {
		this.type = type;
		inventory = type == Material.CHEST || type == Material.TRAPPED_CHEST ? new Inventory(27, "Chest") : null;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public BlockState getState() {
		return inventory != null ? new Chest(inventory) : new BlockState();
	}
}
