// Stand-in: Bukkit's SignChangeEvent, the lines a player writes on a sign.
package org.bukkit.event.block;

import org.bukkit.block.*;
import org.bukkit.entity.Player;

public class SignChangeEvent {
	private final Block block;
	private final Player player;
	private final Sign sign;

	public SignChangeEvent(Block block, Player player, Sign sign) {
		this.block = block;
		this.player = player;
		this.sign = sign;
	}

	public Block getBlock() { return block; }
	public Player getPlayer() { return player; }
	public String getLine(int index) { return sign.getLine(index); }
	public void setLine(int index, String line) { sign.setLine(index, line); }
}
