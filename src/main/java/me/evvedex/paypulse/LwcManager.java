package me.evvedex.paypulse;

import com.griefcraft.lwc.LWC;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class LwcManager {
	private LWC lwc;
	
	public LwcManager(LWC lwc) {
		this.lwc = lwc;
	}
	//if player is able to access a protection they are allowed to use this pulser.
	public boolean canAccess(Player p, Block b){
		if (lwc.canAccessProtection(p, b)){
			return true;
		}
		return false;
	}
}
