/* Stand-in for the Bukkit API, not the real one: only what the plug-in calls. See the README. */
package org.bukkit.inventory;

public class Inventory {
	private final String title;
	private final ItemStack[] contents;

	public Inventory(int size, String title) {
		this.title = title;
		contents = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	/** A copy, so later changes to the inventory leave it alone. */
	public ItemStack[] getContents() {
		return contents.clone();
	}

	/** Slots past the end of the given array are emptied. */
	public void setContents(ItemStack[] items) {
		for (int i = 0; i < contents.length; i++) {
			contents[i] = i < items.length ? items[i] : null;
		}
	}

	/** Each item goes into the first empty slot; what does not fit is left out. */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			for (int i = 0; i < contents.length; i++) {
				if (contents[i] == null) {
					contents[i] = item;
					break;
				}
			}
		}
	}

	public void clear() {
		java.util.Arrays.fill(contents, null);
	}

	/** The title and each filled slot, as the console prints an opened menu. */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("\"" + title + "\"");
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null) {
				sb.append(" | " + i + ": " + contents[i]);
			}
		}
		return sb.toString();
	}
}
