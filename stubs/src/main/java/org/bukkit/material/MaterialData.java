// Stand-in: Bukkit's MaterialData, a data byte.
package org.bukkit.material;

public class MaterialData {
	byte data;

	public MaterialData(byte data) { this.data = data; }

	public byte getData() { return data; }

	@Override
	public String toString() { return ""; }
}
