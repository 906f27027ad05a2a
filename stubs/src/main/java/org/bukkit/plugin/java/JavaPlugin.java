// Stand-in: Bukkit's JavaPlugin, with its plugin.yml, plugins/NAME/config.yml and jar resources.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private final FileConfiguration description = YamlConfiguration.loadConfiguration(getResource("plugin.yml"));
	private final File configFile = new File(getDataFolder(), "config.yml");
	private FileConfiguration config;

	/**
	 * All three are abstract here, while Bukkit gives empty defaults and false from onCommand.
	 */
	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public FileConfiguration getDescription() { return description; }
	public Server getServer() { return Bukkit.getServer(); }
	public File getDataFolder() { return new File("plugins", description.getString("name")); }
	public Logger getLogger() { return Logger.getLogger(description.getString("name")); }
	public InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
		config.setDefaults(YamlConfiguration.loadConfiguration(getResource("config.yml")));
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			// Throws here; Bukkit's saveConfig logs the failure and carries on.
			throw new UncheckedIOException(e);
		}
	}
}
