/*
 * Starts a pulse for one paid sign: it powers the lever at the given location, shows a pulsing
 * marker on the sign's fourth line, and schedules a PulseTimer that undoes both. Nothing happens
 * if that block is no longer a lever.
 */
package Objects;

import me.evvedex.paypulse.PayPulse;
import me.evvedex.paypulse.PulseTimer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.material.Lever;

public class Pulser {
	private final Location leverloc;
	private final Sign sign;
	private PayPulse plugin = null;
	
	public Pulser(Sign s, Location lever, PayPulse instance){
		this.leverloc = lever;
		this.sign = s;
		plugin = instance;
	}
	@SuppressWarnings("deprecation")
	public void pulse(){
		if (leverloc.getBlock() != null && leverloc.getBlock().getType().equals(Material.LEVER)){
			Lever lever = (Lever) leverloc.getBlock().getState().getData();
			lever.setPowered(true);
			leverloc.getBlock().setData(lever.getData(), true);
			sign.setLine(3, ChatColor.DARK_RED + "Pulsing " + ChatColor.MAGIC + "Lol");
			sign.update();
			// The delay is in ticks at 20 per second, so a pulselength of 3 gives 60 ticks.
			Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new PulseTimer(leverloc, sign), PayPulse.pulselength * 20);
		
		}
	}

	
}
