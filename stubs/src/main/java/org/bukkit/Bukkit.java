// Stand-in: Bukkit's static access to the server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static Server getPluginManager() { return server; }
	public static Server getScheduler() { return server; }
	public static World getWorld(String name) { return server.world.getName().equals(name) ? server.world : null; }
	/**
	 * Exact names only; Bukkit also matches prefixes.
	 */
	public static Player getPlayer(String name) { return server.players.get(name); }
}
