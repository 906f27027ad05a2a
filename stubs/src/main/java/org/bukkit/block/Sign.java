// Stand-in: Bukkit's Sign state, a snapshot of four lines.
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	Sign(Block block) {
		super(block);
		lines = block.lines.clone();
	}

	public String getLine(int index) { return lines[index]; }
	public void setLine(int index, String line) { lines[index] = line == null ? "" : line; }

	@Override
	public void update() {
		super.update();
		System.arraycopy(lines, 0, block.lines, 0, 4);
	}

	@Override
	public String toString() { return super.toString() + " lines=" + String.join("|", lines); }
}
