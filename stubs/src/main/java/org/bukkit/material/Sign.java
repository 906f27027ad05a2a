// Stand-in: Bukkit's sign data; the data byte is the facing's ordinal.
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public class Sign extends MaterialData {
	public Sign(byte data) { super(data); }

	public BlockFace getFacing() { return BlockFace.values()[data]; }

	@Override
	public String toString() { return " facing=" + getFacing(); }
}
