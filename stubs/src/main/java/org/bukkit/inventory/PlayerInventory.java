/* Stand-in for the Bukkit API, not the real one: only what the plug-in calls. See the README. */
package org.bukkit.inventory;

/** 36 slots, the first nine the hotbar, and four armour slots beside them. */
public class PlayerInventory extends Inventory {
	private final ItemStack[] armour = new ItemStack[4];

	public PlayerInventory() {
		super(36, "Inventory");
	}

	public ItemStack getHelmet() {
		return armour[0];
	}

	public ItemStack getChestplate() {
		return armour[1];
	}

	public ItemStack getLeggings() {
		return armour[2];
	}

	public ItemStack getBoots() {
		return armour[3];
	}
}
