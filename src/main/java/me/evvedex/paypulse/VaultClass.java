package me.evvedex.paypulse;

import org.bukkit.entity.Player;

//VAULT METHODS
public class VaultClass{
///taken from player account
public static void withdrawFunds(Player p, double amount) {

	PayPulse.economy.withdrawPlayer(p.getName(), amount);
}

///deposited into owner account
public static void addFunds(String owner, double amount) {

	PayPulse.economy.depositPlayer(owner, amount);
}

/**
 * Inclusive check: a balance exactly equal to the cost is enough. Accounts are looked up by player
 * name.
 */
public static boolean checkFunds(Player p, double amount) {
	if (PayPulse.economy.getBalance(p.getName()) >= amount) {
		return true;
	}
	return false;
}
}
