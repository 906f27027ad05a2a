/*
 * Sends the chat messages players see when a payment is taken, when a payment is received and when
 * a sign is rejected, coloured with ChatColor prefixes.
 */
package me.evvedex.paypulse;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Messaging {

	///taken from player account
	public static void WithdrawPlayer(Player p, double amount) {
		p.sendMessage(ChatColor.AQUA + "[PayPulse]" + ChatColor.YELLOW
				+ "You have spent " + ChatColor.GREEN + amount + ChatColor.YELLOW
				+ " on this pulse");
	}
	///deposited into owner account
	public static void PayPlayer(Player p, double amount) {
		p.sendMessage(ChatColor.AQUA + "[PayPulse]" + ChatColor.YELLOW
				+ "You have earnt " + ChatColor.GREEN + amount + ChatColor.YELLOW
				+ " from your pulse sign");
	}

	public static void incorrectFormat(Player p) {
		p.sendMessage(ChatColor.RED + "Incorrect Sign format");
		p.sendMessage(ChatColor.WHITE + "Line 1 : [Pulse]");
		p.sendMessage(ChatColor.WHITE + "Line 2: [Cost]");
		// A limit of 0 means there is no cost limit, so the limit line is shown only when one is
		// set.
		if (PayPulse.costlimit != 0){
			p.sendMessage(ChatColor.WHITE + "Cost Limit : " + PayPulse.costlimit);
		}
	}

}
