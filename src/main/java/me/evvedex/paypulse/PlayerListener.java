/*
 * Handles a pay sign from start to end: it creates one from a wall sign whose first line is
 * [pulse], removes it when broken, and charges a player who right-clicks it. A paid click moves
 * the cost from the clicker to the stored owner and starts a Pulser on the nearby lever.
 */
package me.evvedex.paypulse;

import Objects.Pulser;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerListener implements Listener {
	
	private PayPulse plugin = null;
	public PlayerListener(PayPulse plugin){
		this.plugin = plugin;
	}
	
	@EventHandler
	//on sign creation
	public void SignPlace(SignChangeEvent e) {
		
		// Only wall signs become pay signs; the click handler also ignores other sign types.
		if (!e.getBlock().getType().equals(Material.WALL_SIGN)){
			return;
		}
		
		if (e.getPlayer().hasPermission("paypulse.user")) {
			String line0 = e.getLine(0);
			if (line0.equalsIgnoreCase("[pulse]")) {
				int Pulsecost = 0;
				
				String line1 = e.getLine(1);
				try {
					// A cost that is not an integer breaks the sign, which drops as an item.
					Pulsecost = Integer.parseInt(line1);
				} catch (NumberFormatException nfe) {
					e.getBlock().breakNaturally();
					Messaging.incorrectFormat(e.getPlayer());
					return;
					
				}
				
				// cost may not be negative; a limit of 0 means no limit
				if (Pulsecost < 0 || (PayPulse.costlimit != 0 && Pulsecost >= PayPulse.costlimit)){
					// The limit is exclusive: with a limit of 100, a cost of 99 passes and 100 is
					// rejected, and the sign keeps the text as typed.
					Messaging.incorrectFormat(e.getPlayer());
					return;
				}
				e.setLine(0, ChatColor.DARK_RED + "[PayPulse]");
				e.setLine(1, ChatColor.GREEN + "Cost: " + Pulsecost);
				e.setLine(2, ChatColor.BLUE + "R-Click");

				SignStorage.addToMap(e.getBlock().getLocation(), e.getPlayer().getName());
				e.getPlayer().sendMessage(ChatColor.RED + "PayPulse placed");
				plugin.saveSignMap();
			}
		}
	}
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void blockbreakEvent(BlockBreakEvent e) {
		if (SignStorage.PulseSignMapList.containsKey(e.getBlock().getLocation())) {
			if (plugin.LWC == null){
				// Without LWC, only the owner (name matched ignoring case) or an admin may break
				// the sign; anyone else has the break cancelled.
				if (e.getPlayer().getName().equalsIgnoreCase(SignStorage.PulseSignMapList.get(e.getBlock().getLocation())) || e.getPlayer().hasPermission("paypulse.admin")) { 
					SignStorage.removeFromMap(e.getBlock().getLocation());
					e.getPlayer().sendMessage(ChatColor.RED + "PayPulse removed");
					
				} else{ e.setCancelled(true); }
			}else{
				// With LWC hooked, no owner check is made here and the entry is removed; the file
				// changes on the next saveSignMap.
				SignStorage.removeFromMap(e.getBlock().getLocation());
				e.getPlayer().sendMessage(ChatColor.RED + "PayPulse removed");
			}


		}
	}
	
	@EventHandler
	public void PlayersignInteractevent(PlayerInteractEvent e) {

		if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK) && e.getClickedBlock().getType().equals(Material.WALL_SIGN)) {
			if (SignStorage.PulseSignMapList.containsKey(e.getClickedBlock().getLocation())){
				Sign sign = (Sign) e.getClickedBlock().getState();
				String costString = sign.getLine(1);
				ChatColor.stripColor(costString);
				// Skips the two-character colour code and the six characters of "Cost: ", so
				// "Cost: 5" yields "5".
				String Cost = costString.substring(8);

				if (!getLeverLoc(sign).getBlock().getType().equals(Material.LEVER)) {
					System.out.print(getLeverLoc(sign).getBlock().getLocation());
					
					e.getPlayer().sendMessage(ChatColor.RED + "No lever!");
					return;
				}
				
				
				if(plugin.LWC != null){
					LwcManager LWCM = new LwcManager(plugin.LWC);

					if (LWCM.canAccess(e.getPlayer(), e.getClickedBlock()) == false) {
						return;
					}
				}
				
				// The cost is checked as a double but moved as an int below; sign creation writes
				// only integers, so both parse.
				if (Double.parseDouble(Cost) < 0) {
					return;
				}
				
				if (VaultClass.checkFunds(e.getPlayer(), Double.parseDouble(Cost))){
					VaultClass.withdrawFunds(e.getPlayer(), Integer.parseInt(Cost));
					Messaging.WithdrawPlayer(e.getPlayer(), Integer.parseInt(Cost));
					// The owner is paid by the stored name whether online or not; the message
					// below goes only to an online owner.
					VaultClass.addFunds(SignStorage.PulseSignMapList.get(sign.getLocation()),Integer.parseInt(Cost));
				
					if (Bukkit.getPlayer(SignStorage.PulseSignMapList.get(sign.getLocation())) != null){
						if (Bukkit.getPlayer(SignStorage.PulseSignMapList.get(sign.getLocation())).isOnline()){
							Messaging.PayPlayer(Bukkit.getPlayer(SignStorage.PulseSignMapList.get(sign.getLocation())),Integer.parseInt(Cost));
						}
					}
							
					//pulse start
					Pulser pulsesign = new Pulser(sign, getLeverLoc(sign), plugin);
					pulsesign.pulse();
					
				}else{
					e.getPlayer().sendMessage(ChatColor.RED + "You cant afford to use this pulse sign");
					
				}
				
			}
			
		
		}

	}

	/**
	 * Moves two blocks from the sign along the facing axis: NORTH gives z - 2, EAST x - 2, SOUTH z
	 * + 2, WEST x + 2. Any other facing returns the sign's own location.
	 */
	public Location getLeverLoc(Sign sign) {
		org.bukkit.material.Sign signData = (org.bukkit.material.Sign) sign
				.getData();
		BlockFace bf = signData.getFacing();
		Location loc = sign.getLocation();
		switch (bf) {
		case NORTH:
			loc.setZ(loc.getZ() - 2);
			return loc;

		case EAST:
			loc.setX(loc.getX() - 2);
			return loc;

		case SOUTH:
			loc.setZ(loc.getZ() + 2);
			return loc;

		case WEST:
			loc.setX(loc.getX() + 2);
			return loc;
		default:
			break;

		}

		return loc;
	}

}
