// Stand-in: Bukkit's ChatColor, Minecraft's formatting codes.
package org.bukkit;

public enum ChatColor {
	DARK_RED, BLUE, GREEN, AQUA, RED, YELLOW, WHITE, MAGIC;

	@Override
	public String toString() { return "\u00a7" + "49abcefk".charAt(ordinal()); }

	/**
	 * Any character after § is stripped; Bukkit strips only valid codes.
	 */
	public static String stripColor(String text) { return text == null ? null : text.replaceAll("\u00a7.", ""); }
}
