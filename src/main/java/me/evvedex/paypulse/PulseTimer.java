/*
 * Ends a pulse by clearing the sign's fourth line that Pulser set and unpowering the lever, if one
 * is still there when the delayed task runs.
 */
package me.evvedex.paypulse;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.material.Lever;

public class PulseTimer implements Runnable {
	private final Location leverloc;
	private final Sign sign;
	
	public PulseTimer(Location loc, Sign sign) {
		
		this.leverloc = loc;
		this.sign = sign;
	}
	
	@Override
	@SuppressWarnings("deprecation")
	public void run() {
		if (sign != null) {
			sign.setLine(3, null);
			sign.update();
		}
		// A lever removed during the pulse is left alone.
		if (leverloc.getBlock() != null && leverloc.getBlock().getType().equals(Material.LEVER)){
			Lever lever = (Lever) leverloc.getBlock().getState().getData();
			lever.setPowered(false);
			leverloc.getBlock().setData(lever.getData(), true);
		}
	}

}
