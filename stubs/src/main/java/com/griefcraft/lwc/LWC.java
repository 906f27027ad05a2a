// Stand-in: LWC, a block open to all until protected, then to its protector alone.
package com.griefcraft.lwc;

import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class LWC {
	private final Map<Block, String> protectors = new HashMap<>();

	public void protect(Block block, String player) { protectors.put(block, player); }

	public boolean canAccessProtection(Player player, Block block) {
		return protectors.getOrDefault(block, player.getName()).equals(player.getName());
	}
}
