// Stand-in: Bukkit's Location, equal on world and coordinates.
package org.bukkit;

import java.util.Objects;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public void setX(double x) { this.x = x; }
	public void setZ(double z) { this.z = z; }
	public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	@Override
	public boolean equals(Object o) {
		Location l = o instanceof Location ? (Location) o : null;
		// No yaw or pitch, which Bukkit's equals also compares.
		return l != null && world == l.world && x == l.x && y == l.y && z == l.z;
	}

	@Override
	public int hashCode() { return Objects.hash(world, x, y, z); }
}
