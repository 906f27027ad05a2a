// Stand-in: Bukkit's Lever data; the data byte is 1 while powered.
package org.bukkit.material;

public class Lever extends MaterialData {
	public Lever(byte data) { super(data); }

	/**
	 * Overwrites the whole byte; Bukkit sets or clears only bit 0x8, keeping the facing.
	 */
	public void setPowered(boolean powered) { data = (byte) (powered ? 1 : 0); }

	@Override
	public String toString() { return " powered=" + (data == 1); }
}
