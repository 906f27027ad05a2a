// Stand-in server, not Minecraft; also plug-in manager, services registry, scheduler and console (see README).
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import com.griefcraft.lwc.LWCPlugin;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final World world = new World("world");
	final Map<String, Player> players = new HashMap<>();
	private final Map<String, Plugin> plugins = new HashMap<>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
	private final Map<Class<?>, Object> services = new HashMap<>();
	private final List<Runnable> tasks = new ArrayList<>();
	private final List<Long> due = new ArrayList<>();
	private long now;
	private int ids;
	private final Economy economy = new Economy();
	private final LWCPlugin lwc = new LWCPlugin();
	private final CommandSender console = new CommandSender() {
		public boolean hasPermission(String permission) { return true; }
		public void sendMessage(String message) { System.out.println("[to console] " + ChatColor.stripColor(message)); }
	};
	private final File jar;
	private JavaPlugin plugin;

	public Server(File jar) throws Exception {
		this.jar = jar;
		Bukkit.server = this;
		services.put(Economy.class, economy);
		plugins.put("LWC", lwc);
		enable();
	}

	public Server getPluginManager() { return this; }
	public Server getServicesManager() { return this; }
	public Plugin getPlugin(String name) { return plugins.get(name); }
	/**
	 * Ignores its argument and disables the loaded plug-in; Bukkit disables the one passed.
	 */
	public void disablePlugin(Plugin plugin) { disable(); }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return services.containsKey(service) ? new RegisteredServiceProvider<>(service.cast(services.get(service))) : null;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(task);
		due.add(now + delay);
		return ++ids;
	}

	private void enable() throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		String main = YamlConfiguration.loadConfiguration(loader.getResourceAsStream("plugin.yml")).getString("main");
		plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/**
	 * Leaves its scheduled tasks queued, whereas Bukkit cancels a disabled plug-in's tasks.
	 */
	private void disable() {
		plugin.onDisable();
		listeners.values().removeIf(plugin::equals);
	}

	private void callEvent(Object event) throws Exception {
		// Handlers run in registration order whatever their priority; Bukkit runs NORMAL handlers
		// before HIGHEST ones.
		for (Listener listener : listeners.keySet()) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					// A handler's exception aborts the remaining handlers here; Bukkit logs it and
					// carries on.
					method.invoke(listener, event);
				}
			}
		}
	}

	private Block block(String[] a, int i) {
		return world.getBlockAt(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
	}

	/** Runs one console line; false once the server has stopped. */
	public boolean run(String line) {
		String[] a = line.trim().split("\\s+");
		Player player = a.length > 1 ? players.get(a[1]) : null;
		try {
			switch (a[0]) {
			case "join":
				players.put(a[1], new Player(a[1], Arrays.asList(a).subList(2, a.length)));
				break;
			case "money":
				economy.depositPlayer(a[1], a.length > 2 ? Double.parseDouble(a[2]) : 0);
				System.out.println(a[1] + " has " + economy.getBalance(a[1]));
				break;
			case "block":
				block(a, 1).setType(Material.valueOf(a[4]));
				break;
			case "sign":
				Block block = block(a, 2);
				block.setType(Material.WALL_SIGN);
				block.setData((byte) BlockFace.valueOf(a[5].toUpperCase()).ordinal(), true);
				Sign sign = (Sign) block.getState();
				for (int i = 6; i < Math.min(a.length, 10); i++) {
					sign.setLine(i - 6, a[i]);
				}
				callEvent(new SignChangeEvent(block, player, sign));
				if (block.getType() == Material.WALL_SIGN) {
					sign.update();
				}
				break;
			case "click":
				callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(a, 2)));
				break;
			case "break":
				BlockBreakEvent e = new BlockBreakEvent(block(a, 2), player);
				callEvent(e);
				if (!e.isCancelled()) {
					e.getBlock().breakNaturally();
				}
				break;
			case "look":
				System.out.println(ChatColor.stripColor(block(a, 1).toString()));
				break;
			case "lock":
				lwc.getLWC().protect(block(a, 2), a[1]);
				break;
			case "cmd":
				CommandSender sender = a[1].equals("console") ? console : player;
				if (!plugin.onCommand(sender, new Command(a[2]), a[2], Arrays.copyOfRange(a, 3, a.length))) {
					sender.sendMessage(plugin.getDescription().getString("commands." + a[2] + ".usage"));
				}
				break;
			case "tick":
				for (long end = now + Long.parseLong(a[1]); now < end;) {
					now++;
					for (int i = 0; i < tasks.size(); i++) {
						if (due.get(i) <= now) {
							due.remove(i);
							tasks.remove(i--).run();
						}
					}
				}
				break;
			case "reload":
				disable();
				enable();
				break;
			case "stop":
				disable();
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		while (server.run(Objects.toString(in.readLine(), "stop"))) {
		}
	}
}
