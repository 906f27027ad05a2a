// Stand-in: Bukkit's Player, a name with permissions; messages print to the console.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() { return name; }
	public boolean isOnline() { return Bukkit.getPlayer(name) == this; }
	/**
	 * Only listed nodes; Bukkit also applies ops and permission defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void sendMessage(String message) { System.out.println("[to " + name + "] " + ChatColor.stripColor(message)); }
}
