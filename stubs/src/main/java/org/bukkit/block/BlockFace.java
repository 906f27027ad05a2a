// Stand-in: Bukkit's BlockFace, a wall sign's facings.
package org.bukkit.block;

public enum BlockFace {
	NORTH, EAST, SOUTH, WEST
}
