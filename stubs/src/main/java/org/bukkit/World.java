/* Stand-in for the Bukkit API, not the real one: only what the plug-in calls. See the README. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

/** Blocks by x y z; a block never set is air. */
public class World {
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	public Block getBlockAt(int x, int y, int z) {
		String key = x + " " + y + " " + z;
		Block block = blocks.get(key);
		if (block == null) {
			block = new Block(new Location(this, x, y, z));
			blocks.put(key, block);
		}
		return block;
	}
}
