// Stand-in: Bukkit's FileConfiguration, nested maps by dotted paths with defaults, saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> map = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private boolean copyDefaults;

	public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean value) { copyDefaults = value; }
	/**
	 * The deep flag is ignored and only top-level keys come back, where Bukkit with true also
	 * lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }
	public String getString(String path) { return Objects.toString(get(path), null); }
	public int getInt(String path) { return (int) getDouble(path); }
	public double getDouble(String path) { return get(path) instanceof Number ? ((Number) get(path)).doubleValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		}
		section.compute(keys[keys.length - 1], (k, old) -> value);
	}

	@SuppressWarnings("unchecked")
	public FileConfiguration getConfigurationSection(String path) {
		FileConfiguration section = new FileConfiguration();
		// A value that is not a map throws ClassCastException here; Bukkit returns null.
		section.map = (Map<String, Object>) get(path);
		return section.map == null ? null : section;
	}

	public void save(File file) throws IOException {
		if (copyDefaults && defaults != null) {
			defaults.map.forEach(map::putIfAbsent);
		}
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dumpAsMap(map).getBytes("UTF-8"));
	}
}
