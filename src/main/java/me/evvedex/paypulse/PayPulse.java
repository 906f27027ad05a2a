/*
 * Plugin entry point that connects the listener, the Vault economy, the optional LWC hook and the
 * sign store. On enable it loads PulseSignMap.yml into the static SignStorage map. On disable, and
 * after each new sign, it writes the whole map back. pulselength and costlimit are static, so the
 * listener, Pulser and Messaging read them without a plugin reference.
 */
package me.evvedex.paypulse;

import Objects.LocBundle;

import com.griefcraft.lwc.LWC;
import com.griefcraft.lwc.LWCPlugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("unused")
public class PayPulse extends JavaPlugin {
	
	public LWC LWC = null;
	public static int pulselength = 3;
	public static double costlimit = 0;
	
	public FileConfiguration PulseSignMap = null;
	private File customConfigFile = null;
	
	public static Economy economy = null;


	@Override
	public void onEnable() {

		Bukkit.getPluginManager().registerEvents(new PlayerListener(this), this);

		getConfig().options().copyDefaults(true);
		saveConfig();

		getPulseSignMap();
		// The sign map is loaded before the economy check.
		loadSignMap();

		// Without a registered Vault Economy provider the plugin turns itself off and skips
		// reading the settings below.
		if (!setupEconomy()) {
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		

		pulselength = getConfig().getInt("pulselength");
		///limits the amount you can set pulse cost at
		costlimit = getConfig().getDouble("limit");
		if (getConfig().getBoolean("Usinglwc") == true) {
			this.isLwcRunning();
		}

		return;

	}

	@Override
	public void onDisable() {
		saveSignMap();
		return;

	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String CommandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("paypulse")) {
			if (sender.hasPermission("paypulse.admin")) {
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("reload")) {
						// Only pulselength and limit are read again; the sign map and the LWC hook
						// keep their current state.
						this.reloadConfig();
						pulselength = getConfig().getInt("pulselength");
						costlimit = getConfig().getDouble("limit");
						return true;

					}

				}
			}
		}

		return false;
	}


	public void isLwcRunning() {
		Plugin lwcPlugin = this.getServer().getPluginManager()
				.getPlugin("LWC");
		if (lwcPlugin != null) {
			// LWC stays null when the plugin is absent, and the listener then skips all LWC
			// checks.
			this.LWC = ((LWCPlugin) lwcPlugin).getLWC();
		}

	}


	public void reloadPulseSignMap() {
		// The file is resolved once and reused by savePulseSignMap, which does nothing until this
		// has run.
		if (customConfigFile == null) {
			customConfigFile = new File(getDataFolder(), "PulseSignMap.yml");
		}
		 PulseSignMap = YamlConfiguration.loadConfiguration(customConfigFile);

		// Look for defaults in the jar
		InputStream defConfigStream = this.getResource("PulseSignMap.yml");
		if (defConfigStream != null) {
			YamlConfiguration defConfig = YamlConfiguration
					.loadConfiguration(defConfigStream);
			PulseSignMap.setDefaults(defConfig);
		}
	}

	public FileConfiguration getPulseSignMap() {
		if (PulseSignMap == null) {
			this.reloadPulseSignMap();
		}
		return PulseSignMap;
	}

	public void savePulseSignMap() {
		if (PulseSignMap == null || customConfigFile == null) {
			return;
		}
		try {
			getPulseSignMap().save(customConfigFile);
		} catch (IOException ex) {
			this.getLogger().log(Level.SEVERE,
					"Could not save config to " + customConfigFile, ex);
		}
	}
		
	private boolean setupEconomy()
    {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(net.milkbowl.vault.economy.Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        return (economy != null);
    }

	
	public void loadSignMap() {
		// Each child of SignLocations is one sign, keyed by the index saveSignMap gave it; a
		// missing section means no signs are stored.
		if (getPulseSignMap().get("SignLocations")  != null) {
			for (String i : getPulseSignMap().getConfigurationSection("SignLocations")
					.getKeys(false)) {
				double x =  getPulseSignMap().getDouble("SignLocations." + i + ".x");
				double y =  getPulseSignMap().getDouble("SignLocations." + i + ".y");
				double z =  getPulseSignMap().getDouble("SignLocations." + i + ".z");
				String world =  getPulseSignMap().getString("SignLocations." + i + ".world");
				String owner =  getPulseSignMap().getString("SignLocations." + i + ".owner");
				LocBundle LB = new LocBundle(x,y,z,world,owner);
				
				SignStorage.PulseSignMapList.put(LB.unpack(), LB.getOwner());

			}
		}
	}

	public void saveSignMap() {
		int i = 0;
		// The old section is cleared first so that removed signs are dropped; entries are then
		// renumbered from 0, so three signs become keys 0, 1 and 2.
		getPulseSignMap().set("SignLocations", null);
		for (Location l : SignStorage.PulseSignMapList.keySet()) {
			LocBundle LB = new LocBundle(l,SignStorage.PulseSignMapList.get(l));
			getPulseSignMap().set("SignLocations." + i + ".x", LB.getX());
			getPulseSignMap().set("SignLocations." + i + ".y",LB.getY());
			getPulseSignMap().set("SignLocations." + i + ".z", LB.getZ());
			getPulseSignMap().set("SignLocations." + i + ".world", LB.getWorld());
			getPulseSignMap().set("SignLocations." + i + ".owner", LB.getOwner());
			i++;
		}
		
		savePulseSignMap();

	}
	
}
