// Stand-in: Bukkit's Material, the types used here.
package org.bukkit;

public enum Material {
	AIR, STONE, LEVER, WALL_SIGN
}
