/*
 * Holds the pay signs as one static map from sign location to owner name, read and changed by the
 * listener and by PayPulse's load and save.
 */
package me.evvedex.paypulse;

import java.util.HashMap;

import org.bukkit.Location;

public class SignStorage {
	public SignStorage(PayPulse plugin) {
	}
	//key is loc, value is owner
	public static HashMap<Location,String> PulseSignMapList = new HashMap<Location,String>();

	public static void addToMap(Location loc, String owner) {
		PulseSignMapList.put(loc, owner);
	}

	public static void removeFromMap(Location loc) {
		PulseSignMapList.remove(loc);
	}
	
	
}
