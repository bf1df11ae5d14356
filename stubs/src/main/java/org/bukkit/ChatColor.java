/* Stand-in for the Bukkit API, not the real one: only what the plug-in calls. See the README. */
package org.bukkit;

public enum ChatColor {
	DARK_GRAY('8'), GRAY('7'), AQUA('b'), GREEN('a'), RED('c'), GOLD('6'), WHITE('f'), BOLD('l'), STRIKETHROUGH('m');

	public static final char COLOR_CHAR = '\u00A7';
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote("" + altColorChar) + "(?=[0-9A-Fa-fK-Ok-oRr])", "" + COLOR_CHAR);
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll(COLOR_CHAR + "[0-9A-Fa-fK-Ok-oRr]", "");
	}
}
