// Stand-in: Bukkit's BlockState, a snapshot that update() writes back.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.material.*;

public class BlockState {
	final Block block;
	private final MaterialData data;

	BlockState(Block block) {
		this.block = block;
		Material type = block.getType();
		data = type == Material.LEVER ? new Lever(block.data)
				: type == Material.WALL_SIGN ? new org.bukkit.material.Sign(block.data) : new MaterialData(block.data);
	}

	public MaterialData getData() { return data; }
	public Location getLocation() { return block.getLocation(); }
	/**
	 * Writes even after the block's type has changed; Bukkit's update then does nothing.
	 */
	public void update() { block.data = data.getData(); }

	@Override
	public String toString() { return data.toString(); }
}
