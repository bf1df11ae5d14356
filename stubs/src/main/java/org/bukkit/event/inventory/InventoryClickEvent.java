/* Stand-in for the Bukkit API, not the real one: only what the plug-in calls. See the README. */
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event {
	private final Inventory inventory;
	private final ItemStack item;
	private final int rawSlot;

	public InventoryClickEvent(Player player, Inventory inventory, ItemStack item, int rawSlot) {
		super(player);
		this.inventory = inventory;
		this.item = item;
		this.rawSlot = rawSlot;
	}

	public Player getWhoClicked() {
		return getPlayer();
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return item;
	}

	public int getRawSlot() {
		return rawSlot;
	}
}
