// Stand-in: Bukkit's Block, with a type, a data byte and a sign's four lines.
package org.bukkit.block;

import java.util.Arrays;

import org.bukkit.*;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	byte data;
	final String[] lines = {"", "", "", ""};

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() { return type; }
	/**
	 * applyPhysics is ignored; in Bukkit, true triggers physics.
	 */
	public void setData(byte data, boolean applyPhysics) { this.data = data; }
	public Location getLocation() { return new Location(world, x, y, z); }
	public BlockState getState() { return type == Material.WALL_SIGN ? new Sign(this) : new BlockState(this); }
	/**
	 * Sets air only; Bukkit also drops items.
	 */
	public void breakNaturally() { setType(Material.AIR); }

	public void setType(Material type) {
		this.type = type;
		data = 0;
		Arrays.fill(lines, "");
	}

	@Override
	public String toString() { return type + getState().toString(); }
}
