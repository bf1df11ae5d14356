/* Stand-in for the Bukkit API, not the real one: only what the plug-in calls. See the README. */
package org.bukkit;

/** The materials the plug-in, its config.yml and the console use, each with its numeric item id. */
public enum Material {
	AIR(0), STONE(1), WOOL(35), CHEST(54), DIAMOND_ORE(56), PACKED_ICE(174), TRAPPED_CHEST(146),
	STAINED_GLASS_PANE(160), DIAMOND(264), DIAMOND_SWORD(276), DIAMOND_PICKAXE(278), PAPER(339), BOOK(340),
	COMPASS(345), WATCH(347), POTION(373), GLASS_BOTTLE(374), ARMOR_STAND(416);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}
}
