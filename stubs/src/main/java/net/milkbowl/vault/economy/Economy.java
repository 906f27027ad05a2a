// Stand-in: Vault's economy, a balance per player name.
package net.milkbowl.vault.economy;

import java.util.*;

public class Economy {
	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(String player) { return balances.getOrDefault(player, 0.0); }
	public void depositPlayer(String player, double amount) { balances.put(player, getBalance(player) + amount); }
	/**
	 * Always succeeds, even below zero; Vault returns an EconomyResponse reporting the outcome.
	 */
	public void withdrawPlayer(String player, double amount) { depositPlayer(player, -amount); }
}
